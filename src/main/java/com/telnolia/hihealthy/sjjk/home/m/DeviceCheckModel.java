/*
 * Holds two Integer status values for a device check and lets Android pass them between components
 * as a Parcelable. The Parcel constructor reads the values in the same order that writeToParcel
 * writes them, polarization_status first and bind_user second, so both methods must change
 * together.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCheckModel implements Parcelable {
    private Integer polarization_status;
    private Integer bind_user;

    public DeviceCheckModel(Integer polarization_status, Integer bind_user) {
        this.polarization_status = polarization_status;
        this.bind_user = bind_user;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Swapping either side would silently
     * exchange the two values.
     */
    protected DeviceCheckModel(Parcel in) {
        polarization_status = in.readInt();
        bind_user = in.readInt();
    }

    public static final Creator<DeviceCheckModel> CREATOR = new Creator<DeviceCheckModel>() {
        @Override
        public DeviceCheckModel createFromParcel(Parcel in) {
            return new DeviceCheckModel(in);
        }

        @Override
        public DeviceCheckModel[] newArray(int size) {
            return new DeviceCheckModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeInt takes a primitive int, so both fields must be non-null here or unboxing throws
        // NullPointerException.
        parcel.writeInt(polarization_status);
        parcel.writeInt(bind_user);
    }

    public Integer getPolarization_status() {
        return polarization_status;
    }

    public void setPolarization_status(Integer polarization_status) {
        this.polarization_status = polarization_status;
    }

    public Integer getBind_user() {
        return bind_user;
    }

    public void setBind_user(Integer bind_user) {
        this.bind_user = bind_user;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
