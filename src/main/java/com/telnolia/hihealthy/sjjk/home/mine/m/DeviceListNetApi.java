/*
 * Request description for the device list endpoint, carrying only the userId set through the
 * chainable setUserId.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.hjq.http.config.IRequestApi;

public class DeviceListNetApi implements IRequestApi
{
    private String userId;

    public DeviceListNetApi setUserId(String id)
    {

        userId = id;
        return this;
    }

    @Override
    public String getApi()
    {
        return "api/device/device/list";
    }
}
