/*
 * Describes a glucose request for EasyHttp: getApi gives the endpoint path, and the fields hold
 * the request values. userId comes from SJJKConfig when the object is built. Each setter returns
 * this, so calls can be chained before the object is passed to EasyHttp.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class GluRecentlyNetApi implements IRequestApi {

    private String userId;
    private String sensorNum;
    /**
     * Start and end are held as long values here, unlike the String dates used for the same path
     * elsewhere.
     */
    private long startDate;
    private long endDate;

    public GluRecentlyNetApi() {
        super();
        this.userId=SJJKConfig.getInstance().getUserId();
    }

    public GluRecentlyNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GluRecentlyNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    public GluRecentlyNetApi setStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public GluRecentlyNetApi setEndDate(long endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    public String getApi() {
        return "api/sensor/sensor/today";
    }
}
