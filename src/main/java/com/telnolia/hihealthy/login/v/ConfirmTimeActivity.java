/*
 * Records how many years ago a diagnosis was made, from 0 to 50, in the shared
 * Config.registerModel, then moves on to HeadPortraitActivity. The confirm button opens a picker.
 * The next button only navigates after the picker's callback has marked it selected, so choosing a
 * value is what unlocks the next step.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTimeActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_time);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so the bound fields are already set; initNav looks up its
        // own views directly.
        initNav();
    }

    /**
     * Wires the shared nav bar: its back button closes this screen, and its title text is drawn in
     * fake bold.
     */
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
        mTextTitle.setText("病程");
    }

    @OnClick({R.id.btn_confirm, R.id.btn_next})
    public void btnClick(Button btn) {
        if (btn.getId() == R.id.btn_confirm) {
            List listArr = new ArrayList();
            // The bound is inclusive, giving 51 entries from "0年" to "50年", so the picker's index
            // equals the year count.
            for (int i = 0;i <= 50;i ++) {
                listArr.add(i + "年");
            }

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mTextConfirm.setTextColor(Color.BLACK);
                    mTextConfirm.setText((String)listArr.get(options1));
                    mBtnNext.setAlpha(1.0f);
                    mBtnNext.setSelected(true);
                    // Keeps only the text before the suffix: index 12 gives "12年", which splits to
                    // "12" and is stored as a string.
                    Config.registerModel.diagnose_time = ((String)listArr.get(options1)).split("年")[0];
                }
            }).setSelectOptions(0)
                    .build();

            pvOptions.setPicker(listArr);
            pvOptions.show();
        } else {
            // Selected is set only in the picker callback, so tapping next before choosing a value
            // does nothing.
            if(mBtnNext.isSelected()){
                startActivity(new Intent(mContext, HeadPortraitActivity.class));
            }
        }
    }
}
