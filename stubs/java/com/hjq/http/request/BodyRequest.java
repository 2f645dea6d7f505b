/*
 * Stand-in for EasyHttp's BodyRequest (com.hjq.http, not served by any registry): a request that
 * carries a body. Without body(...), the api object's parameters are encoded by the server's
 * body strategy (RequestBodyType.JSON for this app).
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.RequestBodyType;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {

    private RequestBody mBody;

    protected BodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Sends this body as it is; the api object's fields are then not sent.
     */
    @SuppressWarnings("unchecked")
    public T body(RequestBody body) {
        mBody = body;
        return (T) this;
    }

    @Override
    protected RequestBody createBody(IRequestServer server, Map<String, Object> params) {
        if (mBody != null) {
            return mBody;
        }
        return (server.getBodyType() != null ? server.getBodyType() : RequestBodyType.FORM)
                .createRequestBody(params);
    }
}
