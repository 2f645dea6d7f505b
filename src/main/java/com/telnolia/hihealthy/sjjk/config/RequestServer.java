/*
 * Supplies the request base URL, SJJKConfig.hostApi with a trailing slash, and makes request
 * bodies JSON.
 */
package com.telnolia.hihealthy.sjjk.config;

import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.RequestBodyType;

public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return SJJKConfig.hostApi + "/";
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
