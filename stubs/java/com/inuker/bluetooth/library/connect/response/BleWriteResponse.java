/*
 * Stand-in for BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry).
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    void onResponse(int code);
}
