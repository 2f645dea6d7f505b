/*
 * Runs the change-password screen: it fills in the account field from an intent extra or from the
 * "data" preferences, and shows the phone field or the email field depending on Tools.isEn(). The
 * layout calls the inner Presenter, which checks the input, starts the verification-code countdown
 * and sends the code request or the password change through the view model. init must run before
 * any click, because it creates the view model that the Presenter uses and registers the observer.
 * When the update result arrives, the observer shows a success tip and closes the screen.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkupdatepasswordBinding;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUpdatePasswordNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKUpdatePasswordViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.EmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Objects;

/**
 * 修改密码
 */
public class SJJKUpdatePasswordActivity extends BaseActivity {

    /**
     * Set in onCreate before init runs; every view read or write in this class goes through it.
     */
    ActivitySjjkupdatepasswordBinding _binding;
    /**
     * Created in init, then used by the observer and by every Presenter request method, so
     * Presenter clicks depend on init having run.
     */
    SJJKUpdatePasswordViewModel _viewModel;

    /**
     * Holds the request built in confirm from either the email or the phone, which is then passed
     * to netUpdatePassword.
     */
    SJJKUpdatePasswordNetApi model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkupdatepassword);
        _binding.btnBack.setOnClickListener(v -> finish());
        // The layout calls Presenter methods through this binding variable, so clicks only reach
        // the handlers once it is set.
        _binding.setPresenter(new Presenter());
        init();
    }

    @Override
    public void init() {
        super.init();
        // With isUpdateOwn the user cannot edit the account fields; getPhone and getEmail then
        // read the stored values, not the field text.
        if (getIntent() != null && getIntent().getBooleanExtra("isUpdateOwn", false)) {
            _binding.editPhone.setEnabled(false);
            _binding.editEmail.setEnabled(false);
        }
        // A non-empty "input" extra takes priority over stored values and goes into whichever
        // field is visible for the current language.
        if (getIntent() != null && getIntent().getStringExtra("input") != null && !TextUtils.isEmpty(getIntent().getStringExtra("input"))) {
            if (Tools.isEn()) {
                _binding.editEmail.setText(getIntent().getStringExtra("input"));
            } else {
                _binding.editPhone.setText(getIntent().getStringExtra("input"));
            }
        } else {
            // With no input extra, the stored account is shown. The phone keeps the first three
            // and last four digits of an 11-digit run, so 13812345678 is shown as 138****5678.
            SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
            if (Tools.isEn()) {
                _binding.editEmail.setText(sharedPreferences.getString("email", ""));
            } else {
                //       号码
                _binding.editPhone.setText(sharedPreferences.getString("phone", "")
                        .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")
                );
            }
        }
        // Only one of the two fields is visible, and the checks and requests below read only that
        // field.
        _binding.editPhone.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
        _binding.editEmail.setVisibility(Tools.isEn() ? View.VISIBLE : View.GONE);
        //验证码viewModel
        _viewModel = ViewModelProviders.of(this).get(SJJKUpdatePasswordViewModel.class);
        //监听修改密码结果
        _viewModel.getNetUpdateResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted Integer is not read, so any value counts as success; the screen
                // closes 1500 ms later so the tip stays visible first.
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.password_change_success), WaitDialog.TYPE.SUCCESS);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        });
    }

    /**
     * Handlers bound from the layout; each one reads the current field state straight from
     * _binding.
     */
    public class Presenter {
        /**
         * The view must be a VerificationCodeButton. Input is checked first, then the countdown
         * starts, then the code is requested by email or SMS.
         */
        public void smsClick(View view) {
            VerificationCodeButton tv = (VerificationCodeButton) view;
            if (Tools.isEn()) {
                //邮箱
                if (Tools.isEmailValidStrict(Objects.requireNonNull(_binding.editEmail.getText()).toString())) {
                    //可用
                } else {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            } else {
                // A disabled phone field holds a prefilled, possibly masked number, so it is not
                // checked; spaces are removed before the check.
                if (_binding.editPhone.isEnabled() && !Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            }
            // Reached only after the check passes; an invalid entry returns earlier, so the
            // countdown never starts for bad input.
            tv.startCountDown();
            if (Tools.isEn()) {
                _viewModel.netEmail(new EmailNetApi().setUpdatePassword(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ", "")));//修改密码
            } else {
                // getPhone returns the stored unmasked number when the field is disabled.
                _viewModel.netSms(new SmsNetApi().setUpdatePassword(Objects.requireNonNull(getPhone())));//修改密码
            }
        }

        /**
         * Each tap flips the selected state, which controls both the icon and whether the first
         * password field shows plain text or masked text.
         */
        public void eyeClick1(View view) {
            ImageButton btn_eye = (ImageButton) view;
            btn_eye.setSelected(!btn_eye.isSelected());
            btn_eye.setImageResource(btn_eye.isSelected() ? R.mipmap.eye : R.mipmap.eye_no);
            // Changing the transformation method can move the cursor, so its position is saved
            // here and restored afterwards.
            int cursorPosition = _binding.editPassword1.getSelectionStart();
            _binding.editPassword1.setTransformationMethod(btn_eye.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            _binding.editPassword1.setSelection(cursorPosition);
        }

        /**
         * Same toggle as eyeClick1, applied to the confirmation password field.
         */
        public void eyeClick2(View view) {
            ImageButton btn_eye = (ImageButton) view;
            btn_eye.setSelected(!btn_eye.isSelected());
            btn_eye.setImageResource(btn_eye.isSelected() ? R.mipmap.eye : R.mipmap.eye_no);
            int cursorPosition = _binding.editPassword2.getSelectionStart();
            _binding.editPassword2.setTransformationMethod(btn_eye.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            _binding.editPassword2.setSelection(cursorPosition);
        }

        /**
         * Spaces are removed from the field text; when the field is disabled the stored "phone"
         * value is returned instead, or "" if none is stored.
         */
        private String getPhone() {
            String phone = _binding.editPhone.getText().toString().replace(" ", "");
            if (!_binding.editPhone.isEnabled()) {
                return getSharedPreferences("data", MODE_PRIVATE).getString("phone", "");
            }
            return phone;
        }

        /**
         * Same as getPhone but for email: a disabled field returns the stored "email" value, or ""
         * if none is stored.
         */
        private String getEmail() {
            String email = _binding.editEmail.getText().toString().replace(" ", "");
            if (!_binding.editEmail.isEnabled()) {
                return getSharedPreferences("data", MODE_PRIVATE).getString("email", "");
            }
            return email;
        }

        /**
         * The checks run in order: phone (not in English, where that field is hidden), then
         * verification code, then password rules, then that both passwords match. The first
         * failure shows one error and stops.
         */
        public void confirm(View view) {
            // Skipped in English mode, where the phone field is hidden, and when the field is
            // disabled, because it then holds a prefilled value.
            if (!Tools.isEn() && _binding.editPhone.isEnabled() && !Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                return;
            }
            // Only an empty code is refused here; any other code is left to the server to check.
            if (_binding.editVerification.getText().toString().isEmpty()) {//验证码
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_verification_code), WaitDialog.TYPE.ERROR);
                return;
            }
            //验证新密码是否符合要求
            if (_binding.editPassword1.getText().toString().isEmpty() || !Tools.isValidInput(_binding.editPassword1.getText().toString())) {//判断是不是为空
                // Tools.isValidInput decides which characters and lengths are allowed.
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.password_requirement), WaitDialog.TYPE.ERROR);
                return;
            }
            //两个密码框内容相同
            if (_binding.editPassword1.getText().toString().isEmpty() ||
                    _binding.editPassword2.getText().toString().isEmpty() ||
                    !_binding.editPassword1.getText().toString().equals(_binding.editPassword2.getText().toString())) {
                //判断是不是为空
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_password_hint), WaitDialog.TYPE.ERROR);
                return;
            }
            //OK啦请求接口
            if (Tools.isEn()) {
                // The email path sends the email, the new password and the code; the phone path
                // below sends the phone instead of the email.
                model = new SJJKUpdatePasswordNetApi().sjjkUpdateEmailPasswordNetApi(getEmail(), _binding.editPassword1.getText().toString(), _binding.editVerification.getText().toString());//修改密码
            } else {
                model = new SJJKUpdatePasswordNetApi().sjjkUpdatePasswordNetApi(getPhone(), _binding.editPassword1.getText().toString(), _binding.editVerification.getText().toString());//修改密码
            }
            // The result comes back through the getNetUpdateResult observer registered in init.
            _viewModel.netUpdatePassword(model);
        }

    }
}
