/*
 * Holds a password reset request, either by phone number with SMS code or by email with email
 * code. Each builder method fills only its own fields and returns this, so the unused pair stays
 * null.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.hjq.http.config.IRequestApi;

/**
 * 修改密码
 * type 类型，密码修改为resetPwd
 */
public class SJJKUpdatePasswordNetApi implements IRequestApi
{

    private String phonenumber;
    private String password;
    private String smsCode;
    private String email;
    private String emailCode;
    private String type;

    public SJJKUpdatePasswordNetApi sjjkUpdatePasswordNetApi(String phone, String password, String code)
    {

        this.phonenumber = phone;
        this.password = password;
        this.smsCode = code;
        // Both builders set type to resetPwd, so type is never null once either one has run.
        this.type = "resetPwd";
        return this;
    }
    /**
     * Identical to the phone variant except that email and emailCode replace phonenumber and
     * smsCode.
     */
    public SJJKUpdatePasswordNetApi sjjkUpdateEmailPasswordNetApi(String email, String password, String code)
    {

        this.email = email;
        this.password = password;
        this.emailCode = code;
        this.type = "resetPwd";
        return this;
    }

    @Override
    public String getApi()
    {
        return "system/userInfo/resetPassword";
    }
}
