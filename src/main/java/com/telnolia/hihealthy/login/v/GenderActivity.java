/*
 * Gender choice screen. Tapping either button marks it selected, stores 1 for the man button or 2
 * for the woman button in Config.registerModel.gender, and opens BirthActivity.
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

public class GenderActivity extends BaseActivity {
    @BindView(R.id.btn_man)
    Button mBtnMan;
    @BindView(R.id.btn_womman)
    Button mBtnWoman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        ButterKnife.bind(this);
        initNav();
    }

    public void initNav() {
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
        mTextTitle.setText("性别");
    }

    @OnClick({R.id.btn_man, R.id.btn_womman})
    public void btnClick(Button btn) {
        // The two branches mirror each other, so exactly one button is selected after any tap.
        if (btn.getId() == R.id.btn_man) {
            mBtnMan.setSelected(true);
            mBtnWoman.setSelected(false);
            mBtnMan.setTextColor(Color.WHITE);
            // The unselected button goes back to its own colour, which is different for each
            // button.
            mBtnWoman.setTextColor(0xffff3b30);
        } else {
            mBtnWoman.setSelected(true);
            mBtnMan.setSelected(false);
            mBtnWoman.setTextColor(Color.WHITE);
            mBtnMan.setTextColor(0xff03b795);
        }
        // Reads the state just set; for example, tapping btn_womman leaves mBtnMan unselected and
        // stores 2.
        Config.registerModel.gender = mBtnMan.isSelected() ? 1 : 2;
        // Navigates on every tap, even when the current choice is repeated.
        startActivity(new Intent(this, BirthActivity.class));
    }
}
