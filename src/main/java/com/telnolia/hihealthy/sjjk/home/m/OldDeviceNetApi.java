/*
 * Describes a request to the same api/device/device path as DeviceNetApi, with the same fields
 * except that polarizationTime and stopTime are Strings rather than Long timestamps. Each setter
 * stores its argument and returns this, and unset fields stay null.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class OldDeviceNetApi implements IRequestApi {
    private String sensorNum;//传感器编码
    private String  sensorMac;//传感器mac
    private String  polarizationTime;//极化时间
    private Integer polarizationStatus;//极化状态
    private Integer  status;//传感器状态
    private String deptId;
    private String  stopTime;
    private Integer  isDamage;//损坏

    public OldDeviceNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public OldDeviceNetApi setSensorMac(String sensorMac) {
        this.sensorMac = sensorMac;
        return this;
    }

    /**
     * Stored as given, with no parsing or format check, so the caller decides what time text is
     * sent. setStopTime works the same way.
     */
    public OldDeviceNetApi setPolarizationTime(String polarizationTime) {
        this.polarizationTime = polarizationTime;
        return this;
    }

    public OldDeviceNetApi setPolarizationStatus(Integer polarizationStatus) {
        this.polarizationStatus = polarizationStatus;
        return this;
    }

    public OldDeviceNetApi setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public OldDeviceNetApi setStopTime(String stopTime) {
        this.stopTime = stopTime;
        return this;
    }

    public OldDeviceNetApi setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public OldDeviceNetApi setIsDamage(Integer isDamage) {
        this.isDamage = isDamage;
        return this;
    }

    /**
     * Same path as DeviceNetApi, so which class a caller builds decides whether the two times are
     * sent as text or as numbers.
     */
    @Override
    public String getApi() {
        return "api/device/device";
    }
}
