package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkabouttesterBinding;

/**
 * "About the sensor" page opened from the encyclopedia hub. The layout is static; its title bar
 * comes from the included activity_base, whose back arrow closes the page.
 */
public class SJJKAboutTesterActivity extends BaseActivity {

    ActivitySjjkabouttesterBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkabouttester);
        // The included title bar has no binding field, so its back arrow is found by id.
        _binding.getRoot().findViewById(R.id.back).setOnClickListener(v -> finish());
        init();
    }
}
