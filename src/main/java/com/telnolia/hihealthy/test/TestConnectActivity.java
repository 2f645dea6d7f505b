/*
 * Uses two Bluetooth libraries in sequence: FastBle scans and fills `mBleArr`, which backs the
 * list adapter, and BluetoothKit (through `ClientManager`) connects by the tapped device's MAC. A
 * tap stops the scan before connecting. On success the device and its name go into the shared
 * static `Config` and `BLEConfig` fields before the event is posted. `onDestroy` stops any scan
 * still running.
 */
package com.telnolia.hihealthy.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClientManager;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

/**
 * 测试模式连接传感器: scans for CGM sensors, connects the tapped one, makes its name the current
 * sensor id and posts ConnectMessage(1) for TestActivity, then closes.
 */
public class TestConnectActivity extends BaseActivity {
    /**
     * Shared by the scan callback and the adapter; the adapter reads this same list, so adding to
     * it plus `notifyDataSetChanged` is enough to show a device.
     */
    List<BleDevice> mBleArr = new ArrayList<>();
    CommonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_ble_list);
        View nav = findViewById(R.id.nav);
        ((TextView) nav.findViewById(R.id.title)).setText("连接传感器");
        nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row shows the device name, and a tap on the row connects that row's device.
        mAdapter = new CommonAdapter<BleDevice>(mContext, R.layout.adapter_ble_list, mBleArr) {
            @Override
            protected void convert(ViewHolder holder, final BleDevice model, int position) {
                holder.setText(R.id.text_title, model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        connect(model);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);

        // Scans only for devices advertising the CGM service whose name matches "CGMS"; the first
        // argument turns on fuzzy name matching. The scan stops by itself after 10000 ms, that is
        // 10 s.
        BleScanRuleConfig rule = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{BLEConfig.cgmServiceUUID})
                .setDeviceName(true, "CGMS")
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(rule);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Clears the previous results when a new scan starts, so rows are not kept from an
                // earlier scan.
                mBleArr.clear();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                mBleArr.add(bleDevice);
                mAdapter.notifyDataSetChanged();
            }

            // Nothing is done at the end of the scan; the list keeps whatever was found.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private void connect(final BleDevice device) {
        // The scan is stopped first, so no more rows are added while the connection is being made.
        BleManager.getInstance().cancelScan();
        Config.hud.showWithStatus("正在连接");
        ClientManager.getClient().connect(device.getMac(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // The progress indicator is dismissed before either outcome. On failure an error
                // is shown and the screen stays open, so the user can tap another device.
                Config.hud.dismiss();
                if (code != REQUEST_SUCCESS) {
                    Config.hud.showErrorWithStatus("蓝牙连接失败");
                    return;
                }
                Config.BLEDevice = device;
                Config.BLEName = device.getName();
                // The device name becomes the sensor id, and `firstTime` is reset to "" so the
                // time of the first record is taken again for the new sensor.
                BLEConfig.sensorID = device.getName();
                BLEConfig.firstTime = "";
                // Posted only after the shared fields are set, so a receiver reading them on code
                // 1 sees the new sensor.
                EventBus.getDefault().post(new ConnectMessage(1));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that may still be running, so its callbacks no longer add to the list after
        // the screen closes.
        BleManager.getInstance().cancelScan();
        super.onDestroy();
    }
}
