/*
 * Email login request for "auth/login". The constructor fills fixed values: user type, a fixed
 * tenant id, the client id from SJJKConfig, grant type "password" and login type "email". Callers
 * then chain setters to add the email, the password or an email code before sending.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.hjq.http.config.IRequestApi;

public class LoginEmailNetApi implements IRequestApi {

    private String userType;
    private String tenantId;
    private String clientId;
    private String grantType;
    private String email;
    private String password;
    private String emailCode;
    private String loginType;

    public String getGrantType() {
        return grantType;
    }

    /**
     * Overrides the "password" grant type set by the constructor and returns this, so it can sit
     * anywhere in a setter chain.
     */
    public LoginEmailNetApi setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    public LoginEmailNetApi(){
        userType = "app_user";
        tenantId = "000000";
        clientId = SJJKConfig.clientId;
        grantType = "password";
        loginType = "email";
    }

    public LoginEmailNetApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public LoginEmailNetApi setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Despite the parameter name, the value goes into emailCode, the field this email login sends.
     */
    public LoginEmailNetApi setSmsCode(String smsCode) {
        this.emailCode = smsCode;
        return this;
    }

    @Override
    public String getApi() {
        return "auth/login";
    }
}
