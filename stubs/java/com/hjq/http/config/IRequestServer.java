/*
 * Stand-in for EasyHttp's IRequestServer (com.hjq.http, not served by any registry): the host that
 * every api path is appended to, and how request bodies are encoded (form by default).
 */
package com.hjq.http.config;

import com.hjq.http.model.RequestBodyType;

public interface IRequestServer {

    String getHost();

    default IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }
}
