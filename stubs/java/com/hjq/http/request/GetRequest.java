/*
 * Stand-in for EasyHttp's GetRequest (com.hjq.http, not served by any registry): a GET request; the parameters go in the query string.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getRequestMethod() {
        return "GET";
    }
}
