/*
 * Builds the server endpoint URLs and sends JSON requests through xUtils, passing each outcome to
 * an XHttp listener. The static block fills every API_* field from BASE_URL when the class loads,
 * and updateApi rebuilds the same fields later and then asks RetrofitServiceManager to refresh. An
 * http call picks the HTTP verb, adds the timeout, JSON body and Authorization header, and starts
 * an asynchronous request. A response whose stat is 0 goes to onSuccess. Any other stat, and any
 * failure that runs out of timeout retries, goes to onOther as a message string.
 */
package com.telnolia.hihealthy.tools;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.net.RetrofitServiceManager;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetTool {

    /**
     * The base is the host plus a trailing slash, so each path below is appended with no leading
     * slash.
     */
    public static String BASE_NOR_URL = com.telnolia.hihealthy.sjjk.config.SJJKConfig.hostApi + "/";
    public static String BASE_TEST_URL = com.telnolia.hihealthy.sjjk.config.SJJKConfig.hostApi + "/";

    public static String BASE_B_URL;
    public static String BASE_URL;
    public static String API_SEARCH;
    public static String API_USER;
    public static String API_USER_LOGIN;
    public static String API_DEVICE;
    public static String API_USER_PASSWORD;
    public static String API_USER_FORGETPASSWORD;
    public static String API_SENSOR;
    public static String API_SENSOR2;
    public static String API_SENSOR_TIMELIMIT;
    public static String API_SENSOR_STATISTICS;
    public static String API_ALARM_SETTING;
    public static String API_CONTACT;
    public static String API_FOOD;
    public static String API_MEDICINE;
    public static String API_SPORT;
    public static String API_EVENT;
    public static String API_FEEDBACK;
    public static String API_ARTICLE;
    public static String API_EVENT_STATISTICS;
    public static String API_ARTICLE_COLLECT;
    public static String API_SMS;
    public static String API_DEVICE_CHECK;
    public static String API_SENSOR_PARAMETER;

    static {
        // Config.isTest picks the base when the class first loads; if the flag changes later,
        // updateApi must be called for the URLs to follow it.
        BASE_B_URL = Config.isTest ? BASE_TEST_URL : BASE_NOR_URL;
        BASE_URL = BASE_B_URL;
        API_SEARCH = BASE_URL + "api/cgm/patient/search";
        API_USER = BASE_URL + "api/cgm/user";
        API_USER_LOGIN = BASE_URL + "api/cgm/user/login";
        API_DEVICE = BASE_URL + "api/cgm/device";
        API_USER_PASSWORD = BASE_URL + "api/cgm/user/change-password";
        API_USER_FORGETPASSWORD = BASE_URL + "api/cgm/user/forget-password";
        API_SENSOR = BASE_URL + "api/cgm/sensor";
        API_SENSOR2 = BASE_URL + "api/cgm/sensor/upload";
        API_SENSOR_TIMELIMIT = BASE_URL + "api/cgm/sensor/timelimit";
        API_SENSOR_STATISTICS = BASE_URL + "api/cgm/sensor/statistics";
        API_ALARM_SETTING = BASE_URL + "api/cgm/alarm/setting";
        API_CONTACT = BASE_URL + "api/cgm/contact";
        API_FOOD = BASE_URL + "api/cgm/food";
        API_MEDICINE = BASE_URL + "api/cgm/medicine";
        API_SPORT = BASE_URL + "api/cgm/sport";
        API_EVENT = BASE_URL + "api/cgm/event";
        API_FEEDBACK = BASE_URL + "api/cgm/feedback";
        API_ARTICLE = BASE_URL + "api/cgm/article";
        API_EVENT_STATISTICS = BASE_URL + "api/cgm/event/statistics";
        API_ARTICLE_COLLECT = BASE_URL + "api/cgm/article/collect";
        API_SMS = BASE_URL + "api/cgm/sms-validator";
        API_DEVICE_CHECK = BASE_URL + "api/cgm/device/check";
        API_SENSOR_PARAMETER = BASE_URL + "api/cgm/sensor/parameter";
    }

    /**
     * Recomputes the base URL and every endpoint from the current Config.isTest, so callers that
     * read the API_* fields afterwards get the new host.
     */
    public static void updateApi() {
        BASE_B_URL = Config.isTest ? BASE_TEST_URL : BASE_NOR_URL;
        BASE_URL = BASE_B_URL;
        API_SEARCH = BASE_URL + "api/cgm/patient/search";
        API_USER = BASE_URL + "api/cgm/user";
        API_USER_LOGIN = BASE_URL + "api/cgm/user/login";
        API_DEVICE = BASE_URL + "api/cgm/device";
        API_USER_PASSWORD = BASE_URL + "api/cgm/user/change-password";
        API_USER_FORGETPASSWORD = BASE_URL + "api/cgm/user/forget-password";
        API_SENSOR = BASE_URL + "api/cgm/sensor";
        API_SENSOR2 = BASE_URL + "api/cgm/sensor/upload";
        API_SENSOR_TIMELIMIT = BASE_URL + "api/cgm/sensor/timelimit";
        API_SENSOR_STATISTICS = BASE_URL + "api/cgm/sensor/statistics";
        API_ALARM_SETTING = BASE_URL + "api/cgm/alarm/setting";
        API_CONTACT = BASE_URL + "api/cgm/contact";
        API_FOOD = BASE_URL + "api/cgm/food";
        API_MEDICINE = BASE_URL + "api/cgm/medicine";
        API_SPORT = BASE_URL + "api/cgm/sport";
        API_EVENT = BASE_URL + "api/cgm/event";
        API_FEEDBACK = BASE_URL + "api/cgm/feedback";
        API_ARTICLE = BASE_URL + "api/cgm/article";
        API_EVENT_STATISTICS = BASE_URL + "api/cgm/event/statistics";
        API_ARTICLE_COLLECT = BASE_URL + "api/cgm/article/collect";
        API_SMS = BASE_URL + "api/cgm/sms-validator";
        API_DEVICE_CHECK = BASE_URL + "api/cgm/device/check";
        API_SENSOR_PARAMETER = BASE_URL + "api/cgm/sensor/parameter";
        // Runs last so that RetrofitServiceManager refreshes only after BASE_URL holds its new
        // value.
        RetrofitServiceManager.getInstance().update();
    }

    /**
     * Holds the listener from the latest http call on this instance; both callbacks report through
     * it, so results go to whichever XHttp was passed last.
     */
    private XHttp myX;

    public enum NET_TYPE {
        GET, POST, PUT, DELETE
    }

    /**
     * Counts timeout retries per NetTool instance. A success does not reset it; only the error
     * path resets it, once it has reached 3.
     */
    int _errorCount = 0;//超时重试次数

    /**
     * Sends params with the verb for netType and reports asynchronously to xHttp; params is kept
     * and sent again unchanged on each timeout retry.
     */
    public void http(final NET_TYPE netType, final RequestParams params, XHttp xHttp) {
        myX = xHttp;

        // GET is the default if netType matches none of the four branches, for example when it is
        // null.
        HttpMethod httpMethod = HttpMethod.GET;

        if (netType == NET_TYPE.GET) {
            httpMethod = HttpMethod.GET;
        } else if (netType == NET_TYPE.POST) {
            httpMethod = HttpMethod.POST;
        } else if (netType == NET_TYPE.PUT) {
            httpMethod = HttpMethod.PUT;
        } else if (netType == NET_TYPE.DELETE) {
            httpMethod = HttpMethod.DELETE;
        }

        // 30 * 1000 = 30000 ms connect timeout, on the same params object that retries reuse.
        params.setConnectTimeout(30 * 1000);

        params.setAsJsonContent(true);
        params.addHeader("Authorization", Config.authorization);
        // The anonymous callback is passed again on retry, so the retry sees the same netType,
        // params and counter.
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // The body must be a JSON object with an integer stat field; a stat of 0 marks
                // success.
                JSONObject jsonObject = JSON.parseObject(result);

                if (jsonObject.getIntValue("stat") == 0) {

                    myX.onSuccess(result);

                } else {

                    // On a non-zero stat, the server's msg is forwarded, with two known messages
                    // also shown on Config.hud.
                    String errorMsg = jsonObject.getString("msg");
                    if (errorMsg.equals("No authenticate header")) {
                        Log.e("authenticate---------", "authorization rejected");

                        // Replaces the raw "No authenticate header" text with a "login expired,
                        // please log in again" message before it reaches the listener.
                        errorMsg = "登录失效，请重新登录";
                        Config.hud.showErrorWithStatus("登录失效，请重新登录" + Config.authorization);
                    } else if (errorMsg.equals("用户已更改密码或手机号，请重新登录")) {
                        Config.hud.showErrorWithStatus(errorMsg);
                    }

                    myX.onOther(errorMsg);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("接口", params + ex.getMessage());

                // A failure whose message contains "timeout" is sent again while fewer than 3
                // retries have been made. Trace: timeouts with the counter at 0, 1 and 2 each
                // resend and raise it to 3; a fourth timeout fails this test, the counter resets
                // to 0 and the error is reported.
                if (ex.getMessage() != null && ex.getMessage().contains("timeout") && _errorCount < 3) {
                    Log.e("血糖上传异常", params + ex.getMessage());
                    _errorCount++;

                    // The verb is mapped again here because the outer httpMethod local is not
                    // visible inside the callback.
                    HttpMethod httpMethod = HttpMethod.GET;

                    if (netType == NET_TYPE.GET) {
                        httpMethod = HttpMethod.GET;
                    } else if (netType == NET_TYPE.POST) {
                        httpMethod = HttpMethod.POST;
                    } else if (netType == NET_TYPE.PUT) {
                        httpMethod = HttpMethod.PUT;
                    } else if (netType == NET_TYPE.DELETE) {
                        httpMethod = HttpMethod.DELETE;
                    }

                    x.http().request(httpMethod, params, this);
                    // Returns so that the timed-out attempt reports nothing; only the last attempt
                    // reaches the listener.
                    return;
                } else if (_errorCount >= 3) {
                    _errorCount = 0;
                }

                System.out.println(params + ex.getMessage());

                // The default "network error" text stays when ex is not an HttpException or its
                // body cannot be parsed, because the cast or parse then throws and the catch
                // ignores it.
                String errorMsg = "网络异常";
                try {
                    HttpException ex1 = (HttpException) ex;

                    String a = ex1.getResult();
                    JSONObject object = JSON.parseObject(a);

                    // A msg field in the error body replaces the default text.
                    if (object.getString("msg") != null) {
                        errorMsg = object.getString("msg");
                    } else {
                        errorMsg = "网络异常";
                    }
                    if (errorMsg.equals("No authenticate header")) {
                        errorMsg = "登录失效，请重新登录";
                    }

                } catch (Exception e) {

                }

                // The generic network-error toast is limited to one per 3000 ms.
                if (errorMsg.equals("网络异常")) {
                    long t = System.currentTimeMillis();
                    // Example: last error time 10000, new error at 12000. 12000 - 3000 = 9000 is
                    // not above 10000, so no toast is shown. The time is still saved, so a steady
                    // stream of errors keeps the toast hidden.
                    if (t - 3000 > Config.httpHudTime) {
                        Toast.makeText(Config.applicationContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                    Config.httpHudTime = t;
                }

                myX.onOther(errorMsg);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });

    }

    /**
     * Receives request outcomes. onSuccess gets the raw body when stat is 0, and onOther gets a
     * displayable error text in every other case.
     */
    public interface XHttp {
        void onOther(String other);

        void onSuccess(String result);
    }

}
