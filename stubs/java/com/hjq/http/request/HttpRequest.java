/*
 * Stand-in for EasyHttp's HttpRequest (com.hjq.http, not served by any registry), written from
 * the app's callers. It does real HTTP over the OkHttp client given to EasyConfig:
 * - url = server host + api path (the app's RequestServer ends its host with "/");
 * - the api object's non-null fields that are not @HttpIgnore are the parameters: the query
 *   string for GET and DELETE, the body for POST, PUT and DELETE-with-body (see BodyRequest);
 * - EasyConfig's headers are added; the call is enqueued on OkHttp's threads, where the
 *   configured IRequestHandler turns the response (or the failure) into the listener's value;
 * - the listener is called on the main thread, and only while the LifecycleOwner is not
 *   DESTROYED: reaching DESTROYED cancels the call and nothing more is delivered;
 * - timeouts and refused connections are retried up to EasyConfig's retry count.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds one OkHttp call from the api object and the installed EasyConfig, runs it, and hands the
 * outcome to the listener on the main thread. request() first builds the Request, and a build
 * error (no api object, a host and path that do not parse as a url) goes straight to the fail path
 * with no call enqueued and no onHttpStart; otherwise the start callback and the lifecycle
 * observer are set up on the main thread while the call runs on OkHttp's threads. A response is
 * read by the configured handler, or by fastjson into the listener's type when none is set, and is
 * always closed afterwards; a failure passes through the handler's requestFail. Each result is
 * posted to the main thread and dropped there if cancel() has run or the owner is destroyed, and
 * finish() then calls onHttpEnd and removes the observer. Retries clone the failed call and reuse
 * the same callback, so mRetried counts across all attempts made by this object.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestApi mRequestApi;

    private volatile Call mCall;
    private volatile boolean mCancelled;
    private int mRetried;

    private final LifecycleEventObserver mLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    protected HttpRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    /**
     * "GET", "POST", "PUT" or "DELETE".
     */
    protected abstract String getRequestMethod();

    /**
     * The request body, or null for a request that sends its parameters in the query string.
     */
    protected RequestBody createBody(IRequestServer server, Map<String, Object> params) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        final OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        final EasyConfig config = EasyConfig.getInstance();
        final Type type = resultType(listener);

        Request request;
        try {
            request = buildRequest(config);
        } catch (RuntimeException e) {
            deliverFail(config, callback, null, e);
            return;
        }
        if (config.isLogEnabled()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        final Call call = config.getClient().newCall(request);
        mCall = call;

        // Start (and the lifecycle tie) run before any result, which is always posted later.
        runOnMain(() -> {
            if (!isAlive()) {
                cancel();
                return;
            }
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
            }
            if (callback != null) {
                callback.onHttpStart(call);
            }
        });

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                if (mCancelled || failed.isCanceled()) {
                    return;
                }
                if ((e instanceof SocketTimeoutException || e instanceof ConnectException)
                        && mRetried < config.getRetryCount()) {
                    mRetried++;
                    Call next = failed.clone();
                    mCall = next;
                    if (!mCancelled) {
                        next.enqueue(this);
                    }
                    return;
                }
                deliverFail(config, callback, failed, e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                if (mCancelled) {
                    response.close();
                    return;
                }
                Object result;
                try {
                    IRequestHandler handler = config.getHandler();
                    result = handler != null
                            ? handler.requestSuccess(HttpRequest.this, response, type)
                            : parse(response, type);
                } catch (Throwable t) {
                    deliverFail(config, callback, done, t);
                    return;
                } finally {
                    response.close();
                }
                final Object value = result;
                mMainHandler.post(() -> {
                    if (!isAlive()) {
                        return;
                    }
                    if (callback != null) {
                        callback.onHttpSuccess(value, false);
                    }
                    finish(callback, done);
                });
            }
        });
    }

    private void deliverFail(EasyConfig config, OnHttpListener<Object> callback, Call call, Throwable cause) {
        Throwable error = cause;
        IRequestHandler handler = config.getHandler();
        if (handler != null) {
            try {
                error = handler.requestFail(this, cause);
            } catch (RuntimeException e) {
                error = e;
            }
        }
        if (config.isLogEnabled()) {
            Log.w(TAG, "request failed: " + error);
        }
        final Throwable value = error;
        mMainHandler.post(() -> {
            if (!isAlive()) {
                return;
            }
            if (callback != null) {
                callback.onHttpFail(value);
            }
            finish(callback, call);
        });
    }

    private void finish(OnHttpListener<Object> callback, Call call) {
        if (callback != null && call != null) {
            callback.onHttpEnd(call);
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
    }

    /**
     * Main thread only.
     */
    private boolean isAlive() {
        return !mCancelled && (mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED);
    }

    private void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private Request buildRequest(EasyConfig config) {
        if (mRequestApi == null) {
            throw new IllegalStateException("No IRequestApi given (call api(...) first)");
        }
        IRequestServer server = config.getServer();
        String url = joinUrl(server.getHost(), mRequestApi.getApi());
        Map<String, Object> params = collectParams(mRequestApi);

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = createBody(server, params);
        if (body == null) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            builder.url(urlBuilder.build());
        } else {
            builder.url(url);
        }
        builder.method(getRequestMethod(), body);
        return builder.build();
    }

    private static String joinUrl(String host, String api) {
        if (host == null) {
            host = "";
        }
        if (api == null || api.isEmpty()) {
            return host;
        }
        if (api.startsWith("http://") || api.startsWith("https://")) {
            return api;
        }
        if (host.endsWith("/") && api.startsWith("/")) {
            return host + api.substring(1);
        }
        return host + api;
    }

    /**
     * Field name to value for the api object's instance fields (superclasses first), skipping
     * null values and @HttpIgnore fields.
     */
    private static Map<String, Object> collectParams(IRequestApi api) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }
        return params;
    }

    /**
     * The T of the listener's OnHttpListener&lt;T&gt;, or Object when it cannot be read.
     */
    private static Type resultType(Object listener) {
        if (listener == null) {
            return Object.class;
        }
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    /**
     * Used only when no IRequestHandler is configured: the body text, read as JSON into the type.
     */
    private static Object parse(Response response, Type type) throws IOException {
        String text = response.body() != null ? response.body().string() : "";
        if (type == String.class) {
            return text;
        }
        return JSON.parseObject(text, type);
    }
}
