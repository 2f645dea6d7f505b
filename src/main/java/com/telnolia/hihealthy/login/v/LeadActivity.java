/*
 * Walks the user through the stacked guide pages after registration and then replaces itself with
 * the main screen. The layout binds a LeadPresenter, whose handlers hide one page per tap until
 * the final button or skip calls toMain.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityLeadBinding;

/**
 * 注册成功后的引导页：五页叠放，layout1 在最上层；下一步逐页隐藏，跳过或最后一页的知道了进入主页。
 */
public class LeadActivity extends BaseActivity {

    ActivityLeadBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lead);
        mBinding.setPresenter(new LeadPresenter());
    }

    /**
     * Any button id other than the four btn_sure ids reaches toMain, so the last page's button
     * needs no case of its own.
     */
    public class LeadPresenter {
        public void sureClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_sure1) {
                mBinding.layout1.setVisibility(View.GONE);
            } else if (id == R.id.btn_sure2) {
                mBinding.layout2.setVisibility(View.GONE);
            } else if (id == R.id.btn_sure3) {
                mBinding.layout3.setVisibility(View.GONE);
            } else if (id == R.id.btn_sure4) {
                mBinding.layout4.setVisibility(View.GONE);
            } else {
                toMain();
            }
        }

        public void skipClick(View view) {
            toMain();
        }
    }

    private void toMain() {
        Intent intent = new Intent(LeadActivity.this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task. finish()
        // then drops this page, so back does not return to the guide.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
