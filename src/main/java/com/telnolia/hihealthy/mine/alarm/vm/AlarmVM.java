/*
 * Fetches alarm settings with a GET request and stores the parsed result in the shared static
 * Config.alarmModel, where other code can read it. The onOther callback does nothing, so on that
 * path the previous value stays.
 */
package com.telnolia.hihealthy.mine.alarm.vm;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class AlarmVM extends ViewModel {

    public AlarmVM() {

    }

    public void netGet() {
        final RequestParams map = new RequestParams(NetTool.API_ALARM_SETTING);
        new NetTool().http(NetTool.NET_TYPE.GET, map, new NetTool.XHttp() {
            @Override
            public void onSuccess(String s) {
                // Only the response's "data" object is mapped onto AlarmModel.
                JSONObject jb = JSON.parseObject(s).getJSONObject("data");
                AlarmModel model = JSON.toJavaObject(jb, AlarmModel.class);
                Config.alarmModel = model;
            }

            @Override
            public void onOther(String msg) {

            }

        });
    }
}
