/*
 * Stand-in for BluetoothKit's BluetoothBondListener (com.inuker.bluetooth.library 1.4.0, not served by
 * any registry). The simulated sensor needs no pairing, so no bond change is ever reported.
 */
package com.inuker.bluetooth.library.receiver.listener;

public abstract class BluetoothBondListener {

    public abstract void onBondStateChanged(String mac, int bondState);
}
