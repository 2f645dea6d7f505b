/*
 * One registration step collects a display name, an optional birth date and a gender into the
 * SJJKRegisterModel passed in under the "model" extra, then forwards it to SJJKHeightActivity. The
 * bound NamePresenter handles every click: dateClick fills the birth button's text, genderClick
 * writes the sex code into the model, and nextClick validates the name and date text before
 * copying them into the model.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjknameBinding;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Date;
import java.util.Locale;

public class SJJKNameActivity extends BaseActivity {

    ActivitySjjknameBinding _binding;
    SJJKRegisterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The override does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkname);
        _binding.setPresenter(new NamePresenter());
        // The launching screen must supply the model under "model". If it is missing, the setSex
        // call below throws.
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");
        // Sex defaults to 0 until a gender button is tapped.
        model.setSex(0);
        // The mark and policy text are shown only when Tools.isEn() is false.
        _binding.mark.setVisibility(Tools.isEn()? View.GONE: View.VISIBLE);
        _binding.textPolicy.setVisibility(Tools.isEn()? View.GONE: View.VISIBLE);
    }

    @Override
    public void applyNavigationBarWorkaround() {

    }

    public class NamePresenter{
        public void nextClick(View view){
            if(_binding.editName.getText().toString().isEmpty() || _binding.btnBirth.getText().toString().isEmpty()){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.complete_info_reminder),
                        WaitDialog.TYPE.ERROR);
                return;
            }
            if (Tools.containsNonEnglishOrChinese(_binding.editName.getText().toString())){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.alarm_name_set),
                        WaitDialog.TYPE.WARNING);
                return;
            }
            // A birth button that still shows the optional hint counts as no date, so the birthday
            // is stored as "" rather than as the hint text.
            boolean notSet = mContext.getString(R.string.optional_hint).equals(_binding.btnBirth.getText().toString());
            // The same entered name becomes both the username and the real name.
            model.setUsername(_binding.editName.getText().toString());
            model.setRealname(_binding.editName.getText().toString());
            model.setBirthday(notSet ? "" : _binding.btnBirth.getText().toString());
            Intent nextIntent = new Intent(mContext, SJJKHeightActivity.class);
            nextIntent.putExtra("model", model);
            startActivity(nextIntent);
        }

        public void dateClick(View view){
            LWJDatePicker.showDatePicker(mContext, _binding.btnBirth.getText().toString(), "yyyy-MM-dd",
                    new LWJDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day,int h, int m) {
                            // The picked date and time are zero-padded into the same pattern used
                            // for the current time, so timeCompare compares like with like. For
                            // example, 1990, 3, 7, 0, 0 becomes "1990-03-07 00:00:00".
                            String choice = String.format(Locale.CHINA,
                                    "%d-%02d-%02d %02d:%02d:00",
                                    year, month, day,h,m);
                            String current = Tools.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss");

                            // A result of 3 is the case rejected here with the future-date toast.
                            // The button text is then left unchanged.
                            if(Tools.timeCompare(current,choice,"yyyy-MM-dd HH:mm:ss") == 3){
                                Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The stored text is not zero-padded. For example, 1990-3-7 is
                            // written, and this text is later handed back to the picker as its
                            // starting value.
                            _binding.btnBirth.setText(year + "-" + month + "-" + day);
                        }
                    }, false);
        }

        public void genderClick(View view){
            // All three buttons are re-enabled and then only the tapped one is disabled, so the
            // disabled button marks the current choice. The view must be an LWJBaseBtn.
            _binding.btnMan.setEnabled(true);
            _binding.btnWoman.setEnabled(true);
            _binding.btnOther.setEnabled(true);
            ((LWJBaseBtn)view).setEnabled(false);
            // The button's tag must be a numeric string. The sex code is the tag minus 100, so a
            // tag of "101" gives 1. A non-numeric tag throws NumberFormatException.
            model.setSex(Integer.parseInt(view.getTag().toString()) - 100);
        }

        public void agreementClick(View view){
            Intent i = new Intent(SJJKNameActivity.this, SJJKAgreementActivity.class);
            // The tapped view's tag is passed on as "type", so each agreement link selects its
            // document through its tag.
            i.putExtra("type",view.getTag().toString());
            startActivity(i);
        }
    }
}
