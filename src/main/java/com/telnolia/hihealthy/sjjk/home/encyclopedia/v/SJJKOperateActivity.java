/*
 * Shows a screen whose only behaviour is a back button that closes it and a Presenter click that
 * opens a notice dialog. The dialog has a title, a message and a single acknowledge button.
 */
package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkoperateBinding;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class SJJKOperateActivity extends BaseActivity {

    ActivitySjjkoperateBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkoperate);
        _binding.setPresenter(new Presenter());
        _binding.btnBack.setOnClickListener(v -> {
            finish();
        });
        init();
    }

    @Override
    public void init() {
        super.init();
    }

    public class Presenter{
        public void wearDetailsClick(View view){
            // The builder gives only negative text, so the acknowledge button is the only labelled
            // action, and show() returns the dialog already displayed.
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.warm_tips))
                    .titleColorRes(R.color.textblack2)
                    .content(mContext.getString(R.string.feature_not_available))
                    .contentColorRes(R.color.textblack2)
                    .negativeText(mContext.getString(R.string.acknowledge))
                    .negativeColorRes(R.color.textblack2)
                    .show();
            // Turns off the default all-caps on the action buttons, so labels appear exactly as
            // written in the string resources.
            dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        }
    }
}
