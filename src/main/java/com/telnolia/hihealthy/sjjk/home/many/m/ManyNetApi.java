/*
 * Supplies the request description for this module: getApi returns an empty string as the request
 * path.
 */
package com.telnolia.hihealthy.sjjk.home.many.m;

import com.hjq.http.config.IRequestApi;

/**
 * 历史记录接口类
 *
 * */
public class ManyNetApi implements IRequestApi {

    @Override
    public String getApi() { return ""; }

}
