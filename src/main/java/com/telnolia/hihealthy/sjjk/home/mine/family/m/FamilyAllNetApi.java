/*
 * Request for the "system/share/all" endpoint with one userId parameter, set through a setter that
 * returns this for chaining.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.config.IRequestApi;

public class FamilyAllNetApi implements IRequestApi {
    private String userId;
    public FamilyAllNetApi setUserId(String userId){
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "system/share/all";
    }
}
