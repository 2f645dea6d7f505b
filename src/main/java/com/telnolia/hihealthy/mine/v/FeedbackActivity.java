/*
 * Collects free-text feedback and submits it through FeedbackVM, then reacts to the outcome by
 * observing the view model's NetModel result. The submit button trims the text and rejects empty
 * input before calling netPost. The observer then either confirms and closes the page, or shows
 * the returned error and leaves the text in place for another try.
 */
package com.telnolia.hihealthy.mine.v;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.databinding.ActivityFeedbackBinding;
import com.telnolia.hihealthy.mine.vm.FeedbackVM;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    ActivityFeedbackBinding mBinding;
    FeedbackVM mVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        ViewGroup root = (ViewGroup) mBinding.getRoot();
        TextView title = root.findViewById(R.id.title);
        title.setText("意见反馈");
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final EditText editContent = root.findViewById(R.id.edit_content);
        Button btnSubmit = root.findViewById(R.id.btn_submit);

        // The ViewModel is scoped to this activity, so it survives configuration changes, and the
        // observer below is attached again to the same LiveData each time.
        mVM = ViewModelProviders.of(this).get(FeedbackVM.class);
        mVM.getNetTag().observe(this, new Observer<NetModel>() {
            @Override
            public void onChanged(NetModel netModel) {
                // A null error means success; any non-null message, even an empty one, is treated
                // as a failure.
                if (netModel.error == null) {
                    Config.hud.showSuccessWithStatus("提交成功");
                    finish();
                } else {
                    Config.hud.showErrorWithStatus(netModel.error);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input made only of spaces or line breaks count as empty.
                String text = editContent.getText().toString().trim();
                if (text.length() == 0) {
                    Config.hud.showErrorWithStatus("请输入反馈内容");
                    return;
                }
                // The second argument is passed as null. The result arrives through the observer
                // above, not as a return value.
                mVM.netPost(text, null);
            }
        });
    }
}
