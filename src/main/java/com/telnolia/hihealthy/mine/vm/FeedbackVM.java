/*
 * Sends user feedback to the server and reports the outcome through one LiveData; the screen
 * observes getNetTag and then calls netPost.
 */
package com.telnolia.hihealthy.mine.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class FeedbackVM extends ViewModel {
    private MutableLiveData<NetModel> netTag;

    public MutableLiveData<NetModel> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }

    /**
     * 网络
     */
    public void netPost(String text, String tel) {
        RequestParams requestParams = new RequestParams(NetTool.API_FEEDBACK);
        JSONObject res = new JSONObject();
        res.put("feedback", text);
        // The body always has feedback; contact is added only when tel is non-null and non-empty,
        // so an empty string sends no contact key.
        if (tel != null && tel.length() != 0) {
            res.put("contact", tel);
        }
        requestParams.setBodyContent(res.toString());
        new NetTool().http(NetTool.NET_TYPE.POST, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Both outcomes post NTYPE.ADD. Success passes a null message and failure passes
                // the error text, so observers tell them apart by the message. getNetTag must have
                // run first, or netTag is still null here.
                netTag.setValue(new NetModel(NetModel.NTYPE.ADD, null, 0));
            }

            @Override
            public void onOther(String msg) {
                netTag.setValue(new NetModel(NetModel.NTYPE.ADD, msg, 0));
            }
        });
    }
}
