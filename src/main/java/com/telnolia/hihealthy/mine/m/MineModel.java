/*
 * Bundles the header's three strings so they can be passed and updated as one object. Values are
 * stored exactly as passed, without checks, so null or empty strings reach whatever displays them.
 * Each setter replaces one value and leaves the others unchanged.
 */
package com.telnolia.hihealthy.mine.m;

/**
 * Header of the mine tab: avatar (Base64), name and the sensor line.
 */
public class MineModel {
    private String headUrl;
    private String name;
    private String sensornum;

    public MineModel(String headUrl, String name, String sensornum) {
        this.headUrl = headUrl;
        this.name = name;
        this.sensornum = sensornum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSensornum() {
        return sensornum;
    }

    public void setSensornum(String sensornum) {
        this.sensornum = sensornum;
    }
}
