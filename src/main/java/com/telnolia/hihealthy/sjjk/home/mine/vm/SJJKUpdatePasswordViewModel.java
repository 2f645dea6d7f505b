/*
 * Sends account requests through EasyHttp, bound to this view model, and reports two of them
 * through lazily created LiveData fields. A successful password update or account deletion sets
 * the value 1. Nothing is emitted on failure, so observers only hear about success. The success
 * callbacks write to the fields directly, so getNetUpdateResult or getNetDeleteResult must have
 * been called before that request completes. The SMS and email requests ignore their responses.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeleteAccountNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUpdatePasswordNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.EmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class SJJKUpdatePasswordViewModel extends BaseViewModel {

    private MutableLiveData<Integer> netUpdateResult;
    private MutableLiveData<Integer> netDeleteResult;

    /**
     * Issues a PUT for the given request; the fail callback is empty, so a failed update leaves
     * netUpdateResult unchanged.
     */
    public void netUpdatePassword(SJJKUpdatePasswordNetApi updatePasswordNetApi){
        EasyHttp.put(this).api(updatePasswordNetApi).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                // 1 is the only value ever set, so observers should treat any emission as success
                // rather than read the number.
                netUpdateResult.setValue(1);
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * Creates the LiveData on first call; observe it before calling netUpdatePassword.
     */
    public MutableLiveData<Integer> getNetUpdateResult(){
        if (netUpdateResult==null){
            netUpdateResult=new MutableLiveData<>();
        }
        return netUpdateResult;
    }

    public MutableLiveData<Integer> getNetDeleteResult() {
        if (this.netDeleteResult == null) {
            this.netDeleteResult = new MutableLiveData();
        }
        return this.netDeleteResult;
    }

    /**
     * Sends a GET with the SMS request; both callbacks are empty.
     */
    public void netSms(SmsNetApi smsNetApi) {
        EasyHttp.get(this).api(smsNetApi).request(new OnHttpListener<JSONObject>() {
            public void onHttpSuccess(JSONObject jSONObject) {
            }

            public void onHttpFail(Throwable th) {
            }
        });
    }

    /**
     * Sends a GET with the email request; both callbacks are empty.
     */
    public void netEmail(EmailNetApi emailNetApi) {
        EasyHttp.get(this).api(emailNetApi).request(new OnHttpListener<JSONObject>() {
            public void onHttpSuccess(JSONObject jSONObject) {
            }

            public void onHttpFail(Throwable th) {
            }
        });
    }

    /**
     * Issues a DELETE that carries a body; only success is reported, through netDeleteResult.
     */
    public void deleteAccount(SJJKDeleteAccountNetApi deleteAccountNetApi) {
        EasyHttp.deleteByBody(this).api(deleteAccountNetApi).request(new OnHttpListener<JSONObject>() {
            public void onHttpSuccess(JSONObject jSONObject) {
                netDeleteResult.setValue(1);
            }

            public void onHttpFail(Throwable th) {
            }
        });
    }
}
