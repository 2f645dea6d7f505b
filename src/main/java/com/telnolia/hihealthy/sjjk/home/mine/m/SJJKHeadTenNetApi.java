/*
 * Holds the request to the tencent update path: a user id plus a list of string maps, both set
 * through one chainable method that returns this.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

import com.hjq.http.config.IRequestApi;

import java.util.List;
import java.util.Map;

/**
 * 腾讯参数修改
 * userId 用户id
 */
public class SJJKHeadTenNetApi implements IRequestApi
{
    private String userId;
    /**
     * The caller's list is stored as given; the maps' keys and values are not checked here.
     */
    private List<Map<String, String>> list;

    public SJJKHeadTenNetApi sjjkHeadNetApi(String id, List<Map<String, String>> path)
    {

        userId = id;
        list = path;
        return this;
    }


    @Override
    public String getApi()
    {
        return "system/userInfo/tencent/update";
    }
}
