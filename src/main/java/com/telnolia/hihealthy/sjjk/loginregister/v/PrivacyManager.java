/*
 * Stores and reads whether the user has accepted the privacy terms, kept as the boolean "accepted"
 * in the private "app" preferences file. hasAccepted returns false until setAccepted(true) has
 * run.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyManager {

    private static final String SP_NAME = "app";
    private static final String KEY_ACCEPTED = "accepted";

    public static boolean hasAccepted(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_ACCEPTED, false);
    }

    public static void setAccepted(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so an
        // immediate hasAccepted already sees the new value.
        sp.edit().putBoolean(KEY_ACCEPTED, value).apply();
    }
}
