/*
 * Request for the "system/share/list" endpoint filtered by one acceptUserId parameter, filled
 * through a setter that returns this.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.config.IRequestApi;

public class FamilyListNetApi implements IRequestApi {
    private String acceptUserId;
    public FamilyListNetApi setAcceptUserId(String acceptUserId ){
        this.acceptUserId = acceptUserId;
        return this;
    }

    @Override
    public String getApi() {
        return  "system/share/list";
    }
}
