package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One logged glucose record of a sensor for the hidden log screen (DBLogGluModel_Table); id is
 * assigned by SQLite on insert.
 */
public class DBLogGluModel extends BaseModel {
    /// 自增主键
    private int id;
    /// 血糖记录序号
    private int gluId;
    /// 传感器号
    private String sensorNum;
    /// 血糖值
    private String values;
    /// 记录时间
    private String time;
    /// 实际接收时间
    private String realTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGluId() {
        return gluId;
    }

    public void setGluId(int gluId) {
        this.gluId = gluId;
    }

    public String getSensorNum() {
        return sensorNum;
    }

    public void setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }
}
