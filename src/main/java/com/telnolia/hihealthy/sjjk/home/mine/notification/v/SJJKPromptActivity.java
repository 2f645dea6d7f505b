/*
 * Read-only screen that shows three glucose thresholds from the shared SJJKConfig, each followed
 * by the config's current unit; the back button closes it.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.v;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkpromptBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

/**
 * 自定义提示 页面Activity
 */
public class SJJKPromptActivity extends BaseActivity {

    ActivitySjjkpromptBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkprompt);
        _binding.btnBack.setOnClickListener(v -> finish());
        init();
    }

    @Override
    public void init() {
        super.init();
        SJJKConfig config = SJJKConfig.getInstance();
        // The two lower thresholds get a "<" prefix and the upper one gets "≥". For example, a
        // getNoticeTbr of 4 reads "<4 " followed by the unit.
        _binding.textTbr2.setText("<" + SJJKConfig.getInstance().getTbr2() + " " + SJJKConfig.getInstance().getUnit());
        _binding.textTbr.setText("<" + config.getNoticeTbr() + " " + SJJKConfig.getInstance().getUnit());
        _binding.textTar.setText("≥" + config.getNoticeTar() + " " + SJJKConfig.getInstance().getUnit());
    }
}
