/*
 * Builds and holds the shared Retrofit instance for the api/cgm/ endpoints, and also offers file
 * uploads to the host given by RequestServer. The lazily created singleton builds its client in
 * update, adding an Authorization header from Config and a pass-through interceptor. create then
 * hands out service proxies bound to that Retrofit. uploadFile builds a one-off client with its
 * own Authorization and clientId headers, while uploadFiles sends through RetrofitProvider's
 * Retrofit. Both post multipart parts named file and report only through the caller's callback.
 */
package com.telnolia.hihealthy.net;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.sjjk.config.RequestServer;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit的单例封装
 */
public class RetrofitServiceManager {
    /**
     * 设置超时时间
     */
    private static final int DEFAULT_TIME_OUT = 5;
    //读写超时长，单位：秒
    private static final int DEFAULT_READ_TIME_OUT = 10;
    /**
     * Replaced on every update call; create uses the latest one, but proxies made earlier stay
     * bound to the old instance and its header.
     */
    private Retrofit mRetrofit;

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first loaded, which happens on the first getInstance call;
         * JVM class initialization makes this thread-safe without locks.
         */
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    private RetrofitServiceManager() {
        // logInterceptor is an instance field initializer, which Java runs before the constructor
        // body, so it is already set when update reads it.
        update();
    }

    /**
     * Rebuilds the client from scratch so a changed Config.authorization takes effect;
     * Config.authorization is read once, at this call.
     */
    public void update() {
        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //设置超时
        httpClientBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        // Connect waits up to 5 seconds; write and read each wait up to 10 seconds.
        httpClientBuilder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        HttpCommonInterceptor headerInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("Authorization", Config.authorization)
                .build();

        //添加公共参数拦截器
        httpClientBuilder.addInterceptor(headerInterceptor);
        //日志拦截器
        httpClientBuilder.addInterceptor(logInterceptor);

        //创建Retrofit
        mRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.BASE_URL)
                .build();
    }

    /**
     * 日志拦截器
     */
    public Interceptor logInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Passes the request on unchanged and returns the response as is.
            return chain.proceed(chain.request());
        }

    };

    /**
     * 获取RetrofitServiceManager
     *
     * @return
     */
    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>
     * @return
     */
    public <T> T create(Class<T> service) {

        // Each call returns a new proxy tied to the current mRetrofit, so after update, call
        // create again to pick up the new header.
        return mRetrofit.create(service);

    }

    /**
     * Uploads one file asynchronously. It returns without ever calling callBack when file is null
     * or does not exist, so callers get no result in that case.
     */
    public void uploadFile(File file, String authorization, Callback<okhttp3.ResponseBody> callBack) {
        if (file == null || !file.exists()) {
            return;
        }

        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //设置超时
        httpClientBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        //日志拦截器
        httpClientBuilder.addInterceptor(logInterceptor);
        //设置请求头
        HttpCommonInterceptor headerInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("Authorization", authorization)
                .addHeaderParams("clientId", SJJKConfig.clientId)
                .build();
        //添加公共参数拦截器
        httpClientBuilder.addInterceptor(headerInterceptor);
        // A fresh client per upload, so these headers apply only to this request and mRetrofit is
        // left untouched.
        OkHttpClient client = httpClientBuilder.build();

        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new RequestServer().getHost())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) // 使用Gson转换器
                .build();

        UploadApi uploadApi = retrofit.create(UploadApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The form field is named file and carries the file's own name as the filename.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // 上传文件
        Call<okhttp3.ResponseBody> call = uploadApi.uploadFile(multipartBody);
        // enqueue runs the call off the calling thread; Retrofit on Android delivers callBack on
        // the main thread.
        call.enqueue(callBack);
    }

    // 定义上传文件的API接口
    public interface UploadApi {
        @Multipart
        @POST("resource/oss/upload")
        Call<okhttp3.ResponseBody> uploadFile(@Part MultipartBody.Part file);
    }

    /**
     * A null or empty array returns without calling callBack; otherwise all files go in one
     * request through RetrofitProvider's Retrofit.
     */
    public void uploadFiles(File[] files, String authorization,Callback<okhttp3.ResponseBody> callBack) {
        if (files == null || files.length == 0) {
            return;
        }

        // 上传多个文件
        UploadApis uploadApis = RetrofitProvider.get().create(UploadApis.class);
        uploadMultipleFiles(uploadApis, files,callBack);
    }

    // 定义上传文件的API接口
    public interface UploadApis {
        @Multipart
        @POST("resource/oss/uploads")
        Call<okhttp3.ResponseBody> uploadMultipleFiles(@Part List<MultipartBody.Part> files);
    }

    // 上传多个文件
    private void uploadMultipleFiles(UploadApis uploadApis, File[] files,Callback<okhttp3.ResponseBody> callBack) {
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Every part reuses the field name file, so two files give one multipart body with two
            // parts both named file.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            fileParts.add(filePart);
        }

        // 上传文件
        Call<okhttp3.ResponseBody> call = uploadApis.uploadMultipleFiles(fileParts);
        call.enqueue(callBack);
    }

}
