/*
 * DBFlow model carrying one glucose record as five strings: sensorId, values, firstTime, patientId
 * and launcherId. Every field is a String, including the reading and the time, so any parsing or
 * number formatting is left to the code that reads or writes it. Fields start as null until set.
 */
package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBGluModel extends BaseModel {
    /// 绑定硬件序列号
    private String  sensorId;
    /// 血糖
    private String  values;
    /// 时间戳
    private String  firstTime;
    /// 绑定的用户ID
    private String  patientId;
    /// 布控员id
    private String  launcherId;

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }
}
