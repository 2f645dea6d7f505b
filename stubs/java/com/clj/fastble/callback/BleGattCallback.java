/*
 * Stand-in for FastBle's BleGattCallback (com.clj.fastble 2.x, not served by any registry): the connection
 * callbacks of BleManager.connect, delivered on the main looper by the stand-in BleManager.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** gatt is always null here: there is no Android GATT client behind the simulated sensor. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
