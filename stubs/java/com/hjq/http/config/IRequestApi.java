/*
 * Stand-in for EasyHttp's IRequestApi (com.hjq.http, not served by any registry): the path of a
 * request, appended to the server host. The implementing object's fields are the parameters.
 */
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
