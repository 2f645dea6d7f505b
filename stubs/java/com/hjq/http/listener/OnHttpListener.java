/*
 * Stand-in for EasyHttp's OnHttpListener (com.hjq.http, not served by any registry). All methods
 * are called on the main thread: onHttpStart, then onHttpSuccess or onHttpFail, then onHttpEnd.
 */
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpFail(Throwable throwable);

    default void onHttpEnd(Call call) {
    }
}
