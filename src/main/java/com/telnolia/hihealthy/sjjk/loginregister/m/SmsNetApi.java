/*
 * Requests an SMS code from "auth/sendMsg". type defaults to "login", and the other two setters
 * each store the phone number and switch type to "resetPwd" or "delUser".
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.hjq.http.config.IRequestApi;

public class SmsNetApi implements IRequestApi {

    private String phonenumber;
    private String type;

    public SmsNetApi(){
        type = "login";
    }

    public SmsNetApi setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
        return this;
    }

    public SmsNetApi setUpdatePassword(String phonenumber) {
        this.type = "resetPwd";
        this.phonenumber = phonenumber;
        return this;
    }

    /**
     * Sets type "delUser" along with the number, so one call prepares the code request for that
     * flow.
     */
    public SmsNetApi setDeletePassword(String phonenumber) {
        this.type = "delUser";
        this.phonenumber = phonenumber;
        return this;
    }

    @Override
    public String getApi() {
        return "auth/sendMsg";
    }
}
