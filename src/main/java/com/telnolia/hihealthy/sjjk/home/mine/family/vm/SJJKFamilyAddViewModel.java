/*
 * Sends the contact described by a FamilyAddNetApi as an HTTP POST through EasyHttp. On success it
 * logs the response and sets 1 on the LiveData returned by getDataResult. A failed request leaves
 * that LiveData unchanged.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyAddNetApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

/*
    添加联系人
 */
public class SJJKFamilyAddViewModel extends BaseViewModel {

    MutableLiveData<Integer> dataResult;

    /**
     * Created lazily. netPost's success callback writes to dataResult directly, so this getter
     * must have been called before that response arrives.
     */
    public MutableLiveData<Integer> getDataResult() {
        if (dataResult == null) {
            dataResult = new MutableLiveData<>();
        }
        return dataResult;
    }


    public void netPost(FamilyAddNetApi familyAddNetApi) {

        EasyHttp.post(this).api(familyAddNetApi).
                request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("添加联系人------", result.toJSONString());
                        // Sets the constant 1 on every success. LiveData's setValue still notifies
                        // observers when the value is equal to the previous one.
                        dataResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }
                });
    }
}
