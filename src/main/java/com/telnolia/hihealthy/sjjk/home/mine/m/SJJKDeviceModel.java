/*
 * Data holder that Gson fills from one device record; its getters and setters only read and write
 * fields. The three time fields carry JsonAdapter annotations, so DateToLongTimestampAdapter
 * converts them to long values, while every other field uses Gson's default mapping. The sample
 * comment below lists the fields of one response; sensorNum and storeDays are mapped too, though
 * the sample does not show them.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.telnolia.hihealthy.sjjk.tools.DateToLongTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;

public class SJJKDeviceModel
{
    /**
     * polarizationStatus : 0
     * wearTime : null
     * operatorId : 100
     * isDamage : 1
     * stopTime : null
     * id : ecid9059
     * operatorName : 系统
     * userId : 100
     * status : 2
     * polarizationTime : null
     * polarizationRunningTime : 0
     */

    private int polarizationStatus;
    /**
     * The sample shows this time as null, and the primitive long is filled only through
     * DateToLongTimestampAdapter, never by Gson's default number parsing.
     */
    @JsonAdapter(DateToLongTimestampAdapter.class)
    private long wearTime;
    private int operatorId;
    private int isDamage;
    /**
     * Converted the same way as wearTime, and null in the sample as well.
     */
    @JsonAdapter(DateToLongTimestampAdapter.class)
    private long stopTime;
    /**
     * Kept as a String because the sample id mixes letters and digits.
     */
    private String id;
    private String operatorName;
    /**
     * An int here, although the request classes in this package send the user id as a String.
     */
    private int userId;
    private int status;
    /**
     * The third time field that goes through DateToLongTimestampAdapter.
     */
    @JsonAdapter(DateToLongTimestampAdapter.class)
    private long polarizationTime;
    private int polarizationRunningTime;
    /**
     * Not in the sample above, so it stays null when the response lacks it.
     */
    private String sensorNum;
    /**
     * Not in the sample either; it stays 0 when the field is absent.
     */
    private int storeDays;

    public int getStoreDays()
    {
        return storeDays;
    }

    public void setStoreDays(int storeDays)
    {
        this.storeDays = storeDays;
    }

    public int getPolarizationStatus()
    {
        return polarizationStatus;
    }

    public void setPolarizationStatus(int polarizationStatus)
    {
        this.polarizationStatus = polarizationStatus;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public String getOperatorName()
    {
        return operatorName;
    }

    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }

    public int getPolarizationRunningTime()
    {
        return polarizationRunningTime;
    }

    public void setPolarizationRunningTime(int polarizationRunningTime)
    {
        this.polarizationRunningTime = polarizationRunningTime;
    }

    public long getWearTime()
    {
        return wearTime;
    }

    public void setWearTime(long wearTime)
    {
        this.wearTime = wearTime;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getSensorNum()
    {
        return sensorNum;
    }

    public void setSensorNum(String sensorNum)
    {
        this.sensorNum = sensorNum;
    }

    public int getOperatorId()
    {
        return operatorId;
    }

    public void setOperatorId(int operatorId)
    {
        this.operatorId = operatorId;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getPolarizationTime()
    {
        return polarizationTime;
    }

    public void setPolarizationTime(long polarizationTime)
    {
        this.polarizationTime = polarizationTime;
    }

    public long getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(long stopTime)
    {
        this.stopTime = stopTime;
    }

    public int getIsDamage()
    {
        return isDamage;
    }

    public void setIsDamage(int isDamage)
    {
        this.isDamage = isDamage;
    }
}
