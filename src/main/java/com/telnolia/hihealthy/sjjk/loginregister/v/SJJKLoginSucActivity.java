/*
 * Finishes registration using the SJJKRegisterModel passed in as the "model" extra. One second
 * after init it saves that model through the view model, and outside English it first updates the
 * nickname for the model's user id. When the save result arrives, the token, user id and phone are
 * written to the "data" preferences and the home screen opens in a new task. A register result
 * opens the home screen directly. The presenter only opens agreement pages.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkloginSucBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SJJKLoginSucActivity extends BaseActivity {

    ActivitySjjkloginSucBinding _binding;
    SJJKLoginViewModel _viewModel;

    SJJKRegisterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjklogin_suc);
        _binding.setPresenter(new LoginSucPresenter());

        _viewModel = ViewModelProviders.of(this).get(SJJKLoginViewModel.class);
        _viewModel.getRegisterResult().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                startActivity(new Intent(mContext, SJJKHomeActivity.class));

            }
        });

        _viewModel.getNetSaveResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                SharedPreferences sp = getSharedPreferences("data", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", SJJKConfig.getInstance().getToken());
                editor.putString("userId", SJJKConfig.getInstance().getUserId());
                editor.putString("phone", model.getPhonenumber());
                editor.apply();
                toLogin();
            }
        });

        // The model must be set here, before the delayed runnable and the save observer read it.
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The nickname update takes a list holding one tag/value map, with the model's
                // username as the value.
                Map<String, String> map = new HashMap<>();
                map.put("tag", "Tag_Profile_IM_Nick");
                map.put("value", model.getUsername());
                List<Map<String, String>> list = new ArrayList<>();
                list.add(map);
                if(!Tools.isEn())
                    _viewModel.updateTencentHead(model.getUserId(), list);

                // The save runs on every locale; its result reaches the getNetSaveResult observer,
                // which stores the session and calls toLogin.
                _viewModel.netSave(model);
            }
        }, 1000);
    }

    public void toLogin() {
        Intent intent = new Intent(mContext, SJJKHomeActivity.class);
        // Home starts a new task, so login and the registration steps do not stay behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public class LoginSucPresenter{

        public void agreementClick(View view){
            Intent intent = new Intent(SJJKLoginSucActivity.this, SJJKAgreementActivity.class);
            // The view's tag holds the agreement type code that is passed on as the "type" extra.
            intent.putExtra("type", view.getTag().toString());
            startActivity(intent);
        }
    }
}
