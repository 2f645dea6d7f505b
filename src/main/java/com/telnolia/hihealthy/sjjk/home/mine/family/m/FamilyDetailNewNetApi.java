/*
 * Same "api/sensor/sensor/today" request as FamilyDetailNetApi, but the start and end dates are
 * longs, which stay 0 when their setter is not called.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.config.IRequestApi;

public class FamilyDetailNewNetApi implements IRequestApi {
    private int userId      ;
    /**
     * sensorNum and type have no setter, so they stay null.
     */
    private String sensorNum;
    private String type ;
    private long startDate ;
    private long endDate;

    public FamilyDetailNewNetApi setUserId(int userId){
        this.userId = userId;
        return this;
    }

    public FamilyDetailNewNetApi setStartDate(long startDate){
        this.startDate = startDate;
        return this;
    }

    public FamilyDetailNewNetApi setEndDate(long endDate){
        this.endDate = endDate;
        return this;
    }
    @Override
    public String getApi() {
        return "api/sensor/sensor/today";
    }
}
