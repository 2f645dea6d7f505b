/*
 * Stand-in for BluetoothKit's BluetoothStateListener (com.inuker.bluetooth.library 1.4.0, not served by
 * any registry): told on the main looper when the phone's (simulated) Bluetooth is switched on or off.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
