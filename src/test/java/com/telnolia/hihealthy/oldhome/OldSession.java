package com.telnolia.hihealthy.oldhome;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.testing.TestEnvironment;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.RC4Encryptor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/**
 * Test-only: an account of the older API made over HTTP (sms code, register, login) and its token
 * saved where LoginActivity saves it, so the old screens start signed in. Also resets the old
 * screens' process-wide state, which the test runner does not.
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
        resetOldState();
        String phone = "139" + String.format(Locale.ROOT, "%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100000000);
        call("GET", "api/cgm/sms-validator?phone=" + phone, null, null);
        call("GET", "api/cgm/sms-validator?phone=" + phone + "&code=" + StandInServer.lastCode(phone), null, null);
        String password = new RC4Encryptor("telnolia").encrypt("secret123");
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("password", password);
        body.put("realname", "老王");
        call("POST", "api/cgm/user", body, null);
        JSONObject login = new JSONObject();
        login.put("channel", 2);
        login.put("username", phone);
        login.put("password", password);
        JSONObject data = call("POST", "api/cgm/user/login", login, null).getJSONObject("data");
        OldSession s = new OldSession(phone, data.getString("token"), data.getString("id"));
        Context app = ApplicationProvider.getApplicationContext();
        SharedPreferences.Editor editor = app.getSharedPreferences("data", 0).edit();
        editor.putString("Authorization", "Token " + s.token);
        editor.putString("id", s.userId);
        editor.commit();
        return s;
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
        HttpURLConnection c = (HttpURLConnection) new URL(TestEnvironment.server().baseUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Token " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        JSONObject answer = JSON.parseObject(buf.toString(StandardCharsets.UTF_8));
        if (answer.getIntValue("stat") != 0) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    /** The old screens keep their state in statics; a fresh process starts with these. */
    static void resetOldState() throws Exception {
        Config.user = new RegisterModel();
        Config.alarmModel = null;
        Config.home = null;
        Config.BLEDevice = null;
        Config.BLEName = "";
        Config.authorization = null;
        Config.userId = null;
        Config.currentGlu = "- -";
        Config.currentId = 0;
        Config.isPolarity = false;
        Config.parameter = null;
        Config.polarityTime = 60;
        BLEConfig.sensorID = "";
        BLEConfig.wear_time = "";
        Field instance = PolarityTool.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
