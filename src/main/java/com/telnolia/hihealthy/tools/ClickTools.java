package com.telnolia.hihealthy.tools;

/**
 * Guards against double taps: a click within 500 ms of the last accepted one is "fast".
 */
public class ClickTools {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
