/*
 * Entry screen for deleting the account: the presenter is attached to the binding before init
 * runs, logoffClick opens SJJKLogoffSureActivity, and the back button closes this screen.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjklogoffBinding;

/**
 * 注销账户
 */
public class SJJKLogoffActivity extends BaseActivity {

    ActivitySjjklogoffBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjklogoff);
        _binding.setPresenter(new Presenter());
        init();
    }


    @Override
    public void init() {
        // The base class init runs before the back listener is attached.
        super.init();

        _binding.btnBack.setOnClickListener(v -> finish());
    }

    public class Presenter {

        public void logoffClick(View view) {

            startActivity(new Intent(SJJKLogoffActivity.this, SJJKLogoffSureActivity.class));
        }
    }
}
