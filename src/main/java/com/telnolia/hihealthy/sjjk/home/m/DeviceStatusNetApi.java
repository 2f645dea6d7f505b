/*
 * Request for the api/device/device/check path that names a sensor number and a user ID. Each
 * setter returns this, so both values can be set in one chained expression.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class DeviceStatusNetApi implements IRequestApi {
    private String sensorNum;//sensorNum
    private String userId;//userId

    public DeviceStatusNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public DeviceStatusNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "api/device/device/check";
    }
}
