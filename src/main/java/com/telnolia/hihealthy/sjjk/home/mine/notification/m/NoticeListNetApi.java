/*
 * Request description for the alarm setting list path; setUserId stores a user id and returns this
 * for chaining.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.m;

import com.hjq.http.config.IRequestApi;

public class NoticeListNetApi implements IRequestApi {
    private String userId;


    public NoticeListNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "api/device/alarm/setting/list";
    }
}
