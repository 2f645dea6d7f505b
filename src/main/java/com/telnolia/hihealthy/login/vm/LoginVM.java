/*
 * Sends a password login request through EasyHttp, bound to the given lifecycle owner, and
 * publishes the JSON response to observers of netResult. getNetResult must be called before a
 * request succeeds, because the success callback writes to netResult without creating it. Failures
 * reach onHttpFail and change nothing.
 */
package com.telnolia.hihealthy.login.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginPassNetApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class LoginVM extends ViewModel {
    MutableLiveData<JSONObject> netResult;


    public MutableLiveData<JSONObject> getNetResult() {
        if (netResult == null) {
            netResult = new MutableLiveData<>();
        }
        return netResult;
    }

    /**
     * 用户名密码登录
     */
    public void netLogin(LifecycleOwner lifecycleOwner, LoginPassNetApi loginPassNetApi) {
        EasyHttp.post(lifecycleOwner)
                .api(loginPassNetApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        netResult.setValue(result);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                    }
                });
    }
}
