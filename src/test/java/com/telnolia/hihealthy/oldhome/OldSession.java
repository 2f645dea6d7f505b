package com.telnolia.hihealthy.oldhome;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.testing.OldApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test-only: an account of the older API (see {@link OldApi}) with the old home's server steps:
 * binding a sensor and reading as the account.
 */
final class OldSession {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final String phone;
    final String token;
    final String userId;

    private OldSession(String phone, String token, String userId) {
        this.phone = phone;
        this.token = token;
        this.userId = userId;
    }

    /** A new account, signed in: prefs "data" hold Authorization and id as LoginActivity saves them. */
    static OldSession signIn() throws Exception {
        OldApi.resetOldState();
        String phone = "139" + String.format(Locale.ROOT, "%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100000000);
        OldApi.Account a = OldApi.signIn(phone, "老王");
        return new OldSession(phone, a.token, a.id);
    }

    /** Binds a sensor to this account on the server, polarized at polarizedAt (epoch ms); returns its id. */
    String bindSensor(String sensorNum, long polarizedAt) throws Exception {
        JSONObject bind = new JSONObject();
        bind.put("consumer_id", userId);
        bind.put("sensor_num", sensorNum);
        bind.put("launcher_num", sensorNum);
        String id = call("POST", "api/cgm/device", bind, token).getJSONObject("data").getString("id");
        JSONObject put = new JSONObject();
        put.put("polarization_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(polarizedAt)));
        call("PUT", "api/cgm/device/" + id, put, token);
        return id;
    }

    /** An old-API request as this account; fails unless stat is 0. */
    JSONObject get(String pathAndQuery) throws Exception {
        return call("GET", pathAndQuery, null, token);
    }

    static JSONObject call(String method, String path, JSONObject body, String token) throws Exception {
        return OldApi.ok(method, path, body, token == null ? null : "Token " + token);
    }
}
