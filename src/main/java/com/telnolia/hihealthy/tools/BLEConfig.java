package com.telnolia.hihealthy.tools;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

/**
 * The CGM sensor's GATT service and characteristics, and the state of the current BLE sensor.
 */
public class BLEConfig {
    /** CGM service. */
    public static String cgmServiceUUIDStr = "0000181f-0000-1000-8000-00805f9b34fb";
    /** Glucose records (notify). */
    public static String cgmGluUUIDStr = "00002aa7-0000-1000-8000-00805f9b34fb";
    /** Record-range request (write). */
    public static String cgmWriteUUIDStr = "00002a52-0000-1000-8000-00805f9b34fb";
    /** Polarisation command and "latest record" request (write). */
    public static String cgmPolarityWUUIDStr = "00002aac-0000-1000-8000-00805f9b34fb";

    public static UUID cgmServiceUUID = UUID.fromString(cgmServiceUUIDStr);
    public static UUID cgmGluUUID = UUID.fromString(cgmGluUUIDStr);
    public static UUID cgmWriteUUID = UUID.fromString(cgmWriteUUIDStr);

    /** The connected sensor (FastBle), or null. */
    public static BleDevice device;
    /** Serial of the bound sensor (old screens); "" when none. */
    public static String sensorID = "";
    /** Time of the first record, "yyyy-MM-dd HH:mm:ss" (test screen); "" until known. */
    public static String firstTime = "";
    /** When the sensor was put on, "yyyy-MM-dd HH:mm:ss" (old screens). */
    public static String wear_time = "";
}
