/*
 * Holds the avatar change request for the userInfo path: the user id plus an avatar file id, set
 * together through one chainable method.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.hjq.http.config.IRequestApi;

/**
 * 修改头像
 * userId 用户id
 * avatar 头像文件id
 */
public class SJJKHeadNetApi implements IRequestApi
{
    private String userId;
    /**
     * A boxed Long, so a request built without calling sjjkHeadNetApi sends no avatar value.
     */
    private Long avatar;

    public SJJKHeadNetApi sjjkHeadNetApi(String id, Long path)
    {

        userId = id;
        avatar = path;
        return this;
    }


    @Override
    public String getApi()
    {
        return "system/userInfo";
    }
}
