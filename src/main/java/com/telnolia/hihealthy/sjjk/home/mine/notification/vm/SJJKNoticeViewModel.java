/*
 * Keeps an editable copy of the notification settings and posts it to the server as JSON. After
 * the server accepts it, the code copies the values into SJJKConfig and the noticedb table and
 * sets saveSuccess. Call getDataModel before netPost, because netPost posts the field that
 * getDataModel fills.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.vm;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.NoticeNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class SJJKNoticeViewModel extends BaseViewModel {
    MutableLiveData<Integer> saveSuccess = new MutableLiveData<>();

    public MutableLiveData<Integer> getSaveSuccess() {
        return saveSuccess;
    }

    private SJJKNoticeModel dataModel;

    public SJJKNoticeModel getDataModel() {
        if (dataModel == null) {
            // A JSON round trip makes a deep copy, so edits to this object leave SJJKConfig's
            // settings untouched until a save succeeds.
            dataModel =
                    JSON.parseObject(JSON.toJSONString(SJJKConfig.getInstance().getNotices()),
                            SJJKNoticeModel.class);
        }
        return dataModel;
    }

    public void netPost() {
        WaitDialog.show(StringsUtil.getString(R.string.saving));
        EasyHttp.post(this).api(new NoticeNetApi()).body(new JsonRequestBody(JSON.toJSONString(dataModel))).request(new OnHttpListener<Object>() {
            @Override
            public void onHttpSuccess(Object result) {
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.save_success),
                        WaitDialog.TYPE.SUCCESS);
                saveSuccess.setValue(1);
                String s = JSON.toJSONString(dataModel);
                // A separate copy goes into SJJKConfig, so later edits to dataModel do not reach
                // the stored settings.
                SJJKConfig.getInstance().setNotices(JSON.parseObject(s, SJJKNoticeModel.class));
                (new Thread(() -> {
                    SJJKConfig.getInstance().getDb().noticeDao().insertNotice(dataModel);
                })).start();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // On failure the code only shows the error text, and dataModel keeps its edits.
                TipDialogManager.getInstance().showAutoDismissDialog(throwable.getMessage(),
                        WaitDialog.TYPE.ERROR);
            }
        });
    }
}
