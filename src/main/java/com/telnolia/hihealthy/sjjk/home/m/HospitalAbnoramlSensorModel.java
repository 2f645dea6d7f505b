/*
 * Plain bean for one sensor reading: a glucose value, a timestamp, a local index, identifiers, a
 * range string, a type code and a department ID. It is read and written only through getter and
 * setter pairs with no logic between them. Every numeric field is a primitive, so an unset one
 * reads as zero rather than null.
 */
package com.telnolia.hihealthy.sjjk.home.m;

public class HospitalAbnoramlSensorModel {
    private float gluValue;
    private long indexTime;
    private int localIndex;
    private String sensorNum;
    private String userId;
    /**
     * Held as text, unlike the numeric gluValue, so nothing here checks or parses a range.
     */
    private String gluRange;
    private String patientId;
    private int type;
    /**
     * An int here, whereas DeviceNetApi and OldDeviceNetApi carry deptId as a String.
     */
    private int deptId;

    public float getGluValue() {
        return gluValue;
    }

    public void setGluValue(float gluValue) {
        this.gluValue = gluValue;
    }

    public long getIndexTime() {
        return indexTime;
    }

    public void setIndexTime(long indexTime) {
        this.indexTime = indexTime;
    }

    public int getLocalIndex() {
        return localIndex;
    }

    public void setLocalIndex(int localIndex) {
        this.localIndex = localIndex;
    }

    public String getSensorNum() {
        return sensorNum;
    }

    public void setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGluRange() {
        return gluRange;
    }

    public void setGluRange(String gluRange) {
        this.gluRange = gluRange;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }
}
