/*
 * Lets the user invite a family member by email when Tools.isEn() is true, or by phone otherwise.
 * That one check picks the visible field, the field that enables the button, the validator and the
 * FamilyAddNetApi setter. Spaces are stripped before validation and sending. When the view model's
 * getDataResult fires, the screen sets RESULT_OK and closes, and SJJKFamilyActivity answers with a
 * success tip.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyaddBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyAddNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyAddViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Objects;

public class SJJKFamilyAddActivity extends BaseActivity {

    ActivitySjjkfamilyaddBinding _binding;

    SJJKFamilyAddViewModel _viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfamilyadd);
        _binding.setPresenter(new SJJKFamilyAddActivity.FamilyAddPresenter());
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(v -> {finish();});
        _viewModel = ViewModelProviders.of(this).get(SJJKFamilyAddViewModel.class);
        _viewModel.getDataResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any emitted value counts as success; the integer itself is ignored.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // One watcher serves both fields, re-checking the button on every change.
        TextWatcher textWatcher = new TextWatcher() {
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
        _binding.editEmail.addTextChangedListener(textWatcher);
        _binding.editPhone.addTextChangedListener(textWatcher);

        // checkBtnStatus is not called here, so the button keeps its layout state until the first
        // edit.
        _binding.editEmail.setVisibility(Tools.isEn()?View.VISIBLE: View.GONE);
        _binding.editPhone.setVisibility(Tools.isEn()?View.GONE : View.VISIBLE);
    }

    public void checkBtnStatus(){
        if (Tools.isEn()){
            // Only the visible field decides; e.g. with an empty email field the button is
            // disabled at half opacity.
            _binding.btnAdd.setEnabled(!_binding.editEmail.getText().toString().isEmpty());
        }else {
            _binding.btnAdd.setEnabled(!_binding.editPhone.getText().toString().isEmpty());
        }
        _binding.btnAdd.setAlpha(_binding.btnAdd.isEnabled() ? 1f : 0.5f);
    }

    public class FamilyAddPresenter {

        public void submitClick(View v){

            if (Tools.isEn()){
                // requireNonNull throws if getText returns null; spaces are removed first, so "123
                // 456" is checked as "123456".
                if (!Tools.isEmailValidStrict(Objects.requireNonNull(_binding.editEmail.getText()).toString().replace(" ",""))){
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            }else {
                if (!Tools.isPhoneNumber(Objects.requireNonNull(_binding.editPhone.getText()).toString().replace(" ",""))){
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.ERROR);
                    return;
                }
            }

            if (Tools.isEn()){
                // The user id comes from SJJKConfig and the remark is always empty; the field is
                // read and stripped again rather than reusing the validated text.
                _viewModel.netPost(new FamilyAddNetApi().setFamilyEmailInfo(SJJKConfig.getInstance().getUserId(),"",_binding.editEmail.getText().toString().replace(" ","")));
            }else {
                _viewModel.netPost(new FamilyAddNetApi().setFamilyInfo(SJJKConfig.getInstance().getUserId(),"",_binding.editPhone.getText().toString().replace(" ","")));
            }

        }
    }
}
