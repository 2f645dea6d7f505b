/*
 * Shows the signed-in account's identifier and routes to password change, account removal and
 * account switching. The identifier comes from the "data" SharedPreferences: the email for
 * English, otherwise the phone with its middle digits masked. The switch button is offered only
 * when serverType is not 3 and the language is not English.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkaccountBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.tools.Tools;

public class SJJKAccountActivity extends BaseActivity {

    ActivitySjjkaccountBinding _binding;
    boolean isUpdatePassWord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkaccount);
        _binding.setPresenter(new Presenter());
        init();
    }

    public class Presenter {
        public void updateClick(View v) {

            Intent it = new Intent(SJJKAccountActivity.this, SJJKUpdatePasswordActivity.class);
            // Sends isUpdateOwn as true for the password screen to read.
            it.putExtra("isUpdateOwn", true);
            startActivity(it);

        }

        public void logoffClick(View v) {
            startActivity(new Intent(SJJKAccountActivity.this, SJJKLogoffActivity.class));
        }

        public void switchClick(View v){
            startActivity(new Intent(SJJKAccountActivity.this, SJJKAccountSwitchActivity.class));
        }

    }

    @Override
    public void init() {

        super.init();

        SharedPreferences settings = getSharedPreferences("data", 0);
        if (Tools.isEn()){
            _binding.textPhone.setText(settings.getString("email", ""));
        }else {
            // The pattern masks the middle four of eleven consecutive digits, so 12345678901
            // becomes 123****8901. Shorter numbers and the empty default stay as they are.
            _binding.textPhone.setText(settings.getString("phone", "").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        _binding.btnBack.setOnClickListener(v -> {
            finish();
        });

        if (SJJKConfig.serverType == 3 || Tools.isEn()) {
            _binding.btnSwitchAccount.setVisibility(View.GONE);
        } else {
            _binding.btnSwitchAccount.setVisibility(View.VISIBLE);
        }
    }
}
