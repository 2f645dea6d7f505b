/*
 * Sets up process-wide services at startup and watches activity lifecycles to track the latest
 * activity and count started ones. onCreate initialises the UI kit, messaging, database, screen
 * scaling, Bluetooth, the HTTP client and crash reporting, then restores a saved login from shared
 * preferences. A network interceptor uses the tracked activity: when a response reports code 401,
 * it clears the stored token, disconnects Bluetooth devices and sends the user to the login
 * screen. Foreground and background changes, detected from the count, post refresh or reconnect
 * events or stop a Bluetooth scan.
 */
package com.telnolia.hihealthy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleScanState;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.sjjk.config.RequestHandler;
import com.telnolia.hihealthy.sjjk.config.RequestServer;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.GetLastGluMessage;
import com.telnolia.hihealthy.sjjk.home.m.ReconnectMessage;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.xuexiang.xui.XUI;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class MyApplication extends Application {
    /**
     * Time in milliseconds of the last forced logout; starting at 0 lets the first 401 through,
     * and later 401s within 2000 ms of it are ignored.
     */
    private static final AtomicLong lastTokenKickTime = new AtomicLong(0);

    private static MyApplication instance;

    public static Application getInstance() {
        return instance;
    }

    /**
     * Started minus stopped activities; reaching 1 on a start means the app came to the
     * foreground, and reaching 0 on a stop means it went to the background.
     */
    private int activityCount=0;

    @Override
    public void onCreate() {
        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启调试

        super.onCreate();
        instance=this;
        initData();

        initLifeCallBacks();
        // 初始化腾讯即时通讯

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(this, SJJKConfig.appId, config);


        // dbflow
        FlowManager.init(this);

        Config.applicationContext = getApplicationContext();
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setDesignWidthInDp(375).setUseDeviceSize(false)
                .setExcludeFontScale(true);


        // 初始化蓝牙配置
        initBleConfig();

        // 初始化网络配置
        initNetConfig();

        // bugly
        CrashReport.initCrashReport(getApplicationContext(), SJJKConfig.appIdTencent, false);

        // Runs after initNetConfig, so EasyConfig is already set up when the saved token is added
        // as the Authorization header.
        getInfo();
    }

    private void getInfo(){
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        SJJKConfig config = SJJKConfig.getInstance();
        config.setMg(pref.getBoolean("isMg", false));
        // Only a stored token brings back the user id and device; isMg is restored either way, and
        // a missing device entry leaves the device unset.
        if (pref.getString("token", null) != null) {
            config.setToken(pref.getString("token", null));
            config.setUserId(pref.getString("userId", null));
            String deviceStr = pref.getString("device", null);
            if (deviceStr != null) {
                SJJKDeviceModel deviceModel = JSON.parseObject(deviceStr, SJJKDeviceModel.class);
                config.setDevice(deviceModel);
            }

            EasyConfig.getInstance().addHeader("Authorization", config.getToken());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Weak, so tracking the latest activity never keeps a destroyed one in memory; the 401 handler
     * launches the login screen from it.
     */
    private WeakReference<Activity> currentActivity;

    public void initLifeCallBacks() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one, so finishing an
                // older activity in the back stack does not drop the current one.
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity.clear();
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: opening B from A starts B (count 2) before A stops (count 1), so moving
                // between screens never counts as going to the background.
                activityCount++;
                if (activityCount == 1) { // 第一个Activity启动
                    onAppForegrounded();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) { // 所有Activity停止
                    onAppBackgrounded();
                }
            }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityPaused(Activity activity) {}
        });
    }

    //初始化配置
    public void initData() {
        Config.initData();
        x.Ext.init(this);
    }

    // 初始化蓝牙配置
    private void initBleConfig() {
        // init must run before the settings below; reconnect is set to 0 attempts 5000 ms apart,
        // writes are split into 20-byte packets, connecting times out after 30000 ms and other
        // operations after 5000 ms.
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(0, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(30000)
                .setOperateTimeout(5000);
    }

    // 拦截器
    private void initNetConfig() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 添加响应拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response;
                try {
                    response = chain.proceed(request);
                    ResponseBody body = response.body();
                    // string() reads and consumes the whole body, which is why the non-logout
                    // branch must return a response with a rebuilt body.
                    String responseBody = body.string();

                    // The body must contain the exact text "code": 401 with one space after the
                    // colon; the same JSON written with other spacing does not trigger a logout.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: with lastTime 0 and now 10000, the 2000 ms gap check passes and
                    // compareAndSet stores 10000. A 401 at 11000 fails the gap check, and among
                    // threads racing at 10000 only the compareAndSet winner logs out; the others
                    // return their 401 response normally.
                    long lastTime = lastTokenKickTime.get();
                    WeakReference<Activity> tracked = currentActivity;
                    // 如果当前不是Login页面，且Token失效
                    if (responseBody.contains("\"code\": 401")
                            && tracked != null
                            && !(tracked.get() instanceof SJJKLoginActivity)
                            && currentTimeMillis - lastTime > 2000
                            && lastTokenKickTime.compareAndSet(lastTime, currentTimeMillis)) { // 原子操作确保只执行一次

                        // 1. 清除所有保存的 Token 或相关信息
                        getApplicationContext()
                                .getSharedPreferences("data", MODE_PRIVATE)
                                .edit()
                                .remove("token")
                                .commit();

                        //2. 停止所有蓝牙链接
                        BleManager.getInstance().disconnectAllDevice();

                        // 2. 跳转到 LoginActivity
                        Activity activity = tracked.get();
                        // With no live activity the login screen is not opened, but the token is
                        // still removed and the call still ends with an IOException instead of a
                        // response.
                        if (activity != null) {
                            // 确保在UI线程执行
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Started from the tracked activity; finishAffinity then closes it
                                // and the activities below it in the same task, and the user
                                // record is cleared afterwards.
                                Intent intent = new Intent(activity, SJJKLoginActivity.class);
                                intent.putExtra("isOffline", true); // 标记被强制登出
                                // 清空任务栈，防止按返回键回到之前的页面
                                activity.startActivity(intent);
                                activity.finishAffinity();

                                SJJKConfig.clearUser(activity);
                            });
                        }
                        // 3. 中断当前请求，避免后续业务逻辑处理无效的401响应
                        throw new IOException("token 已失效，已跳转登录页"); // 中断调用链
                    } else {

                        // 响应体已被读取，需重新构建一个 Response 对象返回

                        ResponseBody newBody = ResponseBody.create(body.contentType(), responseBody);
                        return response.newBuilder().body(newBody).build();
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        });

        // The client carrying the interceptor goes to EasyConfig with 3 retries, plus clientId and
        // content-language headers; the language header is en_US when Tools.isEn() is true and
        // zh_CN otherwise.
        EasyConfig.with(builder.build())
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler())
                // 设置请求重试次数
                .setRetryCount(3)

                .addHeader("clientId", SJJKConfig.clientId)
                .addHeader("content-language", Tools.isEn() ? "en_US" : "zh_CN")
                // 启用配置
                .into();
    }

    private void onAppForegrounded() {
        // 应用从后台到前台的逻辑
        Log.d("App状态", "App 进入前台 - 用户从桌面回来了！");
        // 设备未连接时重连，否则刷新最新血糖数据
        if (SJJKConfig.getInstance().getDevice() != null
                && SJJKConfig.getInstance().getBleDevice() == null) {
            // A saved device with no connected BLE device triggers a reconnect; every other case,
            // including having no saved device at all, asks for the latest glucose data.
            EventBus.getDefault().post(new ReconnectMessage());
        } else {
            EventBus.getDefault().post(new GetLastGluMessage());
        }

    }

    private void onAppBackgrounded() {
        // 应用从前台到后台的逻辑
        Log.d("App状态", "App 进入后台 - 用户离开了");
        // Only an active scan is cancelled; connected devices are left as they are.
        if(BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING){
            Log.d("ble", "停止扫描设备");
            BleManager.getInstance().cancelScan();
        }
    }

}
