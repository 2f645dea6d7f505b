/*
 * Runs the login screen. onCreate either shows a privacy dialog, when the user has not accepted it
 * and the locale is not English, or calls init to build the UI. init binds the layout and sets a
 * presenter whose click handlers check the phone or email and the terms box, then pass a request
 * object to the view model. It also observes the view model's login and code results. A successful
 * login stores the token, user id and identifier in the "data" preferences and opens a home
 * screen, while a null result sends an unregistered user to password setup. _isPassowrdType is set
 * by the mode tabs and chooses between password and code requests.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.splashscreen.SplashScreen;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkloginBinding;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.m.EmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginEmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginEmailSmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginPassNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.RegisterNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Objects;

public class SJJKLoginActivity extends BaseActivity {

    ActivitySjjkloginBinding _binding;
    SJJKLoginViewModel _viewModel;

    /**
     * True when the password tab is chosen and false for the verification-code tab; it stays false
     * until verificationOrPasswordClick runs, so by default checkBtnStatus requires the code
     * field.
     */
    boolean _isPassowrdType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as the AndroidX splash screen API
        // requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // Check privacy first
        if (!PrivacyManager.hasAccepted(this)&&!Tools.isEn()) {
            // init is not called on this path, so no layout is set until the user agrees and the
            // activity is recreated.
            showPrivacyDialog();
        } else {
            init();
        }
    }



    private void showPrivacyDialog() {
        PrivacyDialogFragment dialog =
                PrivacyDialogFragment.newInstance();

        dialog.setCallback(new PrivacyDialogFragment.Callback() {
            @Override
            public void onAgreed() {
                // Acceptance is saved before recreate so that the rerun of onCreate can pass the
                // hasAccepted check and reach init.
                PrivacyManager.setAccepted(SJJKLoginActivity.this, true);
                recreate();
            }

            @Override
            public void onExit() {
                // Declining closes the login screen without ever building its layout.
                finish();
            }
        });

        dialog.show(getSupportFragmentManager(), "privacy");
    }

    /**
     * Passes the type code as a string extra named "type"; the clickable spans built in
     * createClickableText are the callers here.
     */
    public void agreementClick(String type) {
        //1 service agreement, 2 privacy policy, 5 digital agreement
        Intent intent = new Intent(this, SJJKAgreementActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }
    /**
     * Wraps the whole text in one ClickableSpan that calls agreementClick with the given type, and
     * overrides updateDrawState to draw it in the given color with no underline.
     */
    private SpannableString createClickableText(String text, String type,int color) {
        SpannableString spannable = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later appended next to this link from
        // becoming part of it.
        spannable.setSpan(clickableSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    /**
     * In English only the service agreement link follows the prefix; other locales also add the
     * privacy policy and digital agreement links, joined by an enumeration comma and the "and"
     * string.
     */
    private void setTvAgreement(){
        // Build the full text using SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Add the prefix
        String prefix = mContext.getString(R.string.read_and_agree);
        builder.append(prefix);

        // Clickable and colored ranges
        int color = mContext.getResources().getColor(R.color.textblue);

        // Add clickable parts
        builder.append(createClickableText(mContext.getString(R.string.service_agreement), "1", color));
        if(!Tools.isEn()) {
            builder.append(Tools.isEn() ? mContext.getString(R.string.and) : "、");
            builder.append(createClickableText(mContext.getString(R.string.privacy_policy), "2", color));
            builder.append(mContext.getString(R.string.and));
            builder.append(createClickableText(mContext.getString(R.string.digital_agreement), "5", color));
        }
        // Set the text and make it clickable
        _binding.tvAgreement.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // are shown but do not react.
        _binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Disable the link highlight color to avoid default orange tint
        _binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Reached from onCreate directly, or after recreate once the privacy dialog is accepted; the
     * binding must be set here before any presenter method or checkBtnStatus uses it.
     */
    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjklogin);
        _binding.setPresenter(new LoginPresenter());

        _viewModel = ViewModelProviders.of(this).get(SJJKLoginViewModel.class);
        _viewModel.getNetResult().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject result) {
                // A non-null result whose status is not 0 does nothing here, and only a null
                // result is treated as an unregistered account.
                if(result != null) {
                    if(result.getIntValue("status")==0) {
                        //登录成功
                        SharedPreferences sp = getSharedPreferences("data", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // The token and user id are read from SJJKConfig rather than from the
                        // result object.
                        editor.putString("token", SJJKConfig.getInstance().getToken());
                        editor.putString("userId", SJJKConfig.getInstance().getUserId());
                        if(Tools.isEn())
                            editor.putString("email", Objects.requireNonNull(_binding.editEmail.getText()).toString());
                        else
                            editor.putString("phone", Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ",""));
                        editor.apply();
                        // The saved isCare flag chooses which home screen opens.
                        toLogin(sp.getBoolean("isCare", false));
                    }
                } else {
                    //没有注册的用户
                    Intent intent = new Intent(mContext, SJJKPasswordActivity.class);
                    SJJKRegisterModel model = new SJJKRegisterModel();
                    // In English the email goes into preferences instead of the model, so the
                    // model passed on holds no identifier in that case.
                    if(Tools.isEn()){
                        SharedPreferences sp = getSharedPreferences("data", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("email", _binding.editEmail.getText().toString());
                        editor.apply();
                    }else
                        model.setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""));
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
            }
        });

        // A result of 1 starts the button countdown; any other value re-enables the button, which
        // smsClick had disabled, and restores its blue text so the user can retry.
        _viewModel.getNetSmsResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                if(result == 1) {
                    _binding.btnSms.startCountDown();
                } else {
                    _binding.btnSms.setEnabled(true);
                    _binding.btnSms.setTextColor(0xFF2280FF);
                }
            }
        });

        // All four inputs share one watcher; every edit reruns checkBtnStatus, which reads all the
        // fields again, so it does not matter which field changed.
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        _binding.editPhone.addTextChangedListener(phoneWatcher);
        _binding.editEmail.addTextChangedListener(phoneWatcher);
        _binding.editPassword.addTextChangedListener(phoneWatcher);
        _binding.editVerification.addTextChangedListener(phoneWatcher);


        SharedPreferences sp = getSharedPreferences("data", Activity.MODE_PRIVATE);
        boolean isCare = sp.getBoolean("isCare",false);
        // setText fires the watcher, so the login button state is updated to match these saved
        // values.
        _binding.editPhone.setText(sp.getString("phone", ""));
        _binding.editEmail.setText(sp.getString("email", ""));

        // With a stored token the form is skipped: toLogin finishes this activity, although init
        // still runs the steps below.
        if(SJJKConfig.getInstance().getToken()!=null){ //自动登录
            toLogin(isCare);
        }

        // When the caller sets isOffline, the device is cleared and the re-login notice is shown
        // 500 ms later, after init has returned.
        if(getIntent()!=null&&getIntent().getBooleanExtra("isOffline",false)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SJJKConfig.getInstance().setDevice(null);
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.again_login), WaitDialog.TYPE.WARNING);
                }
            }, 500);
        }
        setTvAgreement();
        _binding.editPhone.setVisibility(Tools.isEn()?View.GONE:View.VISIBLE);
        _binding.editEmail.setVisibility(Tools.isEn()?View.VISIBLE:View.GONE);
    }

    /**
     * Chooses the care or the regular home screen. The fast-double-click guard can skip
     * startActivity, but finish runs either way, so this screen always closes.
     */
    public void toLogin(boolean isCare) {
        Intent intent = new Intent(mContext, SJJKHomeActivity.class);
        if(isCare)
            intent = new Intent(mContext, SJJKCareHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!ClickTools.isFastDoubleClick())
            startActivity(intent);

        finish();
    }

    /**
     * Set as the layout's presenter in init; each method takes the clicked View.
     */
    public class LoginPresenter{
        /**
         * Resets both tabs to the grey unselected style, then makes the clicked tab bold and
         * disables it so it cannot be picked again; the panels, the forgot-password link and the
         * hint text all follow the clicked button.
         */
        public void verificationOrPasswordClick(View view){
            _binding.btnVerification.setTypeface(null,0);
            _binding.btnVerification.setTextColor(0xFFA4A4A7);
            _binding.btnVerification.setEnabled(true);
            _binding.btnPassword.setTypeface(null,0);
            _binding.btnPassword.setTextColor(0xFFA4A4A7);
            _binding.btnPassword.setEnabled(true);
            Button btn = (Button)view;
            // Style values 1 and 0 are Typeface.BOLD and Typeface.NORMAL; fake bold is also set on
            // the paint.
            btn.setTypeface(null,1);
            btn.getPaint().setFakeBoldText(true);
            btn.setTextColor(0xFF151515);
            btn.setEnabled(false);
            _binding.layoutVerification.setVisibility(btn==_binding.btnVerification?View.VISIBLE:View.GONE);
            _binding.layoutPassword.setVisibility(btn==_binding.btnPassword?View.VISIBLE:View.GONE);

            _binding.btnForgotPassword.setVisibility(btn==_binding.btnPassword?View.VISIBLE:View.GONE);
            //不注册手机登录验证码自动注册/注册过的账号登录
            _binding.textLoginTip.setText(btn==_binding.btnPassword? mContext.getString(R.string.registered_account_login) : mContext.getString(R.string.unregistered_phone_auto_register));

            // checkBtnStatus runs again because the second required field changes with the mode.
            _isPassowrdType = btn == _binding.btnPassword;
            checkBtnStatus();
        }

        public void eyeClick(View view){
            ImageButton eyeBtn = (ImageButton)view;
            eyeBtn.setSelected(!eyeBtn.isSelected());
            // Selected means the password is shown: HideReturnsTransformationMethod shows plain
            // text and PasswordTransformationMethod masks it.
            eyeBtn.setImageResource(eyeBtn.isSelected()?R.mipmap.eye:R.mipmap.eye_no);
            //保持光标位置
            int pos = _binding.editPassword.getSelectionStart();
            _binding.editPassword.setTransformationMethod(eyeBtn.isSelected()? HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            _binding.editPassword.setSelection(pos);

        }

        public void forgotPasswordClick(View view){
            Intent intent = new Intent(SJJKLoginActivity.this, SJJKUpdatePasswordActivity.class);
            // The current email or phone is passed as the "input" extra without validation and
            // with its spaces kept.
            intent.putExtra("input",(Tools.isEn()?_binding.editEmail.getText():_binding.editPhone.getText()).toString());
            startActivity(intent);
        }

        /**
         * The terms state is kept only in this button's selected flag, which smsClick and
         * loginClick read before sending anything.
         */
        public void checkClick(View view){
            ImageButton checkBtn = (ImageButton)view;
            checkBtn.setSelected(!checkBtn.isSelected());
            checkBtn.setImageResource(checkBtn.isSelected()?R.mipmap.check:R.mipmap.check_no);
        }

        /**
         * Checks the identifier first, then the terms box, and disables the button only after both
         * pass; a failed check leaves it enabled, and getNetSmsResult's observer decides what
         * happens to it next.
         */
        public void smsClick(View view){
            if(Tools.isEn()){
                if(!Tools.isEmailValidStrict(Objects.requireNonNull(_binding.editEmail.getText()).toString())){
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            }else if(!Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                return;
            }

            if(!_binding.btnCheck.isSelected()) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.agree_terms), WaitDialog.TYPE.ERROR);
                return;
            }
            VerificationCodeButton btn = (VerificationCodeButton)view;
            btn.setEnabled(false);
            btn.setTextColor(0xFFD5D5D5);
            if(Tools.isEn()){
                // English sends an email code request; other locales send an SMS request to the
                // phone with spaces removed.
                _viewModel.netEmail(new EmailNetApi().setEmail(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ", "")));
            }else
                _viewModel.netSms(new SmsNetApi().setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", "")));
        }

        /**
         * Makes the same checks as smsClick, then picks one of four request types: email or phone
         * by locale, password or code by _isPassowrdType; the reply arrives through the
         * getNetResult observer in init.
         */
        public void loginClick(View view){
            if(Tools.isEn()){
                if(!Tools.isEmailValidStrict(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ", ""))) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            }else if(!Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                return;
            }
            if(!_binding.btnCheck.isSelected()) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.agree_terms), WaitDialog.TYPE.ERROR);
                return;
            }


            if(Tools.isEn()){
                if(_isPassowrdType){
                    // Password requests use grant type "password" and code requests use "app";
                    // email requests go through netRegisterEmail.
                    _viewModel.netRegisterEmail(new LoginEmailNetApi()
                            .setEmail(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ", ""))
                            .setPassword(_binding.editPassword.getText().toString())
                            .setGrantType("password"));
                }else {
                    _viewModel.netRegisterEmail(new LoginEmailSmsNetApi()
                            .setEmail(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ", ""))
                            .setSmsCode(_binding.editVerification.getText().toString())
                            .setGrantType("app"));
                }
            }
            else{
                if(_isPassowrdType){
                    // Phone requests go through netRegister, with spaces removed from the number
                    // but not from the password or code.
                    _viewModel.netRegister(new LoginPassNetApi()
                            .setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))
                            .setPassword(_binding.editPassword.getText().toString())
                            .setGrantType("password"));
                }else {
                    _viewModel.netRegister(new RegisterNetApi()
                            .setPhonenumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ", ""))
                            .setSmsCode(_binding.editVerification.getText().toString())
                            .setGrantType("app"));
                }

            }



        }
    }

    /**
     * Enables login only when the identifier for the locale and the field for the current mode are
     * both non-empty; for example, a typed phone with an empty password in password mode leaves
     * the button disabled at 0.5 alpha. Only emptiness is checked here, and format checks happen
     * in loginClick.
     */
    public void checkBtnStatus(){
        if(Tools.isEn()){
            if(_isPassowrdType)
                _binding.btnLogin.setEnabled(!(_binding.editEmail.getText().toString().isEmpty() || _binding.editPassword.getText().toString().isEmpty()));
            else
                _binding.btnLogin.setEnabled(!(_binding.editEmail.getText().toString().isEmpty() || _binding.editVerification.getText().toString().isEmpty()));
        }
        else{
            if(_isPassowrdType)
                _binding.btnLogin.setEnabled(!(_binding.editPhone.getText().toString().isEmpty() || _binding.editPassword.getText().toString().isEmpty()));
            else
                _binding.btnLogin.setEnabled(!(_binding.editPhone.getText().toString().isEmpty() || _binding.editVerification.getText().toString().isEmpty()));
        }

        _binding.btnLogin.setAlpha(_binding.btnLogin.isEnabled()?1:0.5f);
    }

    @Override
    public void applyNavigationBarWorkaround() {

    }
}
