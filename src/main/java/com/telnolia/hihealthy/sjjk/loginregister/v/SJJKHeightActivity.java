/*
 * Reads height and weight from two ruler views and passes the SJJKRegisterModel from the "model"
 * extra on to SJJKDiseaseActivity. init loads the model and binds HeightPresenter. Its nextClick
 * writes both values into the model and starts the next step with the model in the intent.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkheightBinding;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.tools.Tools;

public class SJJKHeightActivity extends BaseActivity {

    ActivitySjjkheightBinding _binding;

    SJJKRegisterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkheight);
        _binding.setPresenter(new HeightPresenter());
        _binding.btnBack.setOnClickListener(view -> {
            finish();
        });
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");
        _binding.textHeight.setVisibility(View.VISIBLE);
        _binding.rulerHeight.setVisibility(View.VISIBLE);
        // The mark and the policy text are hidden in English and shown otherwise.
        _binding.mark.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
        _binding.textPolicy.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
    }


    public class HeightPresenter{
        public void nextClick(View view){
            // Rounds to one decimal place: a ruler value of 172.46 gives round(1724.6) = 1725, and
            // 1725 / 10.0 is 172.5. Weight is rounded the same way.
            model.setHeight(Math.round(_binding.rulerHeight.getselectedValue() * 10) / 10.0);
            model.setWeight(Math.round(_binding.rulerWeight.getselectedValue() * 10) / 10.0);

            Intent intent = new Intent(mContext, SJJKDiseaseActivity.class);
            intent.putExtra("model",model);
            startActivity(intent);
        }
        /**
         * Opens the agreement page with the tapped view's tag as its type.
         */
        public void agreementClick(View view){
            Intent intent = new Intent(SJJKHeightActivity.this, SJJKAgreementActivity.class);
            intent.putExtra("type", view.getTag().toString());
            startActivity(intent);
        }

    }

}
