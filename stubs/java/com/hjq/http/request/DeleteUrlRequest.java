/*
 * Stand-in for EasyHttp's DeleteUrlRequest (com.hjq.http, not served by any registry): a DELETE request; the parameters go in the query string.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteUrlRequest extends HttpRequest<DeleteUrlRequest> {

    public DeleteUrlRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getRequestMethod() {
        return "DELETE";
    }
}
