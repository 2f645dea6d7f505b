package com.telnolia.hihealthy.mine.device.m;

import java.io.Serializable;

/**
 * A sensor of the user (old device list): status 1 is the active one; times are
 * "yyyy-MM-dd HH:mm" text, upload_time being the last data upload (null before any).
 */
public class DeviceModel implements Serializable {
    private int id;
    private String sensor_num;
    private int status;
    private String wear_time;
    private String upload_time;
    private int store_days;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSensor_num() {
        return sensor_num;
    }

    public void setSensor_num(String sensor_num) {
        this.sensor_num = sensor_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWear_time() {
        return wear_time;
    }

    public void setWear_time(String wear_time) {
        this.wear_time = wear_time;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public int getStore_days() {
        return store_days;
    }

    public void setStore_days(int store_days) {
        this.store_days = store_days;
    }
}
