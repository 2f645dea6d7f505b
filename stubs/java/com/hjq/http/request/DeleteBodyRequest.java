/*
 * Stand-in for EasyHttp's DeleteBodyRequest (com.hjq.http, not served by any registry): a DELETE request; the parameters (or body(...)) go in the body.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteBodyRequest extends BodyRequest<DeleteBodyRequest> {

    public DeleteBodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getRequestMethod() {
        return "DELETE";
    }
}
