/*
 * Describes a request to the api/device/device path for one sensor's record. It is built by
 * chaining setters that each store a value and return the same object. Fields left unset stay
 * null. Timestamps are held as Long, while the polarization status, sensor status and damage flag
 * are Integer.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class DeviceNetApi implements IRequestApi {
    private String sensorNum;//传感器编码
    private String  sensorMac;//传感器mac
    private Long  polarizationTime;//极化时间
    private Integer polarizationStatus;//极化状态
    private Integer  status;//传感器状态
    private String deptId;
    private Long  stopTime;
    private Integer  isDamage;//损坏

    public DeviceNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public DeviceNetApi setSensorMac(String sensorMac) {
        this.sensorMac = sensorMac;
        return this;
    }

    /**
     * Takes a primitive long and boxes it, so once set this field is never null. setStopTime works
     * the same way.
     */
    public DeviceNetApi setPolarizationTime(long polarizationTime) {
        this.polarizationTime = polarizationTime;
        return this;
    }

    public DeviceNetApi setPolarizationStatus(Integer polarizationStatus) {
        this.polarizationStatus = polarizationStatus;
        return this;
    }

    public DeviceNetApi setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public DeviceNetApi setStopTime(long stopTime) {
        this.stopTime = stopTime;
        return this;
    }

    public DeviceNetApi setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public DeviceNetApi setIsDamage(Integer isDamage) {
        this.isDamage = isDamage;
        return this;
    }

    /**
     * The path is relative to the HTTP library's configured host. OldDeviceNetApi returns the same
     * path.
     */
    @Override
    public String getApi() {
        return "api/device/device";
    }
}
