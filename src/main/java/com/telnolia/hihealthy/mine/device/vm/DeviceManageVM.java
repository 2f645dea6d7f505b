/*
 * Loads the user's devices from the device API and splits them: a device whose status is 1 goes
 * into cModel, and every other device goes into the list that getmData returns. The first getmData
 * call creates that list and starts the request. When the reply arrives, the list is refilled in
 * place and getTag receives its size. getGetTag has to be called before the reply arrives, because
 * onSuccess sets the field directly.
 */
package com.telnolia.hihealthy.mine.device.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.mine.device.m.DeviceModel;
import com.telnolia.hihealthy.tools.NetTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class DeviceManageVM extends ViewModel {

    private List<DeviceModel> mData;
    private MutableLiveData<Integer> getTag;
    /**
     * Set from a reply entry whose status is 1 and left null until such an entry arrives; if
     * several entries have status 1, the last one wins.
     */
    private DeviceModel cModel;

    public MutableLiveData<Integer> getGetTag() {
        if (getTag == null) {
            getTag = new MutableLiveData<>();
        }
        return getTag;
    }

    /**
     * Returns the same list instance every time, so an adapter built on it sees later refills
     * without being handed a new list.
     */
    public List<DeviceModel> getmData() {
        if (mData == null) {
            mData = new ArrayList<>();
            netGet();
        }
        return mData;
    }
    public DeviceModel getcModel() {
        return cModel;
    }
    public void netGet() {
        RequestParams params = new RequestParams(NetTool.API_DEVICE);
        // The request sends user and channel from Config; status 1 and is_default_upload_time 1
        // are sent as fixed values.
        params.addParameter("size", 999);
        params.addParameter("channel", Config.channel);
        params.addParameter("status", 1);
        params.addParameter("consumer_id", Config.userId);
        params.addParameter("is_default_upload_time", 1);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // The list is cleared in place rather than replaced, so callers holding the
                // reference keep seeing current data.
                mData.clear();
                JSONObject json = JSON.parseObject(result);
                JSONArray array = json.getJSONArray("data");
                for (Object item : array) {
                    JSONObject j = (JSONObject) item;
                    DeviceModel model = JSON.toJavaObject(j, DeviceModel.class);
                    if (model.getStatus() == 1) {
                        // 当前激活设备，不入列表
                        cModel = model;

                    } else {
                        mData.add(model);
                    }
                }
                // Posts the count of non-active devices: for example, 4 devices with one of status
                // 1 posts 3. setValue must run on the main thread.
                getTag.setValue(mData.size());
            }

            @Override
            public void onOther(String data) {

            }
        });
    }
}
