/*
 * Wraps one scanned BLE device and copies its device handle, scan record, signal strength,
 * timestamp, MAC and a display name into final fields in the constructor. The name is resolved
 * once there. It comes from a local-name segment in the raw advertising record, or else the
 * library's name, or else a label built from the MAC. The scan record is copied on the way in and
 * again on each getScanRecord call, so callers cannot change the stored bytes. getUniqueKey
 * filters duplicates by MAC alone.
 */
package com.telnolia.hihealthy.sjjk.tools;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class BleDeviceWrapper {
    private final BluetoothDevice rawDevice;
    private final byte[] scanRecord;
    private final int rssi;
    private final long timestampNanos;
    private final String mac;
    private final String name;
    private final BleDevice bleDevice;

    public BleDeviceWrapper(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        this.rawDevice = bleDevice.getDevice();
        this.scanRecord = bleDevice.getScanRecord() != null ? Arrays.copyOf(bleDevice.getScanRecord(), bleDevice.getScanRecord().length) : null;
        this.rssi = bleDevice.getRssi();
        this.timestampNanos = bleDevice.getTimestampNanos();
        // 处理MAC地址（确保非空）
        String macAddress = bleDevice.getMac();
        // Falling back to a fixed string means later uses of mac need no null check, including the
        // name fallback and getUniqueKey. All devices without a MAC then share one unique key.
        this.mac = macAddress != null ? macAddress : "unknown_mac";
        // 解析设备名称（优先级：扫描记录中的设备名称 > bleDevice.getName() > "设备-"加MAC后六位）
        String scanRecordName = parseNameFromScanRecord(this.scanRecord);
        String deviceName = bleDevice.getName();
        // An empty result counts as missing. For example, a name segment whose length byte is 1
        // has a type byte but no name bytes, so the code falls through to the next source.
        if (scanRecordName != null && !scanRecordName.isEmpty()) {
            this.name = scanRecordName;
        } else if (deviceName != null && !deviceName.isEmpty()) {
            this.name = deviceName;
        } else {
            // Example: AA:BB:CC:DD:EE:FF loses its colons to become AABBCCDDEEFF, and substring(6)
            // keeps the last six characters, giving 设备-DDEEFF.
            String shortMac = this.mac.replace(":", "").substring(6);
            this.name = "设备-" + shortMac;
        }
    }
    /**
     * 从扫描记录中解析设备名称
     * @param scanRecord 原始扫描数据（可能包含名称的数据段）
     * @return 解析出的设备名称，未找到时返回null
     */
    private String parseNameFromScanRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        // The record is a chain of segments. Each is a length byte followed by that many bytes,
        // the first of which is the type, so a segment at index spans index through index+length.
        // Example: length 5 with type 0x09 carries four name bytes at index+2 to index+5.
        int index = 0;
        while (index < scanRecord.length) {
            // 解析数据段的长度（第一个字节）
            int length = scanRecord[index] & 0xFF;
            if (length == 0) { // 无效长度（到达扫描记录末尾）
                break;
            }
            // 数据段超出扫描记录范围时停止解析
            if (index + 1 >= scanRecord.length || index + 1 + length > scanRecord.length) {
                break;
            }
            // 解析数据段的类型（第二个字节）
            int type = scanRecord[index + 1] & 0xFF;
            // 数据类型说明：
            // 0x08: SHORT_LOCAL_NAME（缩短的设备名称）
            // 0x09: COMPLETE_LOCAL_NAME（完整的设备名称）
            if (type == 0x08 || type == 0x09) {
                // 名称数据段的起始位置（跳过长度和类型字节）
                int nameStart = index + 2;
                // 名称数据段的结束位置
                int nameEnd = index + 1 + length;
                // 提取名称字节并转换为字符串（使用UTF-8编码）
                byte[] nameBytes = Arrays.copyOfRange(scanRecord, nameStart, nameEnd);
                return new String(nameBytes, StandardCharsets.UTF_8);
            }
            // 移动到下一个数据段
            index += length + 1;
        }
        return null;
    }

    // Getter方法
    public BluetoothDevice getRawDevice() {
        return rawDevice;
    }

    public byte[] getScanRecord() {
        return scanRecord != null ? Arrays.copyOf(scanRecord, scanRecord.length) : null;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    // 获取设备唯一标识（用于过滤重复设备）
    public String getUniqueKey() {
        // Two scans of one MAC produce the same key, whatever name each resolves to.
        return mac;
    }
}
