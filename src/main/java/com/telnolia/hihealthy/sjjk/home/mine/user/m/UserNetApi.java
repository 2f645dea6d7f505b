/*
 * Builds the user information request path: setUserId("42") makes getApi return
 * system/userInfo/42, and without that call it returns system/userInfo.
 */
package com.telnolia.hihealthy.sjjk.home.mine.user.m;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class UserNetApi implements IRequestApi {
    @Override
    public String getApi() {
        return "system/userInfo" + userId;
    }

    /**
     * HttpIgnore keeps this field out of the request parameters, so the ID travels only in the
     * path.
     */
    @HttpIgnore
    private String userId = "";

    public UserNetApi setUserId(String userId) {
        this.userId = "/" + userId;
        return this;
    }
}
