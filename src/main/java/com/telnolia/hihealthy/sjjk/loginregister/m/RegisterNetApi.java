/*
 * Phone registration request for "auth/register". The constructor presets user type, a fixed
 * tenant id, the SJJKConfig client id and grant type "app". The caller adds phonenumber and
 * smsCode through chained setters.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class RegisterNetApi implements IRequestApi {

    private String userType;
    private String tenantId;
    private String clientId;
    private String grantType;
    private String phonenumber;
    private String smsCode;

    public String getGrantType() {
        return grantType;
    }

    /**
     * Overrides the "app" grant type from the constructor and returns this for chaining.
     */
    public RegisterNetApi setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    public RegisterNetApi(){
        userType = "app_user";
        tenantId = "000000";
        clientId = SJJKConfig.clientId;
        grantType = "app";
    }

    public RegisterNetApi setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
        return this;
    }

    public RegisterNetApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    @Override
    public String getApi() {
        return "auth/register";
    }
}
