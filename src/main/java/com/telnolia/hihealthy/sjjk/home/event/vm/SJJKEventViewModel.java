/*
 * Holds the list of event records being edited, posts that list as JSON to the event endpoint, and
 * uploads image files. Callers edit the list returned by getData in place and then call netPost,
 * which serializes that same list. A reply whose code is 200 sets the result LiveData to 1 and
 * broadcasts an SJJKEventMessage on the default EventBus. uploadImages reports the url of each
 * uploaded file through its own callback and shows a warning or error dialog on failure.
 */
package com.telnolia.hihealthy.sjjk.home.event.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.event.m.EventNetApi;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventMessage;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SJJKEventViewModel extends BaseViewModel {

    List<SJJKEventModel> data = new ArrayList<>();
    /**
     * Created lazily by getNetPostResult; netPost writes to this field directly, so the getter has
     * to be called before a post succeeds.
     */
    MutableLiveData<Integer> netPostResult;
    public MutableLiveData<Integer> getNetPostResult() {
        if(netPostResult == null){
            netPostResult = new MutableLiveData<>();
        }
        return netPostResult;
    }

    /**
     * Guarantees at least one blank record so the form always has an entry to bind, and returns
     * the live list itself.
     */
    public List<SJJKEventModel> getData() {
        if(data.isEmpty()){
            data.add(new SJJKEventModel());
        }
        return data;
    }

    public void netPost(){

        // The whole list is sent as a JSON array, including any blank record added by getData.
        String postBody = JSON.toJSONString(data);

        EasyHttp.post(this).api(new EventNetApi()).body(new JsonRequestBody(postBody)).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {

                // Only code 200 counts as success; any other code, or a transport failure, leaves
                // the LiveData and EventBus untouched.
                if(result.getIntValue("code")==200){
                    netPostResult.setValue(1);
                    EventBus.getDefault().post(new SJJKEventMessage());
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });

    }

    /**
     * onSuccess gets the urls in the order the server lists them; failures are always reported
     * with an empty message.
     */
    public interface UploadCallback {
        void onSuccess(String[] imagePaths);
        void onFailure(String errorMessage);
    }

    public void uploadImages(File[] images, String childToken, UploadCallback callback) {

        RetrofitServiceManager.getInstance().uploadFiles(images, childToken, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        // The body is read once into a string for logging and parsing; a null
                        // body, invalid JSON or a missing "data" array throws and ends in the
                        // catch below.
                        String resultJOSN = response.body().string();
                        Log.d("上传图片",resultJOSN);
                        JSONArray array = JSONObject.parseObject(resultJOSN).getJSONArray("data");
                        List<String> arrayList = new ArrayList<>();
                        for(int i=0;i<array.size();i++){
                            // Each element must be an object; a missing "url" key adds null to the
                            // result.
                            JSONObject object = array.getJSONObject(i);
                            String path = object.getString("url");
                            arrayList.add(path);
                        }
                        String[] result = arrayList.toArray(new String[0]);
                        callback.onSuccess(result);
                    }else{
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.image_upload_failed), WaitDialog.TYPE.WARNING);
                        callback.onFailure("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.image_upload_failed), WaitDialog.TYPE.WARNING);
                    callback.onFailure("");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                WaitDialog.dismiss();
                Log.d("上传图片", String.valueOf(t.getMessage()));
                // An unknown host, refused connection, timeout or unreachable-network message gets
                // the localized network warning; anything else shows the raw exception message as
                // an error.
                boolean isNetworkError = t instanceof UnknownHostException ||
                        t instanceof ConnectException ||
                        t instanceof SocketTimeoutException ||
                        (t.getMessage() != null && t.getMessage().contains("Network is unreachable"));

                callback.onFailure("");
                if(isNetworkError){
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
                }else{
                    TipDialogManager.getInstance().showAutoDismissDialog(t.getMessage(), WaitDialog.TYPE.ERROR);
                }
            }
        });
    }

}
