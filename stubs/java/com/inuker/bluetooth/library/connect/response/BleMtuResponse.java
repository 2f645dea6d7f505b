/*
 * Stand-in for BluetoothKit's BleMtuResponse (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry): data is the MTU granted.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {

    void onResponse(int code, Integer data);
}
