/*
 * Drives BLE scanning, connection and automatic reconnection for the sensor, publishing each state
 * change to BleRepository. startScanAndConnect drops existing links, scans by name and connects to
 * the first named match. The GATT callbacks then set currentDevice and the repository. In auto
 * mode, a failed connect or a passive drop schedules a fresh scan on the main-looper handler;
 * disconnect turns auto mode off and cancels those pending retries. A successful connect saves the
 * device name under connected_sensor, which BleMonitorService reads to reconnect.
 */
package com.telnolia.hihealthy.sjjk.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.tools.ClientManager;

import java.util.List;

public class BleController {
    private static volatile BleController instance;
    private BleRepository bleRepo;
    /**
     * Set as soon as a scan result is chosen, before the connection succeeds, and cleared on
     * failure or disconnect; isConnected reads only this.
     */
    private BleDeviceWrapper currentDevice;
    /**
     * The callbacks read this when they fire, so disconnect setting it false stops later reconnect
     * attempts.
     */
    private boolean isAutoMode = false;
    /**
     * Main-looper handler: delayed reconnects run on the main thread, and disconnect can cancel
     * them all at once.
     */
    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());

    private BleController() {
        bleRepo = BleRepository.getInstance();
    }

    /**
     * Double-checked locking; the volatile instance ensures a thread that sees it non-null also
     * sees it fully built.
     */
    public static BleController getInstance() {
        if (instance == null) {
            synchronized (BleController.class) {
                if (instance == null) instance = new BleController();
            }
        }
        return instance;
    }

    public void startScanAndConnect(boolean autoMode, String targetName) {
        this.isAutoMode = autoMode;
        // Drops any existing links first so a new scan never runs alongside an old connection.
        BleManager.getInstance().disconnectAllDevice();

        if (!ClientManager.getClient().isBluetoothOpened()) {
            Log.e("BleController", "蓝牙未开启");
            // Publishes disconnected and returns without scanning; no retry is scheduled here,
            // even in auto mode.
            bleRepo.updateConnectionState(false, null);
            return;
        }

        // 手动模式传入具体名字，否则扫描触发关键词
        String[] names = (targetName != null) ? new String[]{targetName} :
                (autoMode ? new String[]{SJJKConfig.getInstance().getDevice().getSensorNum()} : new String[]{"CGMS", "ST"});

        // 扫描超时：自动重连近乎永久，手动扫描为 20 秒
        int scanTimeOut = autoMode ? 999999999 : 20000;

        // The true flag makes FastBle match names fuzzily, so a keyword such as ST can match
        // longer device names.
        BleScanRuleConfig config = new BleScanRuleConfig.Builder()
                .setDeviceName(true, names)
                .setScanTimeOut(scanTimeOut)
                .build();

        BleManager.getInstance().initScanRule(config);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice result) {
                // Results without a name are ignored; the first named match wins and stops the
                // scan, so later matches are never considered.
                if (result.getName() == null) return;
                currentDevice = new BleDeviceWrapper(result);
                BleManager.getInstance().cancelScan();
                connectToDevice(currentDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Only logs; no retry is scheduled when the scan ends empty.
                if (currentDevice == null && isAutoMode) {
                    Log.w("BleController", "自动重连失败：未找到设备");
                }
            }
        });
    }

    private void connectToDevice(BleDeviceWrapper device) {
        // Connects by the wrapper's MAC address.
        BleManager.getInstance().connect(device.getMac(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) {
                Log.e("BleController", "连接失败: " + e.toString());
                // Clears state, publishes disconnected and, in auto mode, rescans for the same
                // name after 5 seconds.
                currentDevice = null;
                bleRepo.updateConnectionState(false, null);
                if (isAutoMode) {
                    reconnectHandler.postDelayed(() ->
                            startScanAndConnect(true, device.getName()), 5000);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.d("BleController", "连接成功: " + device.getName());
                currentDevice = device;
                // Saves the name under connected_sensor in the data preferences, the key
                // BleMonitorService reads to auto-connect later.
                MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("connected_sensor", device.getName()).apply();
                bleRepo.updateConnectionState(true, device.getName());
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.w("BleController", "连接断开: " + isActiveDisConnected);
                currentDevice = null;
                bleRepo.updateConnectionState(false, null);
                // Only passive drops reconnect, after 3 seconds; a disconnect the app requested
                // does not. Here device is the callback's BleDevice, which shadows the wrapper
                // parameter, and its name drives the rescan.
                if (!isActiveDisConnected && isAutoMode) {
                    reconnectHandler.postDelayed(() ->
                            startScanAndConnect(true, device.getName()), 3000);
                }
            }
        });
    }

    public void disconnect() {
        // Cleared before the rest so callbacks fired by the disconnect below do not schedule a
        // reconnect.
        isAutoMode = false;
        // A null token removes every pending reconnect runnable on this handler.
        reconnectHandler.removeCallbacksAndMessages(null);
        BleManager.getInstance().cancelScan();
        if (currentDevice != null) BleManager.getInstance().disconnect(currentDevice.getBleDevice());
        currentDevice = null;
        bleRepo.updateConnectionState(false, null);
    }

    public boolean isConnected() {
        // True from the moment a scan result is picked, not only after onConnectSuccess.
        return currentDevice != null;
    }
}
