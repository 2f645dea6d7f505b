/*
 * Runs the sensor polarization step. After a network check it writes a fixed command to the
 * device's polarity characteristic over BLE, then records the polarization time on the server and
 * in the local user table. setListener must be called first, because polarityStart and every
 * callback use the stored activity and listener. Each path ends in a listener call: status 0 with
 * a message on failure, or 1 with an empty message once the server accepts the update.
 */
package com.telnolia.hihealthy.polarity;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

public class PolarityHandler {

    Activity _activity;
    PolarityReceivedListener _listener;

    public PolarityHandler() {
    }

    /**
     * Returns this so setup and start can chain, as in new PolarityHandler().setListener(a,
     * l).polarityStart().
     */
    public PolarityHandler setListener(Activity activity, PolarityReceivedListener polarityReceivedLister) {
        _activity = activity;
        _listener = polarityReceivedLister;
        return this;
    }

    /**
     * 极化
     */
    public void polarityStart() {

        // Checked before the BLE write, so no command is sent when the later server update cannot
        // reach the network.
        boolean isConnected = Tools.isNetworkConnected(_activity);

        if (!isConnected) {
            Toast.makeText(Config.applicationContext, "网络异常", Toast.LENGTH_SHORT)
                    .show();
            // Shows a toast and also reports status 0 with the same text.
            _listener.polarityReceived(0, "网络异常");
            return;
        }

        // Fixed seven-byte command, sent unchanged on every call.
        byte[] polarity = {0x1D, 0x14, 0x18, 0x0B, 0x13, 0x10, 0x08};
        BleManager.getInstance().write(
                Config.BLEDevice,
                BLEConfig.cgmServiceUUIDStr,
                BLEConfig.cgmPolarityWUUIDStr,
                polarity,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Each reported write success starts the server update; nothing reaches
                        // the server unless the device accepted the write.
                        netUpdateDevice();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write reports status 0 and skips the server update.
                        _listener.polarityReceived(0, "初始化失败");
                    }
                });
    }

    /**
     * 用户信息更新
     */
    private void netUpdateDevice() {
        // Captured once so the server body, Config.user and the database row all store the same
        // timestamp string in yyyy-MM-dd HH:mm:ss form.
        final String dateNow = Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss");

        // The PUT targets the current device's resource: API_DEVICE, a slash, then
        // Config.home._deviceId.
        RequestParams requestParams = new RequestParams(NetTool.API_DEVICE + "/" + Config.home._deviceId);

        JSONObject jsonData = new JSONObject();
        jsonData.put("polarization_time", dateNow);
        requestParams.setBodyContent(jsonData.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                Config.user.polarization_time = dateNow;
                // Asynchronous query for the row whose id equals Config.userId as a string; it can
                // finish after the listener below has already been told of success.
                SQLite.select().from(DBUserModel.class).where(DBUserModel_Table.id.eq(String.valueOf(Config.userId))).async().queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBUserModel>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, List<DBUserModel> tResult) {
                        if (tResult.size() == 0) {
                            //未找到用户保存的信息
                            return;
                        }
                        DBUserModel dbUserModel = tResult.get(0);
                        dbUserModel.polarization_time = dateNow;
                        // sensor_num takes the name of the BLE device current when the query
                        // returns.
                        dbUserModel.sensor_num = Config.BLEDevice.getName();
                        dbUserModel.async().update();
                    }
                }).execute();
                // Reported at once, without waiting for the database update.
                _listener.polarityReceived(1,"");
            }
            @Override
            public void onOther(String jsonString) {
                // Any non-success response is passed on raw as the failure message.
                _listener.polarityReceived(0,jsonString);
            }
        });
    }
}
