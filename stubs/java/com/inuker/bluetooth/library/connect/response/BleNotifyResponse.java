/*
 * Stand-in for BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry): onResponse answers the notify request, onNotify carries each notified value.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
