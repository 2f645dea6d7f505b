/*
 * Names the alarm setting endpoint path; it declares no request fields.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.m;

import com.hjq.http.config.IRequestApi;

public class NoticeNetApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/device/alarm/setting";
    }
}
