/*
 * Stand-in for SVProgressHUD (com.bigkoo.svprogresshud, not served by any registry): a small
 * non-cancelable dialog built in code with a spinner and an optional status text.
 * showErrorWithStatus shows only the text and closes itself after a moment. Nothing is shown
 * when the context is missing or its activity is finishing.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Unlike the library, which lays its HUD over the activity's content view and shows an error icon
 * for showErrorWithStatus, this class opens a plain Dialog and shows only the status text for
 * errors.
 */
public class SVProgressHUD {

    private static final long ERROR_SHOW_MS = 1500;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;
    private ProgressBar mProgress;
    private TextView mStatus;

    public SVProgressHUD(Context context) {
        mContext = context;
    }

    public void show() {
        showInternal(null, true);
    }

    public void showWithStatus(String status) {
        showInternal(status, true);
    }

    public void showErrorWithStatus(String status) {
        if (showInternal(status, false)) {
            mHandler.postDelayed(this::dismiss, ERROR_SHOW_MS);
        }
    }

    public void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private boolean showInternal(String status, boolean spinner) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return false;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog == null) {
            createDialog();
        }
        mProgress.setVisibility(spinner ? View.VISIBLE : View.GONE);
        mStatus.setText(status);
        mStatus.setVisibility(status != null && !status.isEmpty() ? View.VISIBLE : View.GONE);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return true;
    }

    private void createDialog() {
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                mContext.getResources().getDisplayMetrics()));
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        mProgress = new ProgressBar(mContext);
        mStatus = new TextView(mContext);
        mStatus.setGravity(Gravity.CENTER);
        box.addView(mProgress);
        box.addView(mStatus);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(box);
    }
}
