/*
 * Collects the diabetes type and the diagnosis date for the SJJKRegisterModel. init reads the
 * model and presets type 5, and the layout calls the bound DiseasePresenter for every interaction.
 * diseaseClick derives the type from the tapped button's tag and shows or hides the date row. The
 * date picker checks a pick against the current time and the stored birthday. nextClick copies the
 * date label into the model before starting the hospital step.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkdiseaseBinding;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Date;
import java.util.Locale;

/**
 * Registration step for diabetes type and diagnosis date. It takes the SJJKRegisterModel from the
 * "model" extra and passes it on to SJJKHospitalActivity.
 */
public class SJJKDiseaseActivity extends BaseActivity {

    ActivitySjjkdiseaseBinding _binding;

    SJJKRegisterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkdisease);
        // The layout's click bindings call DiseasePresenter methods by name, so renaming a method
        // means updating the layout too.
        _binding.setPresenter(new DiseasePresenter());
        _binding.btnBack.setOnClickListener(view -> {
            finish();
        });


        // The model arrives serialized inside the intent, so this screen edits its own copy.
        // Changes reach later steps only through the extra that nextClick passes on.
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");
        // Type 5 is the default before any button is tapped; diseaseClick treats 5 as the case
        // with no date row shown.
        model.setDiabetesType(5);

        // The mark and the policy text are hidden when the app runs in English.
        _binding.mark.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
        _binding.textPolicy.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
    }

    public class DiseasePresenter{
        public void nextClick(View view){
            // Stores the button's label as it stands, including while type 5 hides the date row.
            model.setDiagnoseTime(_binding.btnDate.getText().toString());

            Intent intent = new Intent(mContext, SJJKHospitalActivity.class);
            intent.putExtra("model",model);
            startActivity(intent);
        }
        public void dateClick(View view){
            // Opens the picker at the date currently shown on the button, parsed as "yyyy-MM-dd".
            LWJDatePicker.showDatePicker(mContext, _binding.btnDate.getText().toString(), "yyyy-MM-dd", new LWJDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int hour, int minute) {
                    // 拼接日期时间字符串
                    String selectedDateTime = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:00",
                            year, month, day, hour, minute);
                    // For a pick of 2023, 4, 9, 8:05, selectedDateTime above reads "2023-04-09
                    // 08:05:00", which is compared with now in the same pattern.
                    String dateStr = Tools.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss");
                    // A result of 3 is treated as the pick lying after now; the pick is rejected
                    // with a toast and the label stays unchanged.
                    if(Tools.timeCompare(dateStr,selectedDateTime,"yyyy-MM-dd HH:mm:ss")==3){
                        Toast.makeText(mContext,mContext.getString(R.string.future_date_warning),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(model.getBirthday()!=null){
                        // A result of 1, with the birthday first, is treated as the pick lying
                        // before birth. This comparison uses only the date part.
                        if(Tools.timeCompare(model.getBirthday(),selectedDateTime,"yyyy-MM-dd")==1){
                            Toast.makeText(mContext,mContext.getString(R.string.diagnosis_date_before_birth_error),Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The label is written without zero padding, for example "2023-4-9", and
                    // nextClick stores that exact string.
                    _binding.btnDate.setText(year+"-"+month+"-"+day);
                }
            },false);
        }
        public void diseaseClick(View view){
            // Re-enables every LWJBaseBtn child of main and then disables the tapped one, so the
            // disabled button marks the current choice.
            for (int p = 0; p<_binding.main.getChildCount(); p++){
                if (_binding.main.getChildAt(p) instanceof LWJBaseBtn){
                    ((LWJBaseBtn)_binding.main.getChildAt(p)).setEnabled(true);
                }
            }
            ((LWJBaseBtn)view).setEnabled(false);

            // Button tags are offset by 100: tag "103" gives type 3 and "105" gives 5. A tag that
            // is not numeric makes parseInt throw.
            model.setDiabetesType(Integer.parseInt(view.getTag().toString())-100);

            // Type 5 hides the date button and its heading; any other type shows them.
            if(model.getDiabetesType()==5){
                _binding.btnDate.setVisibility(View.GONE);
                _binding.textTime.setVisibility(View.GONE);
            }
            else{
                _binding.btnDate.setVisibility(View.VISIBLE);
                _binding.textTime.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The tapped view's tag becomes the agreement type, the same values
         * PrivacyDialogFragment.agreementClick uses.
         */
        public void agreementClick(View view){
            Intent intent = new Intent(SJJKDiseaseActivity.this, SJJKAgreementActivity.class);
            intent.putExtra("type", view.getTag().toString());
            startActivity(intent);
        }
    }

}
