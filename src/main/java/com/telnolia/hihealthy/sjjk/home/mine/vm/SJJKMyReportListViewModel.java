/*
 * Fetches the device list for a given user and exposes the rows whose status is not 1 through
 * data. netGet clears the list, requests DeviceListNetApi with the supplied user id, then signals
 * netGetResult. It posts 1 on success, even with no rows, and 2 when the host is unknown or the
 * connection is refused. Other failures leave the LiveData untouched.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.DeviceListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class SJJKMyReportListViewModel extends BaseViewModel {

    private List<SJJKDeviceModel> data = new ArrayList<>();

    /**
     * Created eagerly and never triggers a request on its own; the caller must invoke netGet
     * explicitly.
     */
    private MutableLiveData<Integer> netGetResult = new MutableLiveData<>();

    public MutableLiveData<Integer> getNetGetResult() {
        return netGetResult;
    }

    public List<SJJKDeviceModel> getData() {
        return data;
    }

    /**
     * The user id comes from the caller, so the list can be loaded for a user other than the
     * current one.
     */
    public void netGet(String userId) {

        data.clear();

        DeviceListNetApi api = new DeviceListNetApi();
        api.setUserId(userId);
        EasyHttp.get(SJJKMyReportListViewModel.this)
                .api(api)
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("设备------", result.toJSONString());
                        JSONArray jsonArray = result.getJSONArray("rows");
                        if (jsonArray != null && !jsonArray.isEmpty()) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                //status 为1的设备不显示
                                SJJKDeviceModel m = JSONObject.parseObject(jsonArray.get(i).toString(), SJJKDeviceModel.class);
                                if (m.getStatus() != 1){
                                    data.add(m);
                                }
                            }
                        }
                        // Posted after filtering, so observers reading getData on 1 see every row
                        // whose status is not 1.
                        netGetResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Only these two exception types report 2; any other failure posts
                        // nothing.
                        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                            netGetResult.setValue(2);
                        }
                    }
                });

    }

}
