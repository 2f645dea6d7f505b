/*
 * Holds the parameters for the account deletion request sent to the userInfo path: either a phone
 * number with its SMS code or an email with its email code. Each setter fills only its own pair
 * and returns this for chaining, so the other pair stays null.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.hjq.http.config.IRequestApi;

/**
 * 删除账号
 */
public class SJJKDeleteAccountNetApi implements IRequestApi
{

    private String phonenumber;
    private String smsCode;
    private String email;
    private String emailCode;

    public SJJKDeleteAccountNetApi setDeleteAccountNetApi(String phone, String code)
    {

        phonenumber = phone;
        smsCode = code;
        return this;
    }
    public SJJKDeleteAccountNetApi setDeleteEmailNetApi(String email, String code)
    {

        this.email = email;
        emailCode = code;
        return this;
    }

    @Override
    public String getApi()
    {
        return "system/userInfo";
    }
}
