/*
 * Request for the system/copy/userInfo/scan path carrying an id and a user ID. Each is set through
 * a setter that returns this for chaining.
 */
package com.telnolia.hihealthy.sjjk.home.m;

import com.hjq.http.config.IRequestApi;

public class UserUploadNetApi implements IRequestApi {
    private String id;
    private String userId;//userId

    public UserUploadNetApi setId(String id) {
        this.id = id;
        return this;
    }

    public UserUploadNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "system/copy/userInfo/scan";
    }
}
