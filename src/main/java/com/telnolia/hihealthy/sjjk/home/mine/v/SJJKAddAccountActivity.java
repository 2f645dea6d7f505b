/*
 * Lets the user sign in to another account, by phone plus SMS code or by phone plus password, and
 * switch the app over to it. A presenter attached to the binding handles the mode toggle, the SMS
 * request and the submit. The submit validates the input, rejects the phone already stored under
 * "phone", and sends a request to the shared login view model. The login result either wipes the
 * stored preferences (keeping "isMg"), drops the Bluetooth device, saves the new token, user id
 * and phone and opens home, or, when null, opens the password screen. The isVerify flag is shared
 * by the presenter and checkBtnStatus.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkaddaccountBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginPassNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.RegisterNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Objects;

public class SJJKAddAccountActivity extends BaseActivity {

    ActivitySjjkaddaccountBinding _binding;

    SJJKLoginViewModel _viewModel;

    /**
     * verifyClick flips this flag, and checkBtnStatus and sureClick read it to decide whether the
     * SMS code or the password is the required second field.
     */
    private boolean isVerify = true;// true 验证码 (默认)， false 密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkaddaccount);
        _binding.setPresenter(new AddPresenter());

        _binding.btnBack.setOnClickListener(v -> finish());

        _binding.btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(SJJKAddAccountActivity.this, SJJKUpdatePasswordActivity.class));
            }
        });

        // A single watcher on all three fields re-runs checkBtnStatus on every edit, so the login
        // button follows whichever pair of fields the current mode needs.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        _binding.editPhone.addTextChangedListener(watcher);
        _binding.editPassword.addTextChangedListener(watcher);
        _binding.editVerify.addTextChangedListener(watcher);

        _viewModel = ViewModelProviders.of(this).get(SJJKLoginViewModel.class);
        _viewModel.getNetSmsResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 1 counts as a sent code and starts the countdown; any other value
                // re-enables the button and restores the blue text that smsClick greyed out.
                if (integer == 1) {
                    _binding.btnSms.startCountDown();
                } else {
                    _binding.btnSms.setEnabled(true);
                    _binding.btnSms.setTextColor(0xFF2280FF);
                }
            }
        });


        _viewModel.getNetResult().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {

                // The device is cleared before the result is checked, so this also happens for a
                // null result and for a non-zero status.
                SJJKConfig.getInstance().setDevice(null);

                if (jsonObject != null) {
                    int status = jsonObject.getIntValue("status");
                    // Only status 0 switches accounts; any other status leaves the stored data as
                    // it is and keeps this screen open.
                    if (status == 0) {
                        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                        // 清空登录信息
                        SharedPreferences.Editor shareEdit = sharedPreferences.edit();
                        // commit() is synchronous, so every key of the previous account is gone
                        // before the editor below writes the new values. The unit setting is
                        // kept.
                        boolean isMg = sharedPreferences.getBoolean("isMg", false);
                        shareEdit.clear();
                        shareEdit.putBoolean("isMg", isMg);
                        shareEdit.commit();

                        // 断开之前的设备
                        BleManager.getInstance().disconnectAllDevice();
                        SJJKConfig.getInstance().setDevice(null);

                        // PolarityTool.end() runs only when the global Config.isPolarity flag is
                        // set.
                        if (Config.isPolarity) {
                            PolarityTool.getInstance().end();
                        }

                        // 重新赋值
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("token", SJJKConfig.getInstance().getToken());
                        edit.putString("userId", SJJKConfig.getInstance().getUserId());
                        // Spaces are stripped so the stored phone has the same form that sureClick
                        // compares against in its duplicate-account check.
                        edit.putString("phone", Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""));
                        // apply() writes to disk in the background, but the in-memory preferences
                        // change at once, so reads made after this see the new token, user id and
                        // phone.
                        edit.apply();

                        toLogin();

                    }
                } else {

                    // A null result opens the password screen with a register model that carries
                    // the space-stripped phone under the extra "model".
                    Intent intent = new Intent(mContext, SJJKPasswordActivity.class);
                    SJJKRegisterModel m = new SJJKRegisterModel();
                    m.setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""));
                    intent.putExtra("model", m);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Enables login only when the phone and the current mode's second field are both non-empty.
     * For example, password mode with a phone but an empty password gives a disabled button at
     * alpha 0.5.
     */
    public void checkBtnStatus() {

        if (!isVerify) {
            _binding.btnLogin.setEnabled(!(_binding.editPhone.getText().toString().isEmpty() || _binding.editPassword.getText().toString().isEmpty()));
        } else {
            _binding.btnLogin.setEnabled(!(_binding.editPhone.getText().toString().isEmpty() || _binding.editVerify.getText().toString().isEmpty()));

        }
        _binding.btnLogin.setAlpha(_binding.btnLogin.isEnabled() ? 1 : 0.5f);
    }

    /**
     * Set on the binding in init; the layout's data-binding click handlers call these methods, and
     * they share isVerify and the view model with the activity.
     */
    public class AddPresenter {

        public void verifyClick(View view) {

            // After the flip, password mode shows the password field, eye, code-login switch and
            // forgot-password link, and code mode shows the code field, password-login switch and
            // SMS button.
            isVerify = !isVerify;

            _binding.editPassword.setVisibility(isVerify ? View.GONE : View.VISIBLE);
            _binding.btnEye.setVisibility(isVerify ? View.GONE : View.VISIBLE);
            _binding.btnVerifyLogin.setVisibility(isVerify ? View.GONE : View.VISIBLE);
            _binding.btnForgotPassword.setVisibility(isVerify ? View.GONE : View.VISIBLE);

            _binding.editVerify.setVisibility(isVerify ? View.VISIBLE : View.GONE);
            _binding.btnPasswordLogin.setVisibility(isVerify ? View.VISIBLE : View.GONE);
            _binding.btnSms.setVisibility(isVerify ? View.VISIBLE : View.GONE);

            _binding.textLoginTip.setText(isVerify ? mContext.getString(R.string.unregistered_phone_auto_register) : mContext.getString(R.string.registered_account_login));


        }

        public void smsClick(View view) {

            // The phone is checked before any request is made; on failure only an error dialog
            // appears and the button keeps its state.
            if (!Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                return;
            }

            VerificationCodeButton button = (VerificationCodeButton) view;
            // The button stays disabled and grey until the SMS result observer either starts the
            // countdown or re-enables it.
            button.setEnabled(false);
            button.setTextColor(0xFFD5D5D5);

            _viewModel.netSms(new SmsNetApi().setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", "")));
        }

        public void eyeClick(View view) {

            ImageButton v = (ImageButton) view;
            // Selected means the password is shown: the open-eye icon plus a transformation that
            // displays plain text.
            v.setSelected(!v.isSelected());
            v.setImageResource(v.isSelected() ? R.mipmap.eye : R.mipmap.eye_no);

            // The caret position is saved and then restored so the cursor stays in place when the
            // transformation method is swapped.
            int index = _binding.editPassword.getSelectionStart();
            _binding.editPassword.setTransformationMethod(v.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            _binding.editPassword.setSelection(index);

        }

        public void sureClick(View view) {

            // An empty phone gets its own message; a non-empty but invalid phone falls through to
            // the format check below.
            if (_binding.editPhone.getText() != null && _binding.editPhone.getText().toString().isEmpty()) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_phone_number), WaitDialog.TYPE.ERROR);
                return;
            }

            if (!Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                return;
            }

            if (isVerify) {
                if (_binding.editVerify.getText().toString().isEmpty()) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_verification_code), WaitDialog.TYPE.ERROR);
                    return;
                }
            } else {
                if (_binding.editPassword.getText().toString().isEmpty()) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_password), WaitDialog.TYPE.ERROR);
                    return;
                }
            }

            // 当前已登录的账号不能再次添加
            SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            // The stored phone defaults to "", which can never match here because an empty phone
            // was rejected above.
            if (sharedPreferences.getString("phone", "").equals(_binding.editPhone.getText().toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.account_already_logged_in), WaitDialog.TYPE.ERROR);
                return;
            }


            // Password mode sends LoginPassNetApi with grant type "password", and code mode sends
            // RegisterNetApi with grant type "app". Both go through netRegister, whose outcome
            // reaches the getNetResult observer.
            if (!isVerify) {

                _viewModel.netRegister(new LoginPassNetApi().setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", "")).setPassword(_binding.editPassword.getText().toString()).setGrantType("password"));

            } else {

                _viewModel.netRegister(new RegisterNetApi().setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", "")).setSmsCode(_binding.editVerify.getText().toString()).setGrantType("app"));

            }

        }

    }


    /**
     * Opens home with FLAG_ACTIVITY_CLEAR_TOP and skips the launch when ClickTools reports a fast
     * double click; this screen finishes in both cases.
     */
    public void toLogin() {

        Intent intent = new Intent(mContext, SJJKHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(intent);
        }
        finish();
    }
}
