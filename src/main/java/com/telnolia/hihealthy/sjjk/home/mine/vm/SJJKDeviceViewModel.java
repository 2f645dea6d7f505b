/*
 * Fetches the user's devices from the server and deactivates the current device, reporting each
 * outcome through its own Integer LiveData. getNetGetResult creates its LiveData on first use and
 * starts netGet, which fills data and then posts 1, or posts 2 when the host cannot be reached.
 * netStop sends a PUT carrying the current device's sensor number. A response with code 200 posts
 * 1 to netStopResult and clears the device from BLE, SJJKConfig, SharedPreferences and EventBus
 * listeners. Call getNetStopResult before netStop, because the success path writes to
 * netStopResult directly.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.DeviceNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.DeviceListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.StopMessage;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJJKDeviceViewModel extends BaseViewModel {

    /**
     * Fetch outcome: 1 after a successful response (even with zero rows), 2 for unreachable host
     * or refused connection.
     */
    private MutableLiveData<Integer> netGetResult;
    /**
     * Deactivation outcome: 1 is the only value ever set, and only on code 200.
     */
    private MutableLiveData<Integer> netStopResult;

    private List<SJJKDeviceModel> data = new ArrayList<>();

    public MutableLiveData<Integer> getNetGetResult() {
        if (netGetResult == null){
            netGetResult = new MutableLiveData<>();
            netGet();
        }
        return netGetResult;
    }
    public MutableLiveData<Integer> getNetStopResult() {
        if (netStopResult == null){
            netStopResult = new MutableLiveData<>();
        }
        return netStopResult;
    }

    public List<SJJKDeviceModel> getData() {
        return data;
    }

    public void netGet() {

        // The list is emptied before the request, so observers reading getData during the call see
        // no devices.
        data.clear();

        String userId = SJJKConfig.getInstance().getUserId();
        DeviceListNetApi api = new DeviceListNetApi();
        api.setUserId(userId);
        // Passing this ViewModel ties the request to its lifecycle in EasyHttp.
        EasyHttp.get(SJJKDeviceViewModel.this)
                .api(api)
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("设备------", result.toJSONString());
                        JSONArray jsonArray = result.getJSONArray("rows");
                        // A missing or empty "rows" array skips the loop, and 1 is still posted
                        // with an empty list.
                        if (jsonArray != null && !jsonArray.isEmpty()) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                SJJKDeviceModel m = JSONObject.parseObject(jsonArray.get(i).toString(), SJJKDeviceModel.class);
                                //status 为1的设备不显示
                                if (m.getStatus() != 1){
                                    data.add(m);
                                }
                            }
                        }
                        // Set only after every row is parsed, so an observer reacting to 1 reads
                        // the complete filtered list.
                        netGetResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Other failure types, such as timeouts or server errors, post nothing,
                        // and the observer sees no change.
                        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                            netGetResult.setValue(2);
                        }
                    }
                });

    }

    public void netStop() {
        WaitDialog.show(StringsUtil.getString(R.string.deactivating));
        // stopTime is sent as epoch milliseconds, for example 1700000000000, and status is sent as
        // 3.
        long currentTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // getDevice() must be non-null here, since its sensor number is read before the request is
        // built.
        json.put("sensorNum", SJJKConfig.getInstance().getDevice().getSensorNum());
        json.put("stopTime", currentTime);
        json.put("status", 3);
        EasyHttp.put(SJJKDeviceViewModel.this)
                .api(new DeviceNetApi())
                .body(new JsonRequestBody(JSON.toJSONString(json)))
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        // HTTP success alone is not enough, because the body's code must also
                        // equal 200 before any teardown runs.
                        if (result.getIntValue("code") == 200){
                            TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.deactivate_success), WaitDialog.TYPE.SUCCESS);
                            netStopResult.setValue(1);

                            // Teardown order: BLE links are dropped, then the in-memory device is
                            // nulled, then the stored "device" key is removed, then listeners are
                            // notified.
                            BleManager.getInstance().disconnectAllDevice();

                            SJJKConfig.getInstance().setDevice(null);
                            SharedPreferences mySPref = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                            mySPref.edit()
                                    .remove("device")
                                    .apply();
                            //通知设备已停用
                            EventBus.getDefault().post(new StopMessage());
                        } else {
                            // The wait dialog is closed only when no tip dialog is showing, so a
                            // visible tip is not dismissed together with it.
                            if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                        }
                    }

                    // Failures only dismiss the waiting dialog: netStopResult gets no value and
                    // nothing is torn down.
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                    }
                });
    }
}
