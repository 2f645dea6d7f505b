/*
 * Saves the user's profile to the server and mirrors it locally, and separately pushes head data
 * for a user id to another endpoint. netSave sends the given JSON by PUT while a wait dialog
 * shows. On success it replaces the in-memory user and writes the user and an account snapshot to
 * the local database on a worker thread. It then sets 1 on netSaveResult for observers.
 */
package com.telnolia.hihealthy.sjjk.home.mine.user.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKHeadTenNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.user.m.UserNetApi;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.List;
import java.util.Map;

public class SJJKUserViewModel extends BaseViewModel {
    /**
     * Holds 1 after each successful save. A failed save leaves it untouched.
     */
    MutableLiveData<Integer> netSaveResult;

    public MutableLiveData<Integer> getNetSaveResult() {
        // Created lazily on first access, so the field stays null until some caller asks for it.
        if(netSaveResult==null){
            netSaveResult = new MutableLiveData<>();
        }
        return netSaveResult;
    }

    /**
     * Fire-and-forget: a success is only logged and a failure is ignored, so callers receive no
     * result.
     */
    public void updateTencentHead(String userId, List<Map<String, String>> list){
        EasyHttp.post(this)
                .api(new SJJKHeadTenNetApi().sjjkHeadNetApi(userId,list))
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {

                        Log.d("昵称上传腾讯",result.toJSONString());
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }

                });
    }

    /**
     * model is what gets stored locally and jo is what gets sent. They are taken separately, so
     * the caller must keep both describing the same user.
     */
    public void netSave(SJJKUserModel model, JSONObject jo) {

        WaitDialog.show(StringsUtil.getString(R.string.saving));

        EasyHttp.put(this)
                .api(new UserNetApi())
                .body(new JsonRequestBody(JSON.toJSONString(jo)))
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {

                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.save_success), WaitDialog.TYPE.SUCCESS);

                        // The in-memory user is replaced before the background database writes
                        // start.
                        SJJKConfig.getInstance().setUser(model);

                        // The inserts run off the calling thread and may still be running after
                        // observers receive 1 below.
                        new Thread(()->{

                            if (SJJKConfig.getInstance().getDb() != null) {
                                if (SJJKConfig.getInstance().getDb().userDao() != null) {
                                    SJJKConfig.getInstance().getDb().userDao().insertUser(model);
                                }
                            }

                            // The account row pairs the current session's userId and token with
                            // the saved name, phone and avatar, stamped with the current time.
                            // This is the record the account-switch list later uses to restore a
                            // session.
                            SJJKAccountModel accountModel = new SJJKAccountModel();
                            accountModel.setDate(System.currentTimeMillis());
                            accountModel.setUserId(SJJKConfig.getInstance().getUserId());
                            accountModel.setToken(SJJKConfig.getInstance().getToken());
                            accountModel.setName(model.getUsername());
                            accountModel.setPhone(model.getPhonenumber());
                            accountModel.setHead(model.getAvatar());

                            if (SJJKConfig.getInstance().getDb() != null) {
                                if (SJJKConfig.getInstance().getDb().accountDao() != null) {
                                    SJJKConfig.getInstance().getDb().accountDao().insertAccount(accountModel);
                                }
                            }

                        }).start();

                        // getNetSaveResult must have been called before a save succeeds, since the
                        // field is only created there and setValue needs it non-null.
                        netSaveResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                        // Only the exception message is shown. netSaveResult gets no value, so
                        // observers see nothing on failure.
                        TipDialogManager.getInstance().showAutoDismissDialog(e.getMessage(), WaitDialog.TYPE.ERROR);
                    }

                });

    }
}
