/*
 * Stand-in for the Tencent IM SDK's V2TIMCallback (com.tencent.imsdk.v2; the served 5.1.62 lacks the
 * API the app calls and needs Android-only native code): result of an IM call, on the main looper.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
