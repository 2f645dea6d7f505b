/*
 * Stand-in for EasyHttp's IRequestBodyStrategy (com.hjq.http, not served by any registry): how
 * the parameters of a request that carries a body are encoded (see RequestBodyType).
 */
package com.hjq.http.config;

import java.util.Map;

import okhttp3.RequestBody;

public interface IRequestBodyStrategy {

    /**
     * Builds the body from the parameter names and values, in field order.
     */
    RequestBody createRequestBody(Map<String, Object> params);
}
