/*
 * Builds the request for the "resource/email/code" endpoint, sending the email and type fields as
 * request parameters. type starts as "login" until one of the two alternative setters switches it.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.hjq.http.config.IRequestApi;

public class EmailNetApi implements IRequestApi {

    private String email;
    private String type;

    public EmailNetApi(){
        type = "login";
    }

    public EmailNetApi setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Stores the email and sets type to "resetPwd" in one call, so a caller needs no separate
     * setEmail before requesting this kind of code.
     */
    public EmailNetApi setUpdatePassword(String email) {
        this.type = "resetPwd";
        this.email = email;
        return this;
    }

    public EmailNetApi setDeletePassword(String email) {
        this.type = "delUser";
        this.email = email;
        return this;
    }

    @Override
    public String getApi() {
        return "resource/email/code";
    }
}
