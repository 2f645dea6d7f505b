/*
 * An OkHttp interceptor built through its nested Builder. The builder collects header pairs,
 * skipping any with a null key or value, and build returns the single instance it filled. Each
 * intercepted request is copied with those headers set and passed down the chain.
 */
package com.telnolia.hihealthy.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds fixed headers to every request. Headers given a null value are left out.
 */
public class HttpCommonInterceptor implements Interceptor {
    /**
     * LinkedHashMap keeps headers in insertion order; adding the same key again replaces its
     * earlier value.
     */
    private final Map<String, String> mHeaderParamsMap = new LinkedHashMap<>();

    private HttpCommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mHeaderParamsMap.entrySet()) {
            // header() replaces any existing value of that name on the request rather than adding
            // a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final HttpCommonInterceptor mInterceptor = new HttpCommonInterceptor();

        public Builder addHeaderParams(String key, String value) {
            if (key != null && value != null) {
                mInterceptor.mHeaderParamsMap.put(key, value);
            }
            return this;
        }

        public HttpCommonInterceptor build() {
            return mInterceptor;
        }
    }
}
