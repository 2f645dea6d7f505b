/*
 * Creates or edits one food, medicine or sport item and reports the outcome as a string on netTag.
 * The endpoint is chosen from Config.eventSelType. getNetTag must be called before a response
 * arrives.
 */
package com.telnolia.hihealthy.event.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class FSMAddVM extends ViewModel {

    MutableLiveData<String> netTag;




    public MutableLiveData<String> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }


    public void netAdd(int id,String name,String unit,int type) {

        String url;
        // 1 selects food and 2 selects medicine; every other value falls through to sport. An id
        // above 0 appends "/id" to target an existing item.
        if (Config.eventSelType == 1) {
            url = NetTool.API_FOOD + (id > 0 ? "/" + id : "");
        } else if (Config.eventSelType == 2) {
            url = NetTool.API_MEDICINE+ (id > 0 ? "/" + id : "");
        } else {
            url = NetTool.API_SPORT+ (id > 0 ? "/" + id : "");
        }

        RequestParams params = new RequestParams(url);

        JSONObject rows = new JSONObject();
        rows.put("category", 0);
        rows.put("type", type);
        rows.put("name", name);
        // For type 3 the caller's unit is ignored and a fixed unit string is sent instead.
        rows.put("unit", Config.eventSelType == 3 ? "分钟" : unit);
        params.setBodyContent(rows.toString());


        // An id of 0 or less creates with POST; a positive id, for example 12, updates with PUT at
        // base/12.
        new NetTool().http(id > 0 ? NetTool.NET_TYPE.PUT : NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                netTag.setValue("");
            }


            @Override
            public void onOther(String msg) {
                netTag.setValue(msg);
            }
        });
    }

}
