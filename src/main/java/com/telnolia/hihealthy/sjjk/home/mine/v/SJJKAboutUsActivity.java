/*
 * Shows the about screen: version texts, a row of agreement links and a hidden environment
 * readout. init fills fixed version strings chosen by language and counts quick taps on the logo
 * to open a dialog naming the server environment. It also builds one clickable line of links, each
 * opening SJJKAgreementActivity with a type code. English builds show only the user agreement link
 * and hide the company name.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkaboutusBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKAgreementActivity;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Locale;

public class SJJKAboutUsActivity extends BaseActivity {

    ActivitySjjkaboutusBinding _binding;
    /**
     * Taps in the current streak. It is reset to 1 after a long pause and to 0 once the dialog
     * opens.
     */
    private int mClickCount = 0;
    /**
     * elapsedRealtime of the previous logo tap, a clock that wall-time changes do not move.
     */
    private long mLastClickTime = 0;
    /**
     * Longest gap in milliseconds between taps that still continues a streak.
     */
    private static final long CLICK_INTERVAL = 1000;
    private static final int REQUIRED_CLICKS = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkaboutus);
        _binding.btnBack.setOnClickListener(v -> {
            finish();
        });

        init();
    }

    @Override
    public void init() {

        super.init();


        // The non-English text is set first and overwritten for English, so each language ends
        // with one version string.
        _binding.fullVersion.setText(getString(R.string.full_version, "1.1.1"));
        if (Tools.isEn()){
            _binding.fullVersion.setText(getString(R.string.full_version, "1.0.0"));
        }
        _binding.fullCode.setText(getString(R.string.release_version, "1"));

        _binding.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();

                // 判断是否在连续点击的时间间隔内
                if (currentTime - mLastClickTime > CLICK_INTERVAL) {
                    // A gap over one second restarts the streak at this tap. Example: taps at 0,
                    // 400, 900, 1300, 1800 and 2200 ms reach 6, while a tap at 3500 ms resets the
                    // count to 1.
                    mClickCount = 1;
                } else {
                    mClickCount++;
                }

                mLastClickTime = currentTime;
                Log.d("点击次数", mClickCount + "-----" + REQUIRED_CLICKS);
                // The count is zeroed as soon as it reaches six, so each further run of six quick
                // taps opens the dialog again.
                if (mClickCount == REQUIRED_CLICKS) {
                    mClickCount = 0;

                    String[] serverTypes = {
                            "测试环境",
                            "预生产环境",
                            "正式环境",
                            "国际版正式环境"
                    };

                    // serverType is read as 1-based: 1 picks the first label, and only values 1 to
                    // 4 index this four-entry array.
                    int index = SJJKConfig.serverType - 1;
                    String hostTitle = serverTypes[index];

                    new MaterialDialog.Builder(mContext)
                            .content(String.format(Locale.CHINA, "版本更新日期：%s\n环境：%s", "20260126", hostTitle))
                            .negativeText("确定")
                            .negativeColorRes(R.color.textgreen)
                            .cancelable(false)
                            .show();
                }
            }
        });

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        int color = mContext.getResources().getColor(R.color.textblue);
        // Each link carries a type code for SJJKAgreementActivity: 1 for the user agreement, and 2
        // and 5 for the two links added only outside English.
        SpannableString a = createClickableText(mContext.getString(R.string.user_agreement), "1", color);
        spanStr.append(a);
        if (!Tools.isEn()) {
            SpannableString b = createClickableText(mContext.getString(R.string.policy_text), "2", color);
            spanStr.append("|");
            spanStr.append(b);

            SpannableString digitalSpan1 = createClickableText(mContext.getString(R.string.digital_agreement1), "5", color);
            spanStr.append("|");
            spanStr.append(digitalSpan1);
        }

        _binding.textPrivacy.setText(spanStr);
        // LinkMovementMethod makes the ClickableSpans respond to taps. The transparent highlight
        // keeps a tapped link from being shaded.
        _binding.textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        _binding.textPrivacy.setHighlightColor(Color.TRANSPARENT);
        _binding.texCompanyName.setVisibility(Tools.isEn()?View.GONE:View.VISIBLE);
    }

    private SpannableString createClickableText(String text, String type, int color) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, so a tap anywhere on it fires. updateDrawState draws it
        // in the given colour with no underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void agreementClick(String type) {
        Intent it = new Intent(this, SJJKAgreementActivity.class);
        it.putExtra("type", type);
        startActivity(it);
    }
}
