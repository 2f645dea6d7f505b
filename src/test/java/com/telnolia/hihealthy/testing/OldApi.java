package com.telnolia.hihealthy.testing;

import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.RC4Encryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/**
 * The stand-in server's older API (api/cgm/) as the older screens' tests use it: requests over HTTP,
 * an account registered and signed in as LoginActivity leaves it, and the older screens' process-wide
 * state put back.
 */
public final class OldApi {

    /** An account signed in on the older API. */
    public static final class Account {
        public final String phone;
        public final String id;
        public final String token;

        Account(String phone, String id, String token) {
            this.phone = phone;
            this.id = id;
            this.token = token;
        }

        /** The Authorization header the older screens send: "Token " and the token. */
        public String authorization() {
            return "Token " + token;
        }
    }

    private OldApi() {
    }

    /** A request to the server (path without the leading slash); the answer whatever its stat. */
    public static JSONObject call(String method, String path, JSONObject body, String authorization) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestEnvironment.server().baseUrl() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (authorization != null) c.setRequestProperty("Authorization", authorization);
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
            return JSON.parseObject(buf.toString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request that must succeed (stat 0). */
    public static JSONObject ok(String method, String path, JSONObject body, String authorization) {
        JSONObject answer = call(method, path, body, authorization);
        if (answer.getIntValue("stat") != 0) throw new AssertionError(method + " " + path + ": " + answer);
        return answer;
    }

    /** The SMS code round trip that verifies a phone, as PhoneActivity does it. */
    public static void smsCheck(String phone) {
        ok("POST", "api/cgm/sms-validator", new JSONObject().fluentPut("phone", phone), null);
        ok("POST", "api/cgm/sms-validator", new JSONObject().fluentPut("phone", phone).fluentPut("code", StandInServer.lastCode(phone)), null);
    }

    /** Registers the phone with this password (RC4 as the app sends it) and real name. */
    public static void register(String phone, String password, String realname) {
        smsCheck(phone);
        ok("POST", "api/cgm/user", new JSONObject().fluentPut("phone", phone)
                .fluentPut("password", new RC4Encryptor("telnolia").encrypt(password)).fluentPut("realname", realname), null);
    }

    /** Logs in; fails unless the password is right. */
    public static Account login(String phone, String password) {
        JSONObject data = ok("POST", "api/cgm/user/login", new JSONObject().fluentPut("channel", 2).fluentPut("username", phone)
                .fluentPut("password", new RC4Encryptor("telnolia").encrypt(password)), null).getJSONObject("data");
        return new Account(phone, data.getString("id"), data.getString("token"));
    }

    /** A new account, registered, logged in, its token and id saved in the "data" prefs as LoginActivity saves them. */
    public static Account signIn(String phone, String realname) {
        register(phone, "secret123", realname);
        Account a = login(phone, "secret123");
        SharedPreferences.Editor editor = ApplicationProvider.getApplicationContext().getSharedPreferences("data", 0).edit();
        editor.putString("Authorization", a.authorization());
        editor.putString("id", a.id);
        editor.commit();
        return a;
    }

    /** The older screens keep their state in statics; a fresh process starts with these. */
    public static void resetOldState() {
        Config.user = new RegisterModel();
        Config.alarmModel = null;
        Config.home = null;
        Config.BLEDevice = null;
        Config.BLEName = "";
        Config.authorization = null;
        Config.userId = null;
        Config.isTestMode = false;
        Config.currentGlu = "- -";
        Config.currentId = 0;
        Config.isPolarity = false;
        Config.parameter = null;
        Config.polarityTime = 60;
        BLEConfig.sensorID = "";
        BLEConfig.wear_time = "";
        BLEConfig.firstTime = "";
        try {
            Field instance = PolarityTool.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
