/*
 * Describes the device event request: the path is the bare event endpoint until setId appends one
 * "/id" segment.
 */
package com.telnolia.hihealthy.sjjk.home.event.m;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class EventNetApi implements IRequestApi {
    /**
     * Kept out of the request parameters, so it only shapes the path.
     */
    @HttpIgnore
    private String id = "";
    @Override
    public String getApi() {
        return "api/device/event" + id;
    }

    public EventNetApi setId(String id){
        this.id = "/" + id;
        return this;
    }
}
