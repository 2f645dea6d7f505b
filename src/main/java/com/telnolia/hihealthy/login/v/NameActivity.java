/*
 * Collects the user's real name during registration. The edit field accepts only Latin letters and
 * common CJK ideographs, up to 12 characters. The next button is dimmed while the field is empty.
 * A non-empty name is stored in the shared registration model before the gender screen opens.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameActivity extends BaseActivity {



    @BindView(R.id.btn_next) Button mBtnNext;
    @BindView(R.id.edit_name) EditText mEditName;
    @BindView(R.id.text_name) TextView mTextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        initUI();
    }
    
    public void initUI() {

        // 设置标题加粗
        mTextName.getPaint().setFakeBoldText(true);

        // 只允许输入字母和汉字
        InputFilter inputFilter = new InputFilter() {
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk must be letters a–z, A–Z or CJK ideographs. Returning
                // null keeps the chunk and returning an empty string drops it entirely, so pasting
                // "Ann1" inserts nothing. A deletion passes an empty source, which fails the
                // pattern, but "" is what a deletion inserts anyway.
                String namePattern="[a-zA-Z\u4e00-\u9fa5]+";
                Pattern pattern = Pattern.compile(namePattern);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.matches()) {
                    return null;
                }else {
                    return "";
                }
            }
        };

        // setFilters replaces any filters set earlier. The character check runs first, then the
        // length filter caps the text at 12 characters.
        mEditName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(12)});
    }
    
    
    @OnTextChanged(R.id.edit_name) public void nameListen(){
        
        if (mEditName.getText().toString().length() > 0) {
            mBtnNext.setAlpha(1.0f);
        }else {
            mBtnNext.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.btn_next)
    public void btnClick(Button btn){

        // The button is only dimmed when the field is empty, not disabled, so the click is ignored
        // here unless the field has text.
        if (mEditName.getText().toString().length() > 0) {
            Config.registerModel.realname = mEditName.getText().toString();
            startActivity(new Intent(NameActivity.this, GenderActivity.class));
        }
    }

}
