/*
 * Request for the "api/sensor/sensor/today" endpoint with a user id and a start and end date given
 * as strings; each setter returns this for chaining.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.config.IRequestApi;

public class FamilyDetailNetApi implements IRequestApi {
    private int userId;
    /**
     * sensorNum and type have no setter, so they stay null.
     */
    private String sensorNum;
    private String type;
    private String startDate;
    private String endDate;

    public FamilyDetailNetApi setUserId(int userId){
        this.userId = userId;
        return this;
    }

    public FamilyDetailNetApi setStartDate(String startDate){
        this.startDate = startDate;
        return this;
    }

    public FamilyDetailNetApi setEndDate(String endDate){
        this.endDate = endDate;
        return this;
    }
    @Override
    public String getApi() {
        return "api/sensor/sensor/today";
    }
}
