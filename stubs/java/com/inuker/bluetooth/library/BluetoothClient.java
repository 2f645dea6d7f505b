/*
 * Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry). There is no BLE radio here: connections, writes and notifications go to the simulated CGM
 * sensors of com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor, which the FastBle stand-in talks
 * to as well. Every response and listener call is delivered on the main looper.
 */
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes each client call to a simulated sensor looked up by MAC, keeping one Link per upper-cased
 * MAC in mLinks and the status listeners under the same key. connect() resolves after 150 ms when
 * the sensor is found, Bluetooth is on and the sensor is in range, otherwise after 10 s, and
 * succeeds if a link already exists for that MAC or the sensor accepts the new one. write, notify
 * and requestMtu run on the main looper through linkFor, which also adopts a connection opened on
 * the sensor by other code. Values the sensor pushes reach the notify response stored under the
 * lower-cased characteristic UUID, and the reset hook drops all links, listeners and pending
 * posts.
 */
public class BluetoothClient {
    /** Time a reachable sensor takes to accept a connection; an unreachable one fails after CONNECT_TIMEOUT_MS. */
    static final long CONNECT_DELAY_MS = 150;
    static final long CONNECT_TIMEOUT_MS = 10000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> mLinks = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> mStatusListeners = new HashMap<>();
    private final List<BluetoothStateListener> mStateListeners = new ArrayList<>();
    private final List<BluetoothBondListener> mBondListeners = new ArrayList<>();
    private final SimulatedCgmSensor.BluetoothWatcher mWatcher = enabled -> {
        for (BluetoothStateListener l : new ArrayList<>(mStateListeners)) l.onBluetoothStateChanged(enabled);
    };

    /** This client's connection to one sensor. */
    private final class Link implements SimulatedCgmSensor.Link {
        final SimulatedCgmSensor sensor;
        final Map<String, BleNotifyResponse> notifyResponses = new HashMap<>();

        Link(SimulatedCgmSensor sensor) {
            this.sensor = sensor;
        }

        @Override
        public void onValue(String characteristicUuid, byte[] value) {
            BleNotifyResponse r = notifyResponses.get(characteristicUuid.toLowerCase(Locale.US));
            if (r != null) {
                r.onNotify(UUID.fromString(SimulatedCgmSensor.SERVICE_UUID), UUID.fromString(characteristicUuid), value);
            }
        }

        @Override
        public void onLinkLost() {
            String key = key(sensor.getMac());
            if (mLinks.get(key) == this) mLinks.remove(key);
            statusChanged(sensor.getMac(), Constants.STATUS_DISCONNECTED);
        }
    }

    /** The context is not needed by the simulation. */
    public BluetoothClient(Context context) {
        SimulatedCgmSensor.addBluetoothWatcher(mWatcher);
        SimulatedCgmSensor.addResetHook(() -> {
            mLinks.clear();
            mStatusListeners.clear();
            mStateListeners.clear();
            mBondListeners.clear();
            mHandler.removeCallbacksAndMessages(null);
        });
    }

    public boolean isBluetoothOpened() {
        return SimulatedCgmSensor.isBluetoothEnabled();
    }

    public void connect(String mac, BleConnectResponse response) {
        SimulatedCgmSensor sensor = SimulatedCgmSensor.find(mac);
        boolean reachable = sensor != null && SimulatedCgmSensor.isBluetoothEnabled() && sensor.isInRange();
        mHandler.postDelayed(() -> {
            Link link = mLinks.get(key(mac));
            if (link == null && sensor != null) {
                link = new Link(sensor);
                if (sensor.connect(link)) mLinks.put(key(mac), link);
                else link = null;
            }
            if (link != null) {
                if (response != null) {
                    response.onResponse(Constants.REQUEST_SUCCESS,
                            new BleGattProfile(Collections.singletonList(UUID.fromString(SimulatedCgmSensor.SERVICE_UUID))));
                }
                statusChanged(mac, Constants.STATUS_CONNECTED);
            } else if (response != null) {
                response.onResponse(Constants.REQUEST_FAILED, null);
            }
        }, reachable ? CONNECT_DELAY_MS : CONNECT_TIMEOUT_MS);
    }

    public void disconnect(String mac) {
        Link link = mLinks.remove(key(mac));
        if (link == null) return;
        link.sensor.disconnect(link);
        mHandler.post(() -> statusChanged(mac, Constants.STATUS_DISCONNECTED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        mHandler.post(() -> {
            Link link = linkFor(mac);
            boolean ok = link != null && link.sensor.write(String.valueOf(service), String.valueOf(character), value);
            if (response != null) response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        });
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        mHandler.post(() -> {
            Link link = linkFor(mac);
            boolean ok = link != null && link.sensor.hasCharacteristic(String.valueOf(service), String.valueOf(character))
                    && link.sensor.setNotifying(link, String.valueOf(character), true);
            if (ok) link.notifyResponses.put(String.valueOf(character).toLowerCase(Locale.US), response);
            if (response != null) response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        });
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        mHandler.post(() -> {
            Link link = linkFor(mac);
            if (response == null) return;
            if (link == null) response.onResponse(Constants.REQUEST_FAILED, null);
            else response.onResponse(Constants.REQUEST_SUCCESS, link.sensor.requestMtu(mtu));
        });
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(key(mac));
        if (list == null) mStatusListeners.put(key(mac), list = new ArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(key(mac));
        if (list != null) list.remove(listener);
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (listener != null && !mStateListeners.contains(listener)) mStateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * Bond listeners are only stored here and never called, whereas BluetoothKit calls them when a
     * device's bonding state changes.
     */
    public void registerBluetoothBondListener(BluetoothBondListener listener) {
        if (listener != null && !mBondListeners.contains(listener)) mBondListeners.add(listener);
    }

    public void unregisterBluetoothBondListener(BluetoothBondListener listener) {
        mBondListeners.remove(listener);
    }

    private void statusChanged(String mac, int status) {
        List<BleConnectStatusListener> list = mStatusListeners.get(key(mac));
        if (list == null) return;
        for (BleConnectStatusListener l : new ArrayList<>(list)) l.onConnectStatusChanged(mac, status);
    }

    /**
     * This client's link to the sensor; when the sensor is connected only through the FastBle stand-in,
     * a link is opened on that connection.
     */
    private Link linkFor(String mac) {
        Link link = mLinks.get(key(mac));
        if (link != null) return link;
        SimulatedCgmSensor sensor = SimulatedCgmSensor.find(mac);
        if (sensor == null || !sensor.isConnected()) return null;
        link = new Link(sensor);
        if (!sensor.connect(link)) return null;
        mLinks.put(key(mac), link);
        return link;
    }

    private static String key(String mac) {
        return String.valueOf(mac).toUpperCase(Locale.US);
    }
}
