/*
 * Confirms account deletion: it shows the saved phone (masked) or email, depending on the
 * language, and asks the user for a verification code. It then sends that code with the same
 * identifier to delete the account. When the view model reports a delete result, it clears the
 * saved session, the device setting, the user config and the local database rows for the phone.
 * After a success tip, it opens login and closes the task. onCreate reads phone and email before
 * calling init, because init and the presenter both use them.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjklogoffsureBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeleteAccountNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKAccountSwitchViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKUpdatePasswordViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.EmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class SJJKLogoffSureActivity extends BaseActivity {

    ActivitySjjklogoffsureBinding _binding;
    SJJKAccountSwitchViewModel _accountViewModel;
    SJJKUpdatePasswordViewModel _viewModel;
    String phone;
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjklogoffsure);
        _binding.setPresenter(new Presenter());
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        // A missing key defaults to an empty string, so the isEmpty checks below never see null.
        phone = pref.getString("phone", "");
        email = pref.getString("email", "");
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(v -> finish());
        // For "13812345678" the regex keeps the first 3 and last 4 digits, giving "138****5678".
        // If the text has no run of 11 digits, it is shown unchanged.
        if (!phone.isEmpty() && !Tools.isEn())
            _binding.phoneNumber.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        // If the language is English but no email is saved, the field keeps its layout text.
        if (!email.isEmpty() && Tools.isEn())
            _binding.phoneNumber.setText(email);

        _viewModel = ViewModelProviders.of(this).get(SJJKUpdatePasswordViewModel.class);
        // The emitted Integer is ignored. Any value opens the account screen with the
        // isUpdatePassWord flag.
        _viewModel.getNetUpdateResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Intent intent = new Intent(SJJKLogoffSureActivity.this, SJJKAccountActivity.class);
                intent.putExtra("isUpdatePassWord", true);
                startActivity(intent);
            }
        });
        _viewModel.getNetDeleteResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The session is cleared for any emitted value, whatever the Integer holds.
                SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.remove("token");
                editor.remove("device");
                editor.apply();
                SJJKConfig.getInstance().setDevice(null);
                SJJKConfig.clearUser(SJJKLogoffSureActivity.this);
                _accountViewModel = ViewModelProviders.of(SJJKLogoffSureActivity.this).get(SJJKAccountSwitchViewModel.class);
                // Rows are deleted by phone, even in English mode, where the account was deleted
                // by email.
                _accountViewModel.deleteDbData(phone);
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.account_deletion_success), WaitDialog.TYPE.SUCCESS);
                Handler handler = new Handler(Looper.getMainLooper());
                // The one-second delay leaves the success tip visible. finishAffinity then closes
                // the activities of this task, so Back cannot return to logged-in screens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SJJKLogoffSureActivity.this, SJJKLoginActivity.class));
                        finishAffinity();
                    }
                }, 1000);//1秒的延迟时间

            }
        });
    }

    public class Presenter {

        public void logoffClick(View view) {
            // An empty code stops here with an error tip, before any request is sent.
            if (_binding.editVerification.getText().toString().isEmpty()) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_verification_code), WaitDialog.TYPE.ERROR);
                return;
            }
            // The language must choose the same identifier as smsClick did, or the code will not
            // match the account.
            if (Tools.isEn()) {
                _viewModel.deleteAccount(new SJJKDeleteAccountNetApi().setDeleteEmailNetApi(email, _binding.editVerification.getText().toString()));
            } else
                _viewModel.deleteAccount(new SJJKDeleteAccountNetApi().setDeleteAccountNetApi(phone, _binding.editVerification.getText().toString()));
        }

        public void smsClick(View view) {
            // The clicked view is assumed to be a VerificationCodeButton. Its countdown starts
            // before the request is made, whatever the request's outcome.
            VerificationCodeButton smsButton = (VerificationCodeButton) view;
            smsButton.startCountDown();
            if (Tools.isEn()) {
                _viewModel.netEmail(new EmailNetApi().setDeletePassword(email));
            } else
                _viewModel.netSms(new SmsNetApi().setDeletePassword(phone));

        }
    }
}
