/*
 * Stand-in for EasyHttp's PutRequest (com.hjq.http, not served by any registry): a PUT request; the parameters (or body(...)) go in the body.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PutRequest extends BodyRequest<PutRequest> {

    public PutRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getRequestMethod() {
        return "PUT";
    }
}
