/*
 * Stand-in for EasyHttp's IRequestHandler (com.hjq.http, not served by any registry): turns a
 * response into the listener's result, or a failure into the throwable the listener receives.
 * Both run on OkHttp's threads; the listener is then called on the main thread.
 */
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);
}
