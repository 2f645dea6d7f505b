package com.telnolia.hihealthy.home.c;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityGuideBinding;

/**
 * Usage guide opened from OldHomeFragment's guide shortcut. The page has no controls; the back key
 * closes it.
 */
public class GuideActivity extends BaseActivity {

    ActivityGuideBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
    }
}
