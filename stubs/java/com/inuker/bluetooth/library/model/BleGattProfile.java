/*
 * Stand-in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry): the services of a connected device.
 */
package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    private final List<UUID> services;

    public BleGattProfile(List<UUID> services) {
        this.services = services;
    }

    public List<UUID> getServices() {
        return services;
    }

    @Override
    public String toString() {
        return "BleGattProfile" + services;
    }
}
