/*
 * Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2; the served 5.1.62 lacks the
 * API the app calls and needs Android-only native code).
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
