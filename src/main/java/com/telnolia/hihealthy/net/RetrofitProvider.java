/*
 * Lazily creates one Retrofit instance and hands the same one to every caller. The client's
 * interceptor reads the token and clientId each time a request is sent, so a later login or logout
 * changes the headers without rebuilding anything. The base URL, however, is read only once, on
 * first use.
 */
package com.telnolia.hihealthy.net;

import com.telnolia.hihealthy.sjjk.config.RequestServer;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the sjjk server (RequestServer's host). Each request carries the session's current
 * Authorization token and the clientId, read when the request is sent.
 */
public class RetrofitProvider {
    private static Retrofit sRetrofit;

    /**
     * synchronized so that two threads calling get() at once cannot both see null and build two
     * clients.
     */
    public static synchronized Retrofit get() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = SJJKConfig.getInstance().getToken();
                        // With no token or clientId the header is simply omitted, so requests made
                        // before login go out without it.
                        if (token != null) builder.header("Authorization", token);
                        if (SJJKConfig.clientId != null) builder.header("clientId", SJJKConfig.clientId);
                        return chain.proceed(builder.build());
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(new RequestServer().getHost())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
