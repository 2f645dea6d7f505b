/*
 * Queries "system/version/latest" with the app's versionCode and a platform string that the
 * constructor sets to "Android". Setters return this for chaining.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.hjq.http.config.IRequestApi;

public class UpdateNetApi implements IRequestApi {

    /**
     * A boxed Long, so it stays null until setVersionCode is called.
     */
    private Long versionCode;
    private String platform;

    public UpdateNetApi(){
        platform = "Android";
    }


    public Long getVersionCode() {
        return versionCode;
    }
    public UpdateNetApi setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
        return this;
    }


    public String getPlatform() {
        return platform;
    }

    public UpdateNetApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }


    @Override
    public String getApi() {
        return "system/version/latest";
    }


}
