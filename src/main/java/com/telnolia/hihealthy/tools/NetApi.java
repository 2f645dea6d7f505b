/*
 * Static helpers that send requests to the user, token, alarm and sensor-parameter endpoints
 * through NetTool and act on the replies, sharing state through Config's static fields. A profile
 * update chains into a token refresh, which stores the new Authorization value, refreshes
 * RetrofitServiceManager, opens the requested screen and posts PhoneUpdateMessage on EventBus.
 * Sensor parameters are cached in the "data" preferences under the sensor number, so a failed
 * request can reuse the last list that was fetched.
 */
package com.telnolia.hihealthy.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.login.v.LoginSucActivity;
import com.telnolia.hihealthy.message.PhoneUpdateMessage;
import com.telnolia.hihealthy.net.RetrofitServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class NetApi {

    /**
     * 注册 完成(注册上传)
     */
    public static void netRegister(Activity activity) {
        // The progress HUD shown here is dismissed in both callbacks.
        Config.hud.show();
        RequestParams requestParams = new RequestParams(NetTool.API_USER);

        // Serializes the whole registerModel with fastjson and passes it through
        // Tools.jsonObjectRemoveNull before it becomes the POST body.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(Config.registerModel);

        Tools.jsonObjectRemoveNull(jsonObject);

        // 参数
        requestParams.setBodyContent(jsonObject.toString());
        new NetTool().http(NetTool.NET_TYPE.POST, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                Config.hud.dismiss();

                Intent mainIntent = new Intent(activity, LoginSucActivity.class);
                // CLEAR_TOP finishes any activities above an existing LoginSucActivity in the
                // task.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
            }

            @Override
            public void onOther(String error) {
                Config.hud.dismiss();
                Config.hud.showErrorWithStatus(error);
            }
        });
    }

    /**
     * 更新用户信息
     */
    public static void upDateUser(Activity activity, Class cls) {
        // PUT to the user's own resource, so Config.userId must already be set.
        RequestParams requestParams = new RequestParams(NetTool.API_USER + "/" + Config.userId);

        JSONObject jsonObject = null;
        // 用户信息转Json，并删除为null的字段
        jsonObject = (JSONObject) JSONObject.toJSON(Config.user);

        Tools.jsonObjectRemoveNull(jsonObject);

        // 参数
        requestParams.setBodyContent(jsonObject.toString());

        new NetTool().http(NetTool.NET_TYPE.PUT, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {

                //服务器成功后更新Token
                updateToken(activity, cls);
                // The phone goes to the "user" preferences, apart from the "data" file that holds
                // Authorization.
                SharedPreferences.Editor editor = activity.getSharedPreferences("user",
                        Activity.MODE_PRIVATE).edit();
                editor.putString("phone", Config.user.phone);
                editor.commit();
            }

            @Override
            public void onOther(String error) {
                Config.hud.showErrorWithStatus(error);
            }
        });
    }

    //更新Token后跳转到指定页面
    public static void updateToken(Activity activity, Class cls) {
        RequestParams params = new RequestParams(NetTool.API_USER + "/token");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", "YOUR_TOKEN_KEY");
        jsonObject.put("user_id", Config.userId);

        params.setBodyContent(jsonObject.toString());

        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                // The stored value carries the "Token " prefix in front of the returned token.
                Config.authorization = "Token " + jsonObject.get("token");

                SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                editor.putString("Authorization", Config.authorization);
                editor.apply();
                // Called after Config.authorization and the preferences have been updated.
                RetrofitServiceManager.getInstance().update();

                Intent intent = new Intent(activity, cls);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With CLEAR_TOP, SINGLE_TOP reuses an existing instance of cls instead of
                // creating it again; the current activity is then finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                EventBus.getDefault().post(new PhoneUpdateMessage());
            }

            @Override
            public void onOther(String error) {
                Config.hud.showErrorWithStatus(error);
            }
        });
    }

    /**
     * Changes the caller's JSONObject: it runs Tools.jsonObjectRemoveNull on it and adds a token
     * field holding the Authorization value. The reply is ignored in both callbacks.
     */
    public static void updateAlarm(com.alibaba.fastjson.JSONObject jsonObject) {
        RequestParams params = new RequestParams(NetTool.API_ALARM_SETTING);
        Tools.jsonObjectRemoveNull(jsonObject);

        jsonObject.put("token", Config.authorization);
        params.setBodyContent(jsonObject.toString());

        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onOther(String error) {
            }
        });
    }

    // 获取传感器ID绑定管理里的参数
    public static void getParameter(String sensorNum) {
        // Asks for a single record with only_one = 1, and only the first element of data is read.
        RequestParams params = new RequestParams(NetTool.API_SENSOR_PARAMETER);
        params.addParameter("sensor_num", sensorNum);
        params.addParameter("only_one", 1);
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                JSONArray data = jsonObject.getJSONArray("data");
                if (data.size() > 0) {
                    Application instance = MyApplication.getInstance();
                    SharedPreferences.Editor editor = instance.getSharedPreferences(
                            "data", Activity.MODE_PRIVATE).edit();
                    // The raw comma-separated string is cached so that onOther can rebuild the
                    // array offline.
                    editor.putString(sensorNum, data.getJSONObject(0).getString("parameter"));
                    editor.apply();

                    Config.correction_ratio_1 = data.getJSONObject(0).getFloat("correction_ratio_1");

                    Config.correction_ratio_2 = data.getJSONObject(0).getFloat("correction_ratio_2");

                    Config.correction_intercept_3 = data.getJSONObject(0).getFloat("correction_intercept_3");

                    Config.sterilization_ratio = data.getJSONObject(0).getFloat("sterilization_ratio");

                    Config.sterilization_ratio = data.getJSONObject(0).getFloat("sterilization_ratio");

                    Config.exception_status = data.getJSONObject(0).getInteger("exception_status");

                    Config.currentBase = data.getJSONObject(0).getFloat("current_base");

                    // Fixed 20 slots: extra entries are dropped, and blank or missing ones stay 0.
                    // Example: "1.2,,3" gives 1.2, 0, 3 followed by seventeen zeros.
                    Config.parameter = new float[20];
                    String[] split = data.getJSONObject(0).getString("parameter").split(",");
                    for (int i = 0; i < split.length && i < Config.parameter.length; i++) {
                        if (split[i].trim().length() > 0) {
                            Config.parameter[i] = Float.valueOf(split[i].trim());
                        }
                    }

                } else {
                    // A reply with no records clears the parameters rather than keeping the old
                    // ones.
                    Config.parameter = null;
                }

            }

            @Override
            public void onOther(String error) {
                Application instance = MyApplication.getInstance();
                SharedPreferences prefs = instance.getSharedPreferences("data", Activity.MODE_PRIVATE);
                String parameter = prefs.getString(sensorNum, "");
                // With no cached string for this sensor, Config.parameter keeps whatever it held
                // before.
                if (parameter.length() > 0) {
                    Config.parameter = new float[20];
                    String[] split = prefs.getString(sensorNum, "").split(",");
                    for (int i = 0; i < split.length && i < Config.parameter.length; i++) {
                        if (split[i].trim().length() > 0) {
                            Config.parameter[i] = Float.valueOf(split[i].trim());
                        }
                    }
                }
            }
        });
    }
}
