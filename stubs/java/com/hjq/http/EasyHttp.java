/*
 * Stand-in for EasyHttp's EasyHttp entry point (com.hjq.http, not served by any registry): creates
 * a request of each method, tied to the LifecycleOwner passed in (see HttpRequest).
 */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DeleteBodyRequest;
import com.hjq.http.request.DeleteUrlRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static PutRequest put(LifecycleOwner owner) {
        return new PutRequest(owner);
    }

    /**
     * DELETE with the parameters in the query string.
     */
    public static DeleteUrlRequest delete(LifecycleOwner owner) {
        return new DeleteUrlRequest(owner);
    }

    /**
     * DELETE with the parameters in the body.
     */
    public static DeleteBodyRequest deleteByBody(LifecycleOwner owner) {
        return new DeleteBodyRequest(owner);
    }
}
