/*
 * Request for "system/user/setPassword" carrying the phone number, user id, new password and a
 * type preset to "1". Each setter returns the object so calls can be chained.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.hjq.http.config.IRequestApi;

/*
* 设置密码*/
public class SetPassWordNetApi implements IRequestApi {


    private String phoneNumber;

    private String userId;


    private String newPassword;
    /**
     * Has no setter, so every request built from this class sends "1".
     */
    private String type="1";


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SetPassWordNetApi setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }


    public SetPassWordNetApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }




    public SetPassWordNetApi setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    @Override
    public String getApi() {
        return "system/user/setPassword";
    }
}
