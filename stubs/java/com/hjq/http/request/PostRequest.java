/*
 * Stand-in for EasyHttp's PostRequest (com.hjq.http, not served by any registry): a POST request; the parameters (or body(...)) go in the body.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PostRequest extends BodyRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getRequestMethod() {
        return "POST";
    }
}
