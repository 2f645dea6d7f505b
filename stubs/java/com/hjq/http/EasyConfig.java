/*
 * Stand-in for EasyHttp's EasyConfig (com.hjq.http, not served by any registry), written from the
 * app's callers: the OkHttp client, server, handler, retry count and common headers that every
 * EasyHttp request uses. with(...)...into() installs it; getInstance() returns the installed one.
 */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private boolean mLogEnabled;
    private int mRetryCount;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client != null ? client : new OkHttpClient());
    }

    public static EasyConfig getInstance() {
        EasyConfig config = sConfig;
        if (config == null) {
            throw new IllegalStateException("EasyConfig.with(...).into() has not been called");
        }
        return config;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        mRetryCount = Math.max(0, count);
        return this;
    }

    /**
     * Adds a header sent with every request, replacing one of the same name (case-insensitive).
     * A null value removes the header.
     */
    public EasyConfig addHeader(String name, String value) {
        if (name == null) {
            return this;
        }
        synchronized (mHeaders) {
            Iterator<String> it = mHeaders.keySet().iterator();
            while (it.hasNext()) {
                if (it.next().equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
            if (value != null) {
                mHeaders.put(name, value);
            }
        }
        return this;
    }

    public void into() {
        if (mServer == null) {
            throw new IllegalArgumentException("EasyConfig needs a server (setServer)");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /**
     * A copy of the common headers, taken when a request is built.
     */
    public Map<String, String> getHeaders() {
        synchronized (mHeaders) {
            return new LinkedHashMap<>(mHeaders);
        }
    }
}
