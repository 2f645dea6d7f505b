/*
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport). The served library starts
 * background threads at initCrashReport and tries to reach its own upload service, which can't be had here;
 * this stand-in keeps the one call the app makes and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private CrashReport() {
    }

    /** Crash reporting is off here: the call is logged and nothing is sent. */
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting stand-in: nothing is uploaded");
    }
}
