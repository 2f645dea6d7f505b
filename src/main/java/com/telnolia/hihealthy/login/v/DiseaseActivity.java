/*
 * Collects free text about underlying diseases, up to 300 characters, and submits the
 * registration. Each text change updates a character counter, enables the next button only while
 * text is present, and copies the text into Config.registerModel.disease. The next button then
 * calls NetApi.netRegister with this activity.
 */
package com.telnolia.hihealthy.login.v;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.telnolia.hihealthy.tools.NetApi;

public class DiseaseActivity extends BaseActivity {
    @BindView(R.id.edit_input)
    EditText mEditInput;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.text_total)
    TextView mTextNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease);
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
        mTextTitle.setText("基础疾病");
        // The counter starts at zero, and the filter is built with the same 300 limit the counter
        // shows.
        mTextNum.setText("0/300");
        mEditInput.setFilters(new InputFilter[]{new MyInputFilter(300)});
    }

    @OnTextChanged(R.id.edit_input)
    public void textChanged() {
        // Uses the current length; after typing 12 characters, for example, the counter reads
        // "12/300".
        mTextNum.setText(mEditInput.getText().length() + "/300");
        // Clearing the field disables next and dims it to half opacity.
        if (mEditInput.getText().length() > 0) {
            mBtnNext.setEnabled(true);
            mBtnNext.setAlpha(1.0f);
        } else {
            mBtnNext.setEnabled(false);
            mBtnNext.setAlpha(0.5f);
        }
        // Written on every change, including an empty string when the field is cleared, so the
        // model follows the field.
        Config.registerModel.disease = mEditInput.getText().toString();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // Reached only through btn_next, the single id bound to this handler.
            NetApi.netRegister((Activity)mContext);
        }
    }
}
