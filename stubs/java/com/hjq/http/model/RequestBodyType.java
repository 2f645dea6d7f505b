/*
 * Stand-in for EasyHttp's RequestBodyType (com.hjq.http, not served by any registry): FORM sends
 * the parameters as a url-encoded form, JSON as one JSON object (field name to value).
 */
package com.hjq.http.model;

import com.alibaba.fastjson.JSONObject;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.config.IRequestBodyStrategy;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public enum RequestBodyType implements IRequestBodyStrategy {

    FORM {
        @Override
        public RequestBody createRequestBody(Map<String, Object> params) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.build();
        }
    },

    JSON {
        @Override
        public RequestBody createRequestBody(Map<String, Object> params) {
            // An ordered JSONObject keeps the fields in declaration order; nested values (lists,
            // maps, beans) are written by fastjson.
            JSONObject json = new JSONObject(true);
            json.putAll(params);
            return new JsonRequestBody(json.toJSONString());
        }
    }
}
