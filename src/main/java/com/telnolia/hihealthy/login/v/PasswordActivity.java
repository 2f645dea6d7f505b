/*
 * Lets the user enter a password twice and, depending on Config.phoneSource, store it for
 * registration, reset a forgotten password, or change the current one. Text watchers keep the
 * clear buttons and the next button's opacity in step with the two fields, and the eye button
 * toggles masking on both. On next, validateInput must pass first. The password is then
 * RC4-encrypted with a fixed key and either placed in Config.registerModel before NameActivity
 * opens, or sent in a PUT request through NetTool.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.message.PasswordUpdateMessage;
import com.telnolia.hihealthy.mine.v.AccountManagerActivity;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.RC4Encryptor;
import com.telnolia.hihealthy.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.btn_eye) Button mBtnEye;
    @BindView(R.id.edit_password1) EditText mEditPassword1;
    @BindView(R.id.edit_password2) EditText mEditPassword2;
    @BindView(R.id.btn_clear1) Button mBtnClear1;
    @BindView(R.id.btn_clear2) Button mBtnClear2;
    @BindView(R.id.btn_next) Button mBtnNext;
    @BindView(R.id.text_title) TextView mTextTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        initNav();
        initUI();
    }
    
    public void initNav() {

        // The back arrow in the nav bar closes this screen without saving anything.
        LinearLayout nav = (LinearLayout)findViewById(R.id.nav);
        ImageView back = (ImageView)nav.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                finish();
            }
        });
    }

    public void initUI() {

        Tools.inputFilterSpace(mEditPassword1);
        Tools.inputFilterSpace(mEditPassword2);

        // Source 3 is the change-password flow, which reuses this layout with different texts. Any
        // other source keeps the layout's own title and hints.
        if (Config.phoneSource == 3){
            mTextTitle.setText("修改密码");
            mEditPassword1.setHint("请输入新密码");
            mEditPassword2.setHint("请确认新密码");
        }
    }
    
    
    @OnTextChanged(R.id.edit_password1) public void password1Listen() {
        // The clear button is shown first and hidden again below when the field is empty, so it
        // ends up visible exactly when field 1 has text.
        mBtnClear1.setVisibility(View.VISIBLE);
        // Next is fully opaque only when both fields have text. password2Listen repeats the same
        // rule, so a change in either field updates it.
        if (mEditPassword1.getText().toString().length() > 0 && mEditPassword2.getText().toString().length() > 0) {
            mBtnNext.setAlpha(1.0f);
        }else {
            mBtnNext.setAlpha(0.5F);
        }

        if (mEditPassword1.getText().toString().length() == 0) {
            mBtnClear1.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.edit_password2) public void password2Listen() {
        mBtnClear2.setVisibility(View.VISIBLE);
        if (mEditPassword1.getText().toString().length() > 0 && mEditPassword2.getText().toString().length() > 0) {
            mBtnNext.setAlpha(1.0f);
        }else {
            mBtnNext.setAlpha(0.5F);
        }

        if (mEditPassword2.getText().toString().length() == 0) {
            mBtnClear2.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.btn_eye, R.id.btn_clear1, R.id.btn_clear2, R.id.btn_next})
    public void btnClick(Button btn) {

        if (btn.getId() == R.id.btn_eye) {

            // The selected state is the toggle. Selected means masked, with the eye_no icon at
            // 32dp height; unselected shows plain text with the eye icon at 22dp. The width of -1
            // is MATCH_PARENT in both states.
            btn.setSelected(!btn.isSelected());

            if (btn.isSelected()) {
                mBtnEye.setBackgroundResource(R.mipmap.eye_no);
                mEditPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEditPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBtnEye.setLayoutParams(new LinearLayout.LayoutParams(-1, Tools.dpToPx(PasswordActivity.this, 32F)));
            }else {
                mBtnEye.setBackgroundResource(R.mipmap.eye);
                mEditPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEditPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBtnEye.setLayoutParams(new LinearLayout.LayoutParams(-1, Tools.dpToPx(PasswordActivity.this, 22F)));
            }

            // The cursor is moved to the end of each field after the transformation changes, so
            // typing continues after the existing text.
            mEditPassword1.setSelection(mEditPassword1.getText().length());
            mEditPassword2.setSelection(mEditPassword2.getText().length());
        }

        else if (btn.getId() == R.id.btn_clear1) {
            // Setting empty text fires password1Listen, which hides this clear button and dims
            // next.
            mEditPassword1.setText("");
        }
        else if (btn.getId() == R.id.btn_clear2) {
            mEditPassword2.setText("");
        }

        else {
            // When validation fails, nothing further happens beyond any hud message that
            // validateInput shows.
            if (validateInput())
            {
                // Source 2 resets a forgotten password, 3 changes it for the current account, and
                // any other value continues registration.
                if (Config.phoneSource == 2){
                    resetPassword(mEditPassword1.getText().toString());
                }
                else if(Config.phoneSource == 3){
                    updatePassword(mEditPassword1.getText().toString());
                }else {
                    // For registration, no request is sent from this branch; only the encrypted
                    // password is kept in the shared model.
                    RC4Encryptor rc4 = new RC4Encryptor("telnolia");
                    String password = rc4.encrypt(mEditPassword1.getText().toString());

                    Config.registerModel.password = password;
                    startActivity(new Intent(PasswordActivity.this, NameActivity.class));
                }
            }
        }
    }

    /**
     * Checks run in order: both fields non-empty (false with no message), both equal (hud error),
     * then Tools.isValidPassword on the first field. The first failure returns false, so "abc" and
     * "abd" stop at the mismatch message even though both are short.
     */
    public boolean validateInput() {
        
        if (mEditPassword1.getText().toString().length() == 0 || mEditPassword2.getText().toString().length() == 0) {
            return false;
        }
        
        if (!mEditPassword1.getText().toString().equals(mEditPassword2.getText().toString())) {
            Config.hud.showErrorWithStatus("两次输入密码不一致");
            return false;
        }
        
        if (!Tools.isValidPassword(mEditPassword1.getText().toString())) {
            Config.hud.showErrorWithStatus("密码必须达到8位且含有至少一位大写字母、小写字母和数字");
            return false;
        }
        
        return true;
    }

    /**
     * 更改密码(修改密码)
     */
    public void updatePassword(String password){
        // The new password uses the same fixed RC4 key as the other branches, and gen_token=1 is
        // sent along with the channel.
        RC4Encryptor rc4 = new RC4Encryptor("telnolia");
        String passwordNew = rc4.encrypt(password);
        RequestParams requestParams = new RequestParams(NetTool.API_USER_PASSWORD);
        JSONObject postData = new JSONObject();
        postData.put("gen_token",1);
        postData.put("channel",Config.channel);
        postData.put("new_password",passwordNew);
        requestParams.setBodyContent(postData.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String response) {
                // The response carries a new token. It replaces Config.authorization, is saved
                // under "Authorization" in the private "data" preferences, and
                // RetrofitServiceManager.update() is called after the change.
                JSONObject parse = JSON.parseObject(response);
                Config.authorization = "Token " + parse.get("token");

                SharedPreferences sharedPreferences =getSharedPreferences("data",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Authorization", Config.authorization);
                editor.apply();

                RetrofitServiceManager.getInstance().update();

                // CLEAR_TOP with SINGLE_TOP returns to an existing AccountManagerActivity in the
                // task, closing screens above it, instead of creating another instance.
                Intent intent = new Intent(PasswordActivity.this, AccountManagerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                finish();
                //发送密码修改消息
                EventBus.getDefault().post(new PasswordUpdateMessage());
            }

            @Override
            public void onOther(String response) {
                Config.hud.showErrorWithStatus(response);
            }
        });
    }

    /**
     * 重新设置密码(忘记密码)
     */
    public void resetPassword(String password){

        RC4Encryptor rc4 = new RC4Encryptor("telnolia");
        String passwordNew = rc4.encrypt(password);

        RequestParams requestParams = new RequestParams(NetTool.API_USER_FORGETPASSWORD);
        JSONObject postData = new JSONObject();
        // The phone number is read from the intent extra "phone", which the starting screen must
        // supply.
        postData.put("phone",getIntent().getStringExtra("phone"));
        postData.put("password",passwordNew);
        requestParams.setBodyContent(postData.toString());

        new NetTool().http(NetTool.NET_TYPE.PUT, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String response) {
                Config.hud.showSuccessWithStatus("密码设置成功,请重新登录");

                // The 1200 ms delay keeps the success message on screen before LoginActivity is
                // started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }, 1200);
            }

            @Override
            public void onOther(String response) {
                Config.hud.showErrorWithStatus(response);
            }
        });
    }



}
