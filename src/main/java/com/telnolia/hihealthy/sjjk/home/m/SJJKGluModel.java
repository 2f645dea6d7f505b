/*
 * Bean for one sensor reading: local index, sensor number, original value, current, temperature,
 * user ID, glucose value and a timestamp, each with a getter and setter. When Gson reads or writes
 * this object, indexTime goes through DateToLongTimestampAdapter instead of Gson's default Long
 * handling.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.telnolia.hihealthy.sjjk.tools.DateToLongTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;

public class SJJKGluModel {

    private int localIndex;
    private String  sensorNum;
    private float  originalValue;
    private float  current;
    private float  temperature;
    private String userId;
    private float  gluValue;
    /**
     * The annotation applies to this field alone, so every other field uses Gson's default
     * mapping.
     */
    @JsonAdapter(DateToLongTimestampAdapter.class)
    private  Long  indexTime;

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

    public float getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(float originalValue) {
        this.originalValue = originalValue;
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getGluValue() {
        return gluValue;
    }

    public void setGluValue(float gluValue) {
        this.gluValue = gluValue;
    }

    /**
     * Returns a primitive long from the boxed field. Calling this while indexTime is null, for
     * example before any set or after JSON that lacked it, throws NullPointerException.
     */
    public long getIndexTime() {
        return indexTime;
    }

    /**
     * Boxes the primitive argument, so after this call getIndexTime no longer throws.
     */
    public void setIndexTime(long indexTime) {
        this.indexTime = indexTime;
    }
}
