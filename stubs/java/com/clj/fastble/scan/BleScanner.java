/*
 * Stand-in for FastBle's BleScanner (com.clj.fastble 2.x, not served by any registry): the one scanner,
 * holding its presenter in the field mBleScanPresenter (read by the app's screens through reflection).
 */
package com.clj.fastble.scan;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleScanState;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;

public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();

    private final BleScanPresenter mBleScanPresenter = new BleScanPresenter();

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    /** Starts a scan; with Bluetooth off or a scan running, onScanStarted(false) is all that happens. */
    public void scan(BleScanRuleConfig rule, BleScanCallback callback) {
        if (!SimulatedCgmSensor.isBluetoothEnabled() || mBleScanPresenter.isScanning()) {
            if (callback != null) callback.onScanStarted(false);
            return;
        }
        mBleScanPresenter.start(rule, callback);
    }

    public void stopLeScan() {
        mBleScanPresenter.stop();
    }

    /** Forgets any scan without calling back (SimulatedCgmSensor.reset()). */
    public void reset() {
        mBleScanPresenter.reset();
    }

    public BleScanState getScanState() {
        return mBleScanPresenter.isScanning() ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }
}
