/*
 * Stand-in for FastBle's BleScanPresenter (com.clj.fastble 2.x, not served by any registry): runs one scan
 * over the simulated sensors that advertise (SimulatedCgmSensor), applies the rule and hands the results
 * to the callback on the main looper. The callback sits in the field mBleScanPresenterImp, which the
 * app's screens clear by reflection when they close; it is read each time a result is delivered.
 */
package com.clj.fastble.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleScanPresenter {
    /** Delay before a device in range is reported, like a real advertisement arriving. */
    static final long DISCOVERY_DELAY_MS = 100;

    private BleScanCallback mBleScanPresenterImp;
    private BleScanRuleConfig mRule;
    private final List<BleDevice> mBleDeviceList = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mScanning;
    private final Runnable mDiscover = this::discover;
    private final Runnable mTimeout = this::stop;
    private final Runnable mWatcher = () -> mMainHandler.postDelayed(mDiscover, DISCOVERY_DELAY_MS);

    boolean isScanning() {
        return mScanning;
    }

    void start(BleScanRuleConfig rule, BleScanCallback callback) {
        mRule = rule != null ? rule : new BleScanRuleConfig();
        mBleScanPresenterImp = callback;
        mBleDeviceList.clear();
        mScanning = true;
        SimulatedCgmSensor.addAdvertisingWatcher(mWatcher);
        if (callback != null) callback.onScanStarted(true);
        mMainHandler.postDelayed(mDiscover, DISCOVERY_DELAY_MS);
        if (mRule.getScanTimeOut() > 0) mMainHandler.postDelayed(mTimeout, mRule.getScanTimeOut());
    }

    /** Ends the scan; onScanFinished follows on the main looper. */
    void stop() {
        if (!mScanning) return;
        mScanning = false;
        SimulatedCgmSensor.removeAdvertisingWatcher(mWatcher);
        mMainHandler.removeCallbacks(mDiscover);
        mMainHandler.removeCallbacks(mTimeout);
        List<BleDevice> result = new ArrayList<>(mBleDeviceList);
        mMainHandler.post(() -> {
            BleScanCallback cb = mBleScanPresenterImp;
            if (cb != null) cb.onScanFinished(result);
        });
    }

    /** Forgets the scan without calling back (SimulatedCgmSensor.reset()). */
    void reset() {
        mScanning = false;
        mBleScanPresenterImp = null;
        mBleDeviceList.clear();
        SimulatedCgmSensor.removeAdvertisingWatcher(mWatcher);
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void discover() {
        if (!mScanning) return;
        UUID service = UUID.fromString(SimulatedCgmSensor.SERVICE_UUID);
        for (SimulatedCgmSensor s : SimulatedCgmSensor.advertising()) {
            if (!mScanning) return;
            if (!mRule.accepts(s.getName(), service) || seen(s.getMac())) continue;
            BleDevice device = new BleDevice(s.getName(), s.getMac(), s.scanRecord(), s.getRssi(),
                    SystemClock.elapsedRealtimeNanos());
            mBleDeviceList.add(device);
            BleScanCallback cb = mBleScanPresenterImp;
            if (cb != null) cb.onScanning(device);
        }
    }

    private boolean seen(String mac) {
        for (BleDevice d : mBleDeviceList) {
            if (d.getMac().equals(mac)) return true;
        }
        return false;
    }
}
