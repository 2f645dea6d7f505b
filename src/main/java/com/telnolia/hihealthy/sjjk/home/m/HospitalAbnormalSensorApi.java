/*
 * Request for the api/sensor/alertRecord path. It declares no fields, so it supplies only the
 * path.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class HospitalAbnormalSensorApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/sensor/alertRecord";
    }
}
