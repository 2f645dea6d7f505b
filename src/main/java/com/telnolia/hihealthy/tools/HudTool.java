/*
 * Puts two progress-dialog libraries behind one set of calls. Success and error tips first close
 * any WaitDialog, then show an auto-dismissing tip through TipDialogManager. show() opens an
 * SVProgressHUD on an activity taken from ActivityListManager, showWithStatus opens a WaitDialog
 * instead, and dismiss closes both kinds.
 */
package com.telnolia.hihealthy.tools;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class HudTool {

    /**
     * Assigned only by show(), so it stays null until then; dismiss checks for that.
     */
    private SVProgressHUD _hud;

    public void showSuccessWithStatus(String msg){
        WaitDialog.dismiss();
        TipDialogManager.getInstance().showAutoDismissDialog(msg, WaitDialog.TYPE.SUCCESS);
    }

    public void showErrorWithStatus(String msg){
        WaitDialog.dismiss();
        TipDialogManager.getInstance().showAutoDismissDialog(msg, WaitDialog.TYPE.ERROR);
    }

    /**
     * Uses SVProgressHUD, not WaitDialog; dismiss() closes both.
     */
    public void show(){
        // Fall back to the secondary activity lookup when no current activity is known
        _hud = new SVProgressHUD(ActivityListManager.currentActivity() == null
                ? ActivityListManager.resumedOrNewestActivity()
                : ActivityListManager.currentActivity());
        _hud.show();
    }

    public void showWithStatus(String msg){
        WaitDialog.show(msg);
    }

    public void dismiss(){
        WaitDialog.dismiss();
        if(_hud!=null){
            _hud.dismiss();
        }
    }
}
