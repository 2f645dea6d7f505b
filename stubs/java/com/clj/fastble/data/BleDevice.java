/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble 2.x, not served by any registry): a scanned device
 * (here a simulated CGM sensor). Parcelable, since the app passes it through Intent extras. Name and MAC
 * are kept as strings; getDevice() builds the Android BluetoothDevice for that MAC when asked.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    private final String mName;
    private final String mMac;
    private final byte[] mScanRecord;
    private final int mRssi;
    private final long mTimestampNanos;
    private transient BluetoothDevice mDevice;

    public BleDevice(String name, String mac, byte[] scanRecord, int rssi, long timestampNanos) {
        mName = name;
        mMac = mac;
        mScanRecord = scanRecord;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
    }

    protected BleDevice(Parcel in) {
        mName = in.readString();
        mMac = in.readString();
        mScanRecord = in.createByteArray();
        mRssi = in.readInt();
        mTimestampNanos = in.readLong();
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public String getKey() {
        return mName + mMac;
    }

    public BluetoothDevice getDevice() {
        if (mDevice == null && mMac != null) {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) mDevice = adapter.getRemoteDevice(mMac);
            } catch (RuntimeException ignored) {
                // no adapter, or not a valid address: no BluetoothDevice
            }
        }
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mMac);
        dest.writeByteArray(mScanRecord);
        dest.writeInt(mRssi);
        dest.writeLong(mTimestampNanos);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    @Override
    public String toString() {
        return "BleDevice{" + mName + ", " + mMac + "}";
    }
}
