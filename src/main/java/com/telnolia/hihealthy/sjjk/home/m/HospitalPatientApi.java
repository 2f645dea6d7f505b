/*
 * Request for the system/patient/check/alarm path that names a user ID and a sensor number. Each
 * setter returns this, so both can be set in one chained expression.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class HospitalPatientApi implements IRequestApi {

    private String sensorNum;//sensorNum
    private String userId;//userId

    public HospitalPatientApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HospitalPatientApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    @Override
    public String getApi() {
        return "system/patient/check/alarm";
    }
}
