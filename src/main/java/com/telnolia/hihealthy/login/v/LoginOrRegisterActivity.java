/*
 * Decides where the app starts. In test mode it opens TestActivity and stops. Otherwise it loads
 * the saved control switches into Config and refreshes the network API settings. If a saved
 * Authorization exists, it restores the session and goes straight to MainActivity; if not, it
 * stays to offer the register and login buttons.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.test.TestActivity;
import com.telnolia.hihealthy.tools.NetTool;

public class LoginOrRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {

        // Test mode opens TestActivity and returns early, skipping control flags, API refresh and
        // session restore; this screen is not finished.
        if(Config.isTestMode){
            startActivity(new Intent(LoginOrRegisterActivity.this, TestActivity.class));
            return ;
        }

        //是否登录
        SharedPreferences sp = getSharedPreferences("data", 0);
        String authorization= sp.getString("Authorization","");

        //控制项开关
        SharedPreferences sp1 = getSharedPreferences("control", 0);
        Config.isTest = sp1.getBoolean("test",false);
        Config.needCod = sp1.getBoolean("needCod",true);
        // Defaults apply when the "control" file lacks a key: test off, needCod on, polarityTime
        // 60.
        Config.polarityTime = sp1.getInt("polarityTime",60);

        //网络
        NetTool.updateApi();

        // A non-empty Authorization, written by the login handlers, restores Config and the
        // Retrofit client and skips this screen.
        if(authorization.length()!=0){
            Config.authorization = authorization;
            Config.userId = sp.getString("id","");
            RetrofitServiceManager.getInstance().update();
            Intent intent = new Intent(LoginOrRegisterActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }



    }

    @OnClick(R.id.register)
    public void registerClick(){
        Intent intent = new Intent(LoginOrRegisterActivity.this,PhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void loginClick(){
        Intent intent = new Intent(LoginOrRegisterActivity.this,LoginActivity.class);
        startActivity(intent);
    }


}
