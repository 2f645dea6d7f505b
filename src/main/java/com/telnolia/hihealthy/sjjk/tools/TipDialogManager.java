/*
 * Shows a tip dialog and closes it automatically three seconds later, using a single shared close
 * task posted to a main-thread handler. Each new show cancels the pending close first, so the
 * newest tip always gets the full delay. dismissNow cancels the timer and closes straight away.
 */
package com.telnolia.hihealthy.sjjk.tools;

import android.os.Handler;
import android.os.Looper;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class TipDialogManager {
    private static TipDialogManager instance;
    private boolean isDialogShowing = false;
    private Handler handler;
    private Runnable dismissRunnable;

    private TipDialogManager() {
        // Binding to the main looper makes the delayed close run on the UI thread, whichever
        // thread asked for the tip.
        handler = new Handler(Looper.getMainLooper());
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                TipDialog.dismiss();
                isDialogShowing = false;
            }
        };
    }

    public static synchronized TipDialogManager getInstance() {
        if (instance == null) {
            instance = new TipDialogManager();
        }
        return instance;
    }

    public void showAutoDismissDialog(String message, WaitDialog.TYPE type) {
        // 首先取消之前的延时关闭任务
        handler.removeCallbacks(dismissRunnable);

        // 显示对话框
        TipDialog.show(message, type);
        isDialogShowing = true;

        // 设置3秒后自动关闭
        handler.postDelayed(dismissRunnable, 3000);
    }

    /**
     * The flag only tracks tips shown through this manager; a TipDialog closed elsewhere leaves it
     * true until the timer fires.
     */
    public boolean isDialogShowing() {
        return isDialogShowing;
    }

    public void dismissNow() {
        handler.removeCallbacks(dismissRunnable);
        if (isDialogShowing) {
            TipDialog.dismiss();
            isDialogShowing = false;
        }
    }
}
