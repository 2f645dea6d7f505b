package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkencyclopediaBinding;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKCustomerServiceActivity;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKQuickGuideActivity;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * Encyclopedia hub: a search box that opens the FAQ search, four tiles (sensor, app, operation
 * guide, report interpretation), the video guide, customer service and feedback.
 */
public class SJJKEncyclopediaActivity extends BaseActivity {

    ActivitySjjkencyclopediaBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkencyclopedia);
        _binding.setPresenter(new Presenter());
        _binding.btnBack.setOnClickListener(v -> finish());
        init();
    }

    @Override
    public void init() {
        super.init();
        // The box only leads to the search screen, which has its own input, so it never takes
        // focus here.
        _binding.editSearch.setFocusable(false);
        _binding.editSearch.setOnClickListener(v -> startActivity(new Intent(mContext, SJJKSearchHelpActivity.class)));
    }

    /**
     * Bound to the layout: tile 1 testerClick, tile 2 appClick, tile 3 operateClick, tile 4
     * interpretClick, the video row videoClick, customerCon customerClick, opinionCon feedbackClick.
     */
    public class Presenter {
        public void testerClick(View view) {
            startActivity(new Intent(mContext, SJJKAboutTesterActivity.class));
        }

        public void appClick(View view) {
            startActivity(new Intent(mContext, SJJKAboutAppActivity.class));
        }

        public void operateClick(View view) {
            startActivity(new Intent(mContext, SJJKOperateActivity.class));
        }

        public void interpretClick(View view) {
            startActivity(new Intent(mContext, SJJKInterpretActivity.class));
        }

        public void videoClick(View view) {
            // The video streams from the network, so it is opened only with a connection, as on
            // the monitor page.
            if (!Tools.isNetworkConnected(mContext)) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
                return;
            }
            startActivity(new Intent(mContext, SJJKQuickGuideActivity.class));
        }

        public void customerClick(View view) {
            // In English, a notice with a single confirm button is shown instead, as on the
            // assistant page.
            if (Tools.isEn()) {
                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.warm_tips))
                        .titleColorRes(R.color.textblack2)
                        .content(mContext.getString(R.string.not_connect_backend))
                        .contentColorRes(R.color.textblack2)
                        .negativeText(mContext.getString(R.string.confirm))
                        .negativeColorRes(R.color.textblack2)
                        .show();
                dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            } else {
                startActivity(new Intent(mContext, SJJKCustomerServiceActivity.class));
            }
        }

        public void feedbackClick(View view) {
            startActivity(new Intent(mContext, SJJKFeedbackActivity.class));
        }
    }
}
