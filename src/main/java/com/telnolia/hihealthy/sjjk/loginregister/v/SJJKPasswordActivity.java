/*
 * The password-setting registration step checks two password fields as the user types, asks
 * SJJKLoginViewModel to save the password, and then moves on to SJJKNameActivity with the same
 * SJJKRegisterModel. init must run first: it binds the layout, obtains the view model, and reads
 * the "model" extra, which must be present. Live warnings appear as text changes, and sureClick
 * repeats the same checks with dialogs before making the request. The observer on getNetPassword
 * and skipClick both open the name screen, so the user can continue either after a save or without
 * setting a password.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Intent;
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

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkpasswordBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.SetPassWordNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class SJJKPasswordActivity extends BaseActivity {

    ActivitySjjkpasswordBinding _binding;
    SJJKLoginViewModel _viewModel;
    SJJKRegisterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjjkpassword);
        init();
    }
    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkpassword);

        _binding.setPresenter(new PasswordPresenter());
        // ViewModelProviders.of(this) ties the view model to this activity, so the observer below
        // follows the activity's lifecycle.
        _viewModel = ViewModelProviders.of(this).get(SJJKLoginViewModel.class);
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");
        // The user id is read from the SJJKConfig singleton and stored in the model, so it travels
        // on to the following screens even if the password step is skipped.
        model.setUserId(SJJKConfig.getInstance().getUserId());

        _binding.editPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The requirement hint under the first field is shown whenever its text fails
                // Tools.isValidInput, and hidden once it passes.
                if (!Tools.isValidInput(s.toString())){
                    _binding.textPasswordTitle.setVisibility(View.VISIBLE);
                }else {
                    _binding.textPasswordTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        _binding.editPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match hint is driven only by edits to the second field. It stays visible
                // while either field is empty or the two differ, and hides only when both are
                // non-empty and equal.
                if (_binding.editPassword1.getText().toString().isEmpty() || _binding.editPassword2.getText().toString().isEmpty()){
                    _binding.textPasswordTitle1.setVisibility(View.VISIBLE);
                    return;
                }else if (!_binding.editPassword1.getText().toString().equals(_binding.editPassword2.getText().toString())){
                    _binding.textPasswordTitle1.setVisibility(View.VISIBLE);
                }else {
                    _binding.textPasswordTitle1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Every value delivered by getNetPassword moves the flow to the name screen. The Integer
        // itself is never inspected.
        _viewModel.getNetPassword().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Intent i = new Intent(mContext,SJJKNameActivity.class);
                i.putExtra("model", model);
                startActivity(i);
            }
        });
    }

    @Override
    public void applyNavigationBarWorkaround() {

    }

    public class PasswordPresenter{
        /**
         * The button's selected state doubles as the visibility flag: selected shows plain text
         * with the open-eye icon, and unselected masks it.
         */
        public void eyeClick1(View view) {
            ImageButton ib = (ImageButton) view;
            ib.setSelected(!ib.isSelected());
            ib.setImageResource(ib.isSelected() ? R.mipmap.eye : R.mipmap.eye_no);

            // The cursor position is read before the transformation method changes and restored
            // afterwards, so the caret stays where the user was typing.
            int selection = _binding.editPassword1.getSelectionStart();
            _binding.editPassword1.setTransformationMethod(ib.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            _binding.editPassword1.setSelection(selection);
        }

        public void eyeClick2(View view) {
            ImageButton ib = (ImageButton) view;
            ib.setSelected(!ib.isSelected());
            ib.setImageResource(ib.isSelected() ? R.mipmap.eye : R.mipmap.eye_no);

            int selection = _binding.editPassword2.getSelectionStart();
            _binding.editPassword2.setTransformationMethod(ib.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            _binding.editPassword2.setSelection(selection);
        }
        /**
         * The checks run in order: the first password must be non-empty and valid, then both
         * fields must be non-empty, then they must match. Empty fields and a mismatch show the
         * same hint. Only when all checks pass is setPassword called, with the first field's text
         * and the user id from SJJKConfig.
         */
        public void sureClick(View view){

            if (_binding.editPassword1.getText().toString().isEmpty() || !Tools.isValidInput(_binding.editPassword1.getText().toString())){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.password_requirement),
                        WaitDialog.TYPE.ERROR);
                return;
            }
            if (_binding.editPassword1.getText().toString().isEmpty() || _binding.editPassword2.getText().toString().isEmpty()){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_password_hint),
                        WaitDialog.TYPE.ERROR);
                return;
            }else if (!_binding.editPassword1.getText().toString().equals(_binding.editPassword2.getText().toString())){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.input_password_hint),
                        WaitDialog.TYPE.ERROR);
                return;
            }
            //设置密码
            _viewModel.setPassword(new SetPassWordNetApi()
                    .setNewPassword(_binding.editPassword1.getText().toString())
                    .setUserId(SJJKConfig.getInstance().getUserId()));
        }
        /**
         * The name screen is opened without any password request, carrying the model with the user
         * id set in init.
         */
        public void skipClick(View view){
            Intent i = new Intent(mContext,SJJKNameActivity.class);
            i.putExtra("model",model);
            startActivity(i);
        }
    }
}
