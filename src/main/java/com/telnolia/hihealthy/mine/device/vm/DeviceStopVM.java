/*
 * Marks one device as stopped by sending a PUT to the device endpoint for its id with the body
 * {"status":3}, and reports the outcome through netTag as an ALTER NetModel. Success carries null
 * data and any other outcome carries the returned string, so observers tell them apart by whether
 * the data is null. getNetTag must be called before the reply, since the callbacks use the field
 * directly.
 */
package com.telnolia.hihealthy.mine.device.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class DeviceStopVM extends ViewModel {

    MutableLiveData<NetModel> netTag;

    public MutableLiveData<NetModel> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }

    public void netStop(int deviceId) {
        RequestParams params = new RequestParams(NetTool.API_DEVICE + "/" + deviceId);
        JSONObject object = new JSONObject();
        object.put("status", 3);
        params.setBodyContent(object.toString());

        new NetTool().http(NetTool.NET_TYPE.PUT, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                netTag.setValue(new NetModel(NetModel.NTYPE.ALTER, null, 0));
            }

            @Override
            public void onOther(String data) {
                netTag.setValue(new NetModel(NetModel.NTYPE.ALTER, data, 0));
            }
        });
    }
}
