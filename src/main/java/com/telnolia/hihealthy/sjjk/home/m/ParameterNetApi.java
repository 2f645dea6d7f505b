/*
 * Request for the api/device/sensorParam/list path, keyed by one sensor number that is set through
 * a chaining setter.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class ParameterNetApi implements IRequestApi {
    private String sensorNum;

    public ParameterNetApi setSensorNum(String sensorNum) {
        this.sensorNum = sensorNum;
        return this;
    }

    @Override
    public String getApi() {
        return "api/device/sensorParam/list";
    }
}
