/*
 * Declares device storage: insert a record, delete by user id, and fetch the current record.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;

public interface DeviceDao {
    long insertDevice(SJJKDeviceModel deviceModel);

    int deleteDevice(String userId);


    SJJKDeviceModel getNowDevice(String userId);

}
