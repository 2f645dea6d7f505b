/*
 * Signs in automatically right after registration, using the phone and password held in
 * Config.registerModel. A successful reply disconnects any attached sensor and stores the session
 * the same way LoginActivity does. It then opens LeadActivity and finishes, and the back key is
 * swallowed so the next button is the only way forward.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import org.xutils.http.RequestParams;

public class LoginSucActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_suc);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            //登录
            RequestParams params = new RequestParams(NetTool.API_USER_LOGIN);
            JSONObject p = new JSONObject();
            p.put("channel",Config.channel);
            p.put("username",Config.registerModel.phone);
            p.put("password",Config.registerModel.password);
            params.setBodyContent(p.toString());


            new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
                @Override
                public void onSuccess(String result) {

                    if(JSON.parseObject(result).getIntValue("stat") == 0){


                        // Here the sensor is disconnected and the "data" file is cleared only
                        // after the server accepts the login, just before the new session is
                        // written.
                        if(!BLEConfig.sensorID.equals("")){
                            BLEConfig.sensorID = "";
                            ClientManager.getClient().disconnect(Config.BLEDevice.getMac());
                            Config.BLEDevice = null;

                            SharedPreferences sp = getSharedPreferences("data", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            editor.apply();
                        }


                        JSONObject data = JSON.parseObject(result).getJSONObject("data");

                        String tempToken = data.getString("token");
                        // The token is decoded and parsed as JSON first, so a token that does not
                        // decode to JSON fails before any session state is written.
                        String jsonStr = Tools.decoded(tempToken,1);
                        JSONObject token = JSON.parseObject(jsonStr).getJSONObject("data");

                        Config.authorization = "Token " +data.get("token");


                        SharedPreferences  sp = getSharedPreferences("data", 0);
                        SharedPreferences.Editor editor = sp.edit();

                        String temp = Config.authorization;
                        // Persisted so that LoginOrRegisterActivity restores this session on the
                        // next launch.
                        editor.putString("Authorization", temp);
                        editor.putString("id",data.getString("id"));
                        Config.userId = data.getString("id");
                        editor.apply();


                        RetrofitServiceManager.getInstance().update();

                        SharedPreferences sp1 = getSharedPreferences("user", 0);
                        SharedPreferences.Editor editor1 = sp1.edit();
                        // The registered phone is saved so that LoginActivity's onResume can
                        // prefill it later.
                        editor1.putString("phone",Config.registerModel.phone);
                        editor1.commit();

                        Intent intent = new Intent(LoginSucActivity.this, LeadActivity.class);
                        // CLEAR_TOP closes any activities above an existing LeadActivity; this
                        // screen finishes either way.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
                @Override
                public void onOther(String msg) {
                    // Failures show the message directly; no progress HUD is shown on this screen,
                    // so there is none to dismiss.
                    Config.hud.showErrorWithStatus(msg);
                }
            });
        }
    }

    //监听到返回按钮点击事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back-key events, down and up alike, are consumed, so back does nothing here; all other
        // keys go through normal dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

}
