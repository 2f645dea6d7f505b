/*
 * Shows the about screen: it sets the title bar text, fills the version labels from fixed text and
 * the installed package, and closes on the back button.
 */
package com.telnolia.hihealthy.mine.v;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityAboutMeBinding;
import com.telnolia.hihealthy.tools.Tools;

/**
 * 关于我们
 */

public class AboutMeActivity extends BaseActivity {

    ActivityAboutMeBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        // init inflates the layout itself, so onCreate only needs to call it after super.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_me);
        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText("关于我们");

        StringBuilder buffer = new StringBuilder();
        buffer.append("Version ")
                .append(Tools.getVersionName(mContext))
                .append(Config.isT1 ? "T1" : "")
                .append(Config.isT2 ? "T2" : "")
                .append(Config.polarityTime == 1 ? "无极化" : "")
                .append(Config.valueLength == 10 ? "温度测试" : "");
        // This fixed text stays only if the package lookup below fails; otherwise it is replaced
        // with the installed versionName.
        mBinding.textVersion.setText("Version 1.0.0");

        // The second label is a constant and does not follow the package version.
        mBinding.textVersion2.setText("发布版本 V1");

        // Reads this app's own package info: for example, a versionName of 2.3 is shown as Version
        // 2.3. NameNotFoundException is only logged, which leaves the fixed text in place.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            mBinding.textVersion.setText( "Version "+ versionName );

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionInfo", "Failed to get package info", e);
        }

        // The back view in the nav bar closes the screen.
        View back = mBinding.nav.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
