/*
 * Describes a glucose request for the same endpoint path as GluRecentlyNetApi, but its start and
 * end dates are Strings rather than longs. userId is taken from SJJKConfig when the object is
 * built. The chainable setters return this, so callers can fill in the sensor number and the date
 * range in one expression.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class OldGluRecentlyNetApi implements IRequestApi {

    private String userId;
    private String sensorNum;
    private String startDate;
    private String endDate;

    public OldGluRecentlyNetApi() {
        super();
        this.userId = SJJKConfig.getInstance().getUserId();
    }

    public OldGluRecentlyNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public OldGluRecentlyNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public OldGluRecentlyNetApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public OldGluRecentlyNetApi setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    public String getApi() {
        return "api/sensor/sensor/today";
    }
}
