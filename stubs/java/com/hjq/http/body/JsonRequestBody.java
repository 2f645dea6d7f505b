/*
 * Stand-in for EasyHttp's JsonRequestBody (com.hjq.http, not served by any registry): an OkHttp
 * request body holding a JSON string, sent as application/json in UTF-8.
 */
package com.hjq.http.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class JsonRequestBody extends RequestBody {

    public static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String mJson;
    private final byte[] mBytes;

    public JsonRequestBody(String json) {
        mJson = json == null ? "" : json;
        mBytes = mJson.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return JSON_TYPE;
    }

    @Override
    public long contentLength() {
        return mBytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(mBytes);
    }

    @Override
    public String toString() {
        return mJson;
    }
}
