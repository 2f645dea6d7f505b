/*
 * Stand-in for BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library 1.4.0, not served by
 * any registry): told on the main looper when a device connects (STATUS_CONNECTED) or drops
 * (STATUS_DISCONNECTED).
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {

    public abstract void onConnectStatusChanged(String mac, int status);
}
