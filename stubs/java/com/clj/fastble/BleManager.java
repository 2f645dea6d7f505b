/*
 * Stand-in for FastBle's BleManager (com.clj.fastble 2.x, not served by any registry). There is no BLE
 * radio here: scans, connections, notifications and writes go to the simulated CGM sensors of
 * com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor. Every callback is delivered on the main
 * looper. Writes, notify and MTU requests work whenever the sensor is connected (by this library or by
 * the BluetoothKit stand-in), as the app's older screens connect with one and write with the other.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {
    /** Time a reachable sensor takes to accept a connection. */
    static final long CONNECT_DELAY_MS = 150;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    private final Map<String, List<BleWriteCallback>> mPendingWrites = new ConcurrentHashMap<>();
    private Application mContext;
    private BleScanRuleConfig mScanRule;
    private long mConnectOverTime = 10000;
    private int mSplitWriteNum = 20;

    /** One connection to a sensor, as FastBle sees it. */
    private final class Connection implements SimulatedCgmSensor.Link {
        final SimulatedCgmSensor sensor;
        final BleDevice device;
        BleGattCallback gattCallback;
        BleNotifyCallback notifyCallback;

        Connection(SimulatedCgmSensor sensor, BleDevice device) {
            this.sensor = sensor;
            this.device = device;
        }

        @Override
        public void onValue(String characteristicUuid, byte[] value) {
            BleNotifyCallback cb = notifyCallback;
            if (cb != null) cb.onCharacteristicChanged(value);
        }

        @Override
        public void onLinkLost() {
            if (mConnections.get(key(device)) == this) mConnections.remove(key(device));
            if (gattCallback != null) gattCallback.onDisConnected(false, device, null, 0);
        }
    }

    private BleManager() {
        SimulatedCgmSensor.addResetHook(() -> {
            mConnections.clear();
            mPendingWrites.clear();
            mHandler.removeCallbacksAndMessages(null);
            BleScanner.getInstance().reset();
        });
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the application; FastBle also looks up the BluetoothManager and adapter here.
     */
    public void init(Application app) {
        mContext = app;
    }

    public Application getContext() {
        return mContext;
    }

    /**
     * The flag is ignored here; FastBle turns its log output on or off with it.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Ignored here, so a failed connect is never retried; FastBle retries up to count times,
     * interval milliseconds apart.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) mSplitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        if (time > 0) mConnectOverTime = time;
        return this;
    }

    /**
     * Ignored here; FastBle uses it as the time limit of each GATT operation.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    // ---- scan ----

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public void scan(BleScanCallback callback) {
        BleScanner.getInstance().scan(mScanRule, callback);
    }

    public void cancelScan() {
        BleScanner.getInstance().stopLeScan();
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    // ---- connection ----

    /**
     * Connects to the sensor with that MAC. onStartConnect is called at once; success follows shortly
     * when the sensor is reachable, otherwise a failure after the connect timeout. Returns null: there
     * is no BluetoothGatt behind the simulation.
     */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        if (callback != null) callback.onStartConnect();
        SimulatedCgmSensor sensor = SimulatedCgmSensor.find(mac);
        BleDevice device = sensor != null ? deviceOf(sensor) : new BleDevice(null, mac, null, 0, 0);
        // With Bluetooth off, FastBle calls onConnectFail at once; here that case waits the whole
        // connect timeout and then reports a timer error.
        boolean reachable = sensor != null && SimulatedCgmSensor.isBluetoothEnabled() && sensor.isInRange();
        mHandler.postDelayed(() -> {
            Connection conn = sensor == null ? null : new Connection(sensor, device);
            if (conn != null && sensor.connect(conn)) {
                Connection old = mConnections.put(key(device), conn);
                if (old != null && old != conn) sensor.disconnect(old);
                conn.gattCallback = callback;
                if (callback != null) callback.onConnectSuccess(device, null, 0);
            } else if (callback != null) {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMER, "Timeout Exception Occurred!"));
            }
        }, reachable ? CONNECT_DELAY_MS : mConnectOverTime);
        return null;
    }

    public boolean isConnected(BleDevice device) {
        SimulatedCgmSensor sensor = device == null ? null : SimulatedCgmSensor.find(device.getMac());
        return sensor != null && sensor.isConnected();
    }

    /** Active disconnect: onDisConnected(true, ...) follows on the main looper. */
    public void disconnect(BleDevice device) {
        if (device == null) return;
        Connection conn = mConnections.remove(key(device));
        if (conn == null) return;
        conn.sensor.disconnect(conn);
        BleGattCallback cb = conn.gattCallback;
        if (cb != null) mHandler.post(() -> cb.onDisConnected(true, conn.device, null, 0));
    }

    public void disconnectAllDevice() {
        for (Connection conn : new ArrayList<>(mConnections.values())) disconnect(conn.device);
    }

    // ---- GATT operations ----

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        mHandler.post(() -> {
            Connection conn = connectionFor(device);
            if (conn == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            } else if (!conn.sensor.hasCharacteristic(serviceUuid, notifyUuid)
                    || !conn.sensor.setNotifying(conn, notifyUuid, true)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            } else {
                conn.notifyCallback = callback;
                callback.onNotifySuccess();
            }
        });
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        String key = (device == null ? "null" : key(device)) + "|" + String.valueOf(writeUuid).toLowerCase(Locale.US);
        mPendingWrites.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(callback);
        mHandler.post(() -> {
            Connection conn = connectionFor(device);
            String error = null;
            if (data == null) error = "the data to be written is empty";
            else if (conn == null) error = "This device not connect!";
            else if (!conn.sensor.write(serviceUuid, writeUuid, data)) error = "this characteristic not support write!";
            List<BleWriteCallback> list = mPendingWrites.get(key);
            if (list == null || !list.remove(callback) || callback == null) return;
            if (error == null) {
                // FastBle splits data longer than 20 bytes into packets of mSplitWriteNum bytes
                // and calls onWriteSuccess once per packet with that packet; here one call reports
                // the last step with all the data, e.g. 45 bytes at 20 gives total 3 and
                // onWriteSuccess(3, 3, data).
                int total = Math.max(1, (data.length + mSplitWriteNum - 1) / mSplitWriteNum);
                callback.onWriteSuccess(total, total, data);
            } else {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, error));
            }
        });
    }

    /** Drops the pending write callbacks of that characteristic; the writes themselves still happen. */
    public void removeWriteCallback(BleDevice device, String writeUuid) {
        String key = (device == null ? "null" : key(device)) + "|" + String.valueOf(writeUuid).toLowerCase(Locale.US);
        mPendingWrites.remove(key);
    }

    /**
     * FastBle refuses an MTU above 512 with onSetMTUFailure; here there is no range check and the
     * sensor's requestMtu answer is passed on as it is.
     */
    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        mHandler.post(() -> {
            Connection conn = connectionFor(device);
            if (conn == null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            } else {
                callback.onMtuChanged(conn.sensor.requestMtu(mtu));
            }
        });
    }

    // ---- helpers ----

    private static String key(BleDevice device) {
        return String.valueOf(device.getMac()).toUpperCase(Locale.US);
    }

    private static BleDevice deviceOf(SimulatedCgmSensor sensor) {
        return new BleDevice(sensor.getName(), sensor.getMac(), sensor.scanRecord(), sensor.getRssi(),
                android.os.SystemClock.elapsedRealtimeNanos());
    }

    /**
     * This library's connection to the device's sensor. When the sensor is connected only through the
     * BluetoothKit stand-in, a connection without connect callback is opened on that link.
     */
    private Connection connectionFor(BleDevice device) {
        if (device == null) return null;
        Connection conn = mConnections.get(key(device));
        if (conn != null) return conn;
        SimulatedCgmSensor sensor = SimulatedCgmSensor.find(device.getMac());
        if (sensor == null || !sensor.isConnected()) return null;
        conn = new Connection(sensor, device);
        if (!sensor.connect(conn)) return null;
        mConnections.put(key(device), conn);
        return conn;
    }
}
