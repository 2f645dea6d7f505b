/*
 * Carries one device record as a plain mutable bean. Each private field has a getter and a setter
 * that store and return the value unchanged, with no validation or conversion.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

public class SJJKDeviceModel {
    /**
     * The id is held as a String, whereas operatorId and userId are ints, so the two kinds of
     * identifier cannot be swapped for one another.
     */
    private String id;
    private String sensorNum;
    /**
     * Unset int fields read as 0 and unset String fields as null, so a getter cannot tell a value
     * that was never set apart from one that was set to 0.
     */
    private int operatorId;
    private int status;
    /**
     * This time value, like stopTime and wearTime, is kept as a raw string with no format check.
     * polarizationRunningTime is the only time-related field held as a number.
     */
    private String polarizationTime;
    private String stopTime;
    private int polarizationRunningTime;
    private int polarizationStatus;
    private int storeDays;
    private int userId;
    private String wearTime;
    private String operatorName;

    public int getStoreDays() {
        return storeDays;
    }

    public void setStoreDays(int storeDays) {
        this.storeDays = storeDays;
    }

    public int getPolarizationStatus() {
        return polarizationStatus;
    }

    public void setPolarizationStatus(int polarizationStatus) {
        this.polarizationStatus = polarizationStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getPolarizationRunningTime() {
        return polarizationRunningTime;
    }

    public void setPolarizationRunningTime(int polarizationRunningTime) {
        this.polarizationRunningTime = polarizationRunningTime;
    }

    public String getWearTime() {
        return wearTime;
    }

    public void setWearTime(String wearTime) {
        this.wearTime = wearTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSensorNum() {
        return sensorNum;
    }

    public void setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPolarizationTime() {
        return polarizationTime;
    }

    public void setPolarizationTime(String polarizationTime) {
        this.polarizationTime = polarizationTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
