/*
 * Phone login request for "auth/login", the same path the email login uses. The constructor fixes
 * user type, tenant id, the SJJKConfig client id, grant type "password" and login type "phone".
 * The two kinds of login therefore differ in what they send by loginType and by phonenumber in
 * place of email.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class LoginPassNetApi implements IRequestApi {

    private String userType;
    private String tenantId;
    private String clientId;
    private String grantType;
    private String phonenumber;
    private String password;
    private String smsCode;
    private String loginType;

    public String getGrantType() {
        return grantType;
    }

    /**
     * Replaces the "password" default; the chosen grant type is sent together with whichever of
     * password or smsCode the caller filled.
     */
    public LoginPassNetApi setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    public LoginPassNetApi(){
        userType = "app_user";
        tenantId = "000000";
        clientId = SJJKConfig.clientId;
        grantType = "password";
        loginType = "phone";
    }

    public LoginPassNetApi setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
        return this;
    }

    public LoginPassNetApi setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Fills smsCode; nothing in this class checks that password or smsCode matches the grant type
     * chosen.
     */
    public LoginPassNetApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    @Override
    public String getApi() {
        return "auth/login";
    }
}
