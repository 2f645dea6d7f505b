/*
 * Single-choice screen for the diabetes type. Each of five buttons stores a type code from 1 to 5
 * in Config.registerModel and navigates at once. Types 1 to 4 continue to ConfirmTimeActivity for
 * the diagnosis time, while type 5 skips that step and goes straight to HeadPortraitActivity.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;

public class DiabeticTypeActivity extends BaseActivity {
    @BindView(R.id.btn_1)
    Button mBtn1;
    @BindView(R.id.btn_2)
    Button mBtn2;
    @BindView(R.id.btn_3)
    Button mBtn3;
    @BindView(R.id.btn_4)
    Button mBtn4;
    @BindView(R.id.btn_5)
    Button mBtn5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diabetic_type);
        ButterKnife.bind(this);
        initNav();
    }

    public void initNav(){
        LinearLayout mNav = findViewById(R.id.nav);
        Button mBtn = mNav.findViewById(R.id.back);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView mTextTitle = mNav.findViewById(R.id.title);
        mTextTitle.getPaint().setFakeBoldText(true);
        mTextTitle.setText("糖尿病类型");
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5})
    public void btnClick(Button btn) {
        // Clears every button before marking the tapped one, so only one stays selected, including
        // when the same button is tapped again.
        mBtn1.setSelected(false);
        mBtn2.setSelected(false);
        mBtn3.setSelected(false);
        mBtn4.setSelected(false);
        mBtn5.setSelected(false);
        mBtn1.setTextColor(0xff03b795);
        mBtn2.setTextColor(0xff03b795);
        mBtn3.setTextColor(0xff03b795);
        mBtn4.setTextColor(0xff03b795);
        // btn_5 gets a different unselected text colour from the other four.
        mBtn5.setTextColor(0xff007aff);
        btn.setSelected(true);
        // The tapped button is then shown as selected with white text, overriding the reset above.
        btn.setTextColor(Color.WHITE);

        // Only btn_5 bypasses the diagnosis-time screen, so diagnose_time is not set on this path.
        if (btn.getId() == R.id.btn_5) {
            Config.registerModel.diabetes_type = 5;
            startActivity(new Intent(mContext, HeadPortraitActivity.class));
        } else {
            // Each branch writes the code that matches the button number; for example, btn_3
            // stores 3.
            if (btn.getId() == R.id.btn_1) {
                Config.registerModel.diabetes_type = 1;
            } else if  (btn.getId() == R.id.btn_2) {
                Config.registerModel.diabetes_type = 2;
            } else if  (btn.getId() == R.id.btn_3) {
                Config.registerModel.diabetes_type = 3;
            } else if  (btn.getId() == R.id.btn_4) {
                Config.registerModel.diabetes_type = 4;
            }
            // Types 1 to 4 all share this navigation to the diagnosis-time screen.
            startActivity(new Intent(mContext, ConfirmTimeActivity.class));
        }
    }
}
