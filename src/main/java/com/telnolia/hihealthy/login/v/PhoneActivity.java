/*
 * Runs the SMS verification step shared by registration, password reset and phone binding. The
 * mode comes from the source extra and is kept in Config.phoneSource. The same next button drives
 * two stages: while mCodeBinding is null it sends a code, and once a send succeeds, showCode
 * inflates the code entry and the button checks the code instead. Both requests post to the same
 * SMS endpoint and differ only in whether a code is included. On success, verified either updates
 * the user's phone or opens PasswordActivity with the verified number.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityPhoneBinding;
import com.telnolia.hihealthy.databinding.PhoneCodeBinding;
import com.telnolia.hihealthy.mine.v.AccountManagerActivity;
import com.telnolia.hihealthy.tools.NetApi;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import org.xutils.http.RequestParams;

/**
 * 手机号验证：输入手机号获取短信验证码，验证通过后
 * source 1 注册 → 设置密码；2 忘记密码 → 重设密码；3 绑定手机号 → 更新用户信息。
 */
public class PhoneActivity extends BaseActivity {

    ActivityPhoneBinding mBinding;
    /**
     * Null until a code has been sent; whether it is set is what switches the next button from
     * sending to checking.
     */
    PhoneCodeBinding mCodeBinding;
    /// 已发送验证码的手机号
    String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = ActivityPhoneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Defaults to 1 (registration) when no source extra is given. Any value other than 2 or 3
        // gets the registration title below.
        Config.phoneSource = getIntent().getIntExtra("source", 1);

        mBinding.nav.getRoot().findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = mBinding.nav.getRoot().findViewById(R.id.title);
        if (Config.phoneSource == 2) {
            title.setText("忘记密码");
        } else if (Config.phoneSource == 3) {
            title.setText("绑定手机号");
        } else {
            title.setText("注册");
        }
        // 只有注册需要同意用户协议
        if (Config.phoneSource != 1) {
            mBinding.layoutClause.setVisibility(View.GONE);
        }

        mBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.editPhone.setText("");
            }
        });
        mBinding.btnSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own selected state records agreement, and sendCode reads it back
                // through isSelected.
                v.setSelected(!v.isSelected());
                mBinding.btnSel.setImageResource(v.isSelected() ? R.mipmap.login_sel : R.mipmap.login_selno);
            }
        });
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCodeBinding == null) {
                    sendCode();
                } else {
                    checkCode();
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        // Spaces are stripped so that a number typed with spaces still passes validation.
        String phone = mBinding.editPhone.getText().toString().replace(" ", "");
        if (!Tools.isPhoneNumber(phone)) {
            Config.hud.showErrorWithStatus("请输入正确的手机号");
            return;
        }
        // Agreement is required only for registration; for the other sources the clause row is
        // hidden and not checked.
        if (Config.phoneSource == 1 && !mBinding.btnSel.isSelected()) {
            Config.hud.showErrorWithStatus("请阅读并同意用户协议");
            return;
        }

        RequestParams params = new RequestParams(NetTool.API_SMS);
        JSONObject p = new JSONObject();
        p.put("phone", phone);
        params.setBodyContent(p.toString());

        Config.hud.showWithStatus("发送中");
        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                Config.hud.dismiss();
                // The number is remembered only after the send succeeds. checkCode sends mPhone,
                // not the edit text, so the code is checked against the number it was sent to.
                mPhone = phone;
                showCode();
            }

            @Override
            public void onOther(String msg) {
                Config.hud.showErrorWithStatus(msg);
            }
        });
    }

    /**
     * 切换到验证码输入
     */
    private void showCode() {
        mBinding.textTitle.setText("验证码");
        mBinding.textPhone.setText("验证码已发送至 " + mBinding.editPhone.getText());
        ((View) mBinding.editPhone.getParent()).setVisibility(View.GONE);
        mBinding.layoutClause.setVisibility(View.GONE);
        mBinding.btnNext.setText("下一步");

        // Inflated without attaching, then inserted at the next button's index, so the code row
        // sits directly above the button.
        mCodeBinding = PhoneCodeBinding.inflate(getLayoutInflater(), mBinding.getRoot(), false);
        mBinding.getRoot().addView(mCodeBinding.getRoot(), mBinding.getRoot().indexOfChild(mBinding.btnNext));
        // The four boxes mirror the hidden etCode text, one character per box.
        final TextView[] codes = {mCodeBinding.tvCode1, mCodeBinding.tvCode2, mCodeBinding.tvCode3, mCodeBinding.tvCode4};
        mCodeBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < codes.length; i++) {
                    // Example: after three digits, boxes 1–3 show them and box 4 is cleared.
                    // Deleting runs the loop again, so the boxes empty in step.
                    codes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Reaching four characters starts the check without pressing next.
                if (s.length() == codes.length) {
                    checkCode();
                }
            }
        });
        mCodeBinding.etCode.requestFocus();
    }

    /**
     * 校验验证码
     */
    public void checkCode() {
        String code = mCodeBinding.etCode.getText().toString();
        // Guards a press of next before all four characters are entered.
        if (code.length() != 4) {
            Config.hud.showErrorWithStatus("请输入4位验证码");
            return;
        }

        RequestParams params = new RequestParams(NetTool.API_SMS);
        JSONObject p = new JSONObject();
        p.put("phone", mPhone);
        p.put("code", code);
        params.setBodyContent(p.toString());

        Config.hud.showWithStatus("验证中");
        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                Config.hud.dismiss();
                verified();
            }

            @Override
            public void onOther(String msg) {
                // Clearing the input also empties the four boxes through the watcher. With zero
                // characters, no automatic check starts.
                mCodeBinding.etCode.setText("");
                Config.hud.showErrorWithStatus(msg);
            }
        });
    }

    private void verified() {
        // Binding (source 3) only changes the phone on the logged-in user and continues through
        // NetApi.upDateUser; no password page follows.
        if (Config.phoneSource == 3) {
            Config.user.phone = mPhone;
            NetApi.upDateUser(this, AccountManagerActivity.class);
            return;
        }
        if (Config.phoneSource == 1) {
            // Registration starts a fresh RegisterModel here, dropping values from any earlier
            // attempt; later steps such as the avatar page fill this object.
            Config.registerModel = new RegisterModel();
            Config.registerModel.phone = mPhone;
        }
        // Registration, password reset and any other source all continue to PasswordActivity with
        // the verified number.
        Intent intent = new Intent(PhoneActivity.this, PasswordActivity.class);
        intent.putExtra("phone", mPhone);
        startActivity(intent);
    }
}
