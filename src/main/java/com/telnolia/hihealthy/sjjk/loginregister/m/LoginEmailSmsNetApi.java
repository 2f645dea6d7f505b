/*
 * Email registration request for "auth/new-register". The constructor presets user type, a fixed
 * tenant id, the SJJKConfig client id, grant type "app" and register type "email". Chained setters
 * then add the address and the code mailed to it.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class LoginEmailSmsNetApi implements IRequestApi {

    private String userType;
    private String tenantId;
    private String clientId;
    private String grantType;
    private String email;
    private String emailCode;
    private String registerType;

    public String getGrantType() {
        return grantType;
    }

    public LoginEmailSmsNetApi setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    public LoginEmailSmsNetApi(){
        userType = "app_user";
        tenantId = "000000";
        clientId = SJJKConfig.clientId;
        grantType = "app";
        registerType = "email";
    }

    public LoginEmailSmsNetApi setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Replaces the "email" default from the constructor; nothing here limits which values are
     * accepted.
     */
    public LoginEmailSmsNetApi setRegisterType(String registerType) {
        this.registerType = registerType;
        return this;
    }

    /**
     * The code the user entered is stored in emailCode, the field this request carries, even
     * though the parameter is named smsCode.
     */
    public LoginEmailSmsNetApi setSmsCode(String smsCode) {
        this.emailCode = smsCode;
        return this;
    }

    @Override
    public String getApi() {
        return "auth/new-register";
    }
}
