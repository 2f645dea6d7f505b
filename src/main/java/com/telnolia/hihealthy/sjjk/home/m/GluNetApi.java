/*
 * Request for the api/sensor/sensor path that names a sensor and a user and carries an isAllDate
 * flag. Each setter stores its value and returns this for chaining.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class GluNetApi implements IRequestApi {
    private String sensorNum;//sensorNum
    /**
     * This is an Integer rather than a boolean, so if it is never set it stays null rather than
     * false.
     */
    private Integer isAllDate;//是否获取所有数据
    private String userId;//userId

    public GluNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public GluNetApi setIsAllDate(Integer isAllDate) {
        this.isAllDate = isAllDate;
        return this;
    }

    public GluNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "api/sensor/sensor";
    }
}
