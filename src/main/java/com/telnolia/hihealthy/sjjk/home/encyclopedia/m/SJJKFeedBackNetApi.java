package com.telnolia.hihealthy.sjjk.home.encyclopedia.m;

import com.hjq.http.config.IRequestApi;

/**
 * 意见反馈
 * content 反馈内容
 * phonenumber 联系电话（选填）
 * email 联系邮箱（选填）
 * ossId 图片文件id（选填）
 */
public class SJJKFeedBackNetApi implements IRequestApi
{
    private String content;
    private String phonenumber;
    private String email;
    private String ossId;

    /**
     * Empty contacts and a missing image are sent as null, so they are left out of the body.
     */
    public SJJKFeedBackNetApi sjjkFeedBackNetApi(String content, String phone, String email, String ossId)
    {
        this.content = content;
        this.phonenumber = phone == null || phone.isEmpty() ? null : phone;
        this.email = email == null || email.isEmpty() ? null : email;
        this.ossId = ossId == null || ossId.isEmpty() ? null : ossId;
        return this;
    }

    @Override
    public String getApi()
    {
        return "system/feedback";
    }
}
