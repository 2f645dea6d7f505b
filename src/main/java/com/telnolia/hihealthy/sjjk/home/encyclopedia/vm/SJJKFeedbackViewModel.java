/*
 * Uploads a feedback image and submits feedback, reporting outcomes to observers through two
 * LiveData holders. uploadImage shows a wait dialog and sends the file with the token through
 * RetrofitServiceManager. On success it pulls the server's ossId out of the JSON reply into
 * dataResult; on failure it shows a tip dialog instead. netFeedBack posts the given API object
 * through EasyHttp and sets feedBackResult to 1 on success. The getters create the holders lazily
 * and the callbacks write to the fields directly, so a caller gets each holder through its getter
 * before starting the matching request.
 */
package com.telnolia.hihealthy.sjjk.home.encyclopedia.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.m.SJJKFeedBackNetApi;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SJJKFeedbackViewModel extends BaseViewModel {

    /**
     * Carries the uploaded image's ossId, or an empty string after a transport failure; null until
     * getDataResult is first called.
     */
    MutableLiveData<String> dataResult;
    /**
     * Set to 1 when a feedback post succeeds; null until getFeedBackResult is first called.
     */
    MutableLiveData<Integer> feedBackResult;

    public MutableLiveData<String> getDataResult() {
        if (dataResult == null) {
            dataResult = new MutableLiveData<>();
        }
        return dataResult;
    }

    public MutableLiveData<Integer> getFeedBackResult() {
        if (feedBackResult == null) {
            feedBackResult = new MutableLiveData<>();
        }
        return feedBackResult;
    }

    public void uploadImage(File file, String token) {
        WaitDialog.show(StringsUtil.getString(R.string.submitting));
        RetrofitServiceManager.getInstance().uploadFile(file, token, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The wait dialog is dismissed first so it closes on every path, including one
                // that ends in the catch.
                try {
                    WaitDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A null body, a reply that is not JSON, or one without a data object
                        // throws here, and the catch shows the same upload-failed tip.
                        String responseString = response.body().string();
                        Log.d("上传图片", responseString);
                        JSONObject jsonObject = JSONObject.parseObject(responseString);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String ossId = jsonData.getString("ossId");
                        dataResult.setValue(ossId);
                    } else {
                        // A non-2xx status posts nothing to dataResult; only the warning tip
                        // appears.
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.image_upload_failed), WaitDialog.TYPE.WARNING);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.image_upload_failed), WaitDialog.TYPE.WARNING);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                WaitDialog.dismiss();
                Log.d("上传图片", String.valueOf(t.getMessage()));

                // Posting an empty string lets observers tell a transport failure apart from a
                // success, which carries the server's ossId.
                dataResult.setValue("");

                // An unresolvable host, a refused connection, a timeout, or an "unreachable"
                // message all map to the localized network-error warning; any other throwable
                // shows its raw message as an error.
                if (t instanceof UnknownHostException || t instanceof ConnectException
                        || t instanceof SocketTimeoutException
                        || (t.getMessage() != null && t.getMessage().contains("Network is unreachable"))) {
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
                } else {
                    TipDialogManager.getInstance().showAutoDismissDialog(t.getMessage(), WaitDialog.TYPE.ERROR);
                }
            }
        });
    }

    public void netFeedBack(SJJKFeedBackNetApi feedBackNetApi) {
        EasyHttp.post(this)
                .api(feedBackNetApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        // The value is always 1, so observers react to each successful post rather
                        // than to the number itself.
                        feedBackResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }
                });
    }

}
