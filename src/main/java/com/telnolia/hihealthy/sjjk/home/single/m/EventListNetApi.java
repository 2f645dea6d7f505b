/*
 * Gives the relative endpoint path for the device event list request.
 */
package com.telnolia.hihealthy.sjjk.home.single.m;

import com.hjq.http.config.IRequestApi;

public class EventListNetApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/device/event/list";
    }
}
