package com.telnolia.hihealthy.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;
import java.util.function.Consumer;

/**
 * Hands the new zone id to its callback when the system time zone changes
 * (Intent.ACTION_TIMEZONE_CHANGED; the registering screen supplies the filter).
 */
public class TimeZoneChangeReceiver extends BroadcastReceiver {
    private final Consumer<String> onTimeZoneChanged;

    public TimeZoneChangeReceiver(Consumer<String> onTimeZoneChanged) {
        this.onTimeZoneChanged = onTimeZoneChanged;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) return;
        String zoneId = intent.getStringExtra("time-zone");
        if (zoneId == null) {
            zoneId = TimeZone.getDefault().getID();
        }
        if (onTimeZoneChanged != null) {
            onTimeZoneChanged.accept(zoneId);
        }
    }
}
