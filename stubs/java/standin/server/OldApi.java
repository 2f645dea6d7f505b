/*
 * Stand-in back end (not the product's server): the older API under api/cgm/ that the login/,
 * home/, mine/, event/ and found/ screens call through tools/NetTool (xUtils) and Retrofit, with
 * paths and fields taken from those callers. Envelope {stat,msg,data}, stat 0 = success, some
 * answers with extra top-level keys (token, top, miss_ids). Passwords arrive RC4-encrypted; times
 * are "yyyy-MM-dd HH:mm:ss" strings here. Accounts, sensors and readings are the ones the current
 * API uses too (State).
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.server.StandInServer.Env;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;
import standin.server.State.Device;
import standin.server.State.Reading;
import standin.server.State.User;

import static standin.server.StandInServer.AUTH;
import static standin.server.StandInServer.Api.OLD;
import static standin.server.StandInServer.Api.PLAIN;
import static standin.server.StandInServer.OPEN;

final class OldApi {
    /** The RC4 key of the registration and reset code (login/v/PasswordActivity). */
    static final String RC4_KEY = "telnolia";
    private static final long VERIFIED_FOR = 30 * State.MINUTE;
    private static final String P = "api/cgm/";

    private final StandInServer s;
    private final State st;

    OldApi(StandInServer s) {
        this.s = s;
        this.st = s.st;
        // accounts
        s.on(OLD, "POST", P + "user/login", OPEN, this::login);
        s.on(OLD, "POST", P + "user", OPEN, this::register);
        s.on(OLD, "PUT", P + "user/change-password", AUTH, r -> {
            r.user.password = decrypt(r.need("new_password"));
            return withToken(r.user);
        });
        s.on(OLD, "PUT", P + "user/forget-password", OPEN, r -> {
            String phone = verifiedPhone(r);
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册", "This phone number is not registered");
            u.password = decrypt(r.need("password"));
            st.verified.remove(phone);
            return null;
        });
        s.on(OLD, "POST", P + "user/token", AUTH, r -> {
            if (!String.valueOf(r.user.id).equals(r.str("user_id"))) throw new Fail("用户不匹配", "Wrong user");
            return withToken(r.user);
        });
        s.on(OLD, "GET", P + "user/{id}", AUTH, r -> userView(me(r, r.var("id"))));
        s.on(OLD, "PUT", P + "user/{id}", AUTH, r -> {
            User u = me(r, r.var("id"));
            String phone = r.str("phone");
            if (phone != null && !phone.replace(" ", "").equals(u.phone)) {   // a new phone, once its code was checked
                phone = verifiedPhone(r);
                if (st.byPhone(phone) != null) throw new Fail("该手机号已注册", "This phone number is already registered");
                u.phone = phone;
                st.verified.remove(phone);
            }
            for (Map.Entry<String, Object> e : r.params.entrySet())
                if (!List.of("id", "phone", "password", "token").contains(e.getKey())) u.old.put(e.getKey(), e.getValue());
            return null;
        });
        s.on(OLD, "GET", P + "sms-validator", OPEN, this::smsValidator);
        s.on(OLD, "POST", P + "sms-validator", OPEN, this::smsValidator);
        // settings, contacts, feedback
        s.on(OLD, "GET", P + "alarm/setting", AUTH, r -> alarms(r.user));
        s.on(OLD, "POST", P + "alarm/setting", AUTH, r -> {
            String key = r.need("alarm_key");
            if (!st.seed.getJSONObject("alarmDefaults").containsKey(key)) throw new Fail("未知的报警项", "Unknown alarm");
            JSONObject v = alarms(r.user).getJSONObject(key);
            JSONObject in = r.params.getJSONObject("alarm_value");
            if (in != null) v.putAll(in);
            r.user.alarms.put(key, v);
            return null;
        });
        s.on(OLD, "GET", P + "sensor/parameter", AUTH, r -> {
            JSONObject c = st.seed.getJSONObject("sensorParams"), p = new JSONObject(true);
            p.put("sensor_num", r.need("sensor_num"));
            p.put("parameter", c.get("parameter"));
            p.put("correction_ratio_1", c.get("correctionRatio1"));
            p.put("correction_ratio_2", c.get("correctionRatio2"));
            p.put("correction_intercept_3", c.get("correctionIntercept3"));
            p.put("sterilization_ratio", c.get("sterilizationRatio"));
            p.put("exception_status", c.get("exceptionStatus"));
            p.put("current_base", c.get("currentBase"));
            return new JSONArray(List.of(p));
        });
        s.on(OLD, "GET", P + "contact", AUTH, r -> mine(st.contacts, r.user));
        s.on(OLD, "POST", P + "contact", AUTH, r -> {
            JSONObject c = new JSONObject(true);
            c.put("id", st.nextId++);
            c.put("consumer_id", r.user.id);
            st.contacts.put(c.getIntValue("id"), c);
            return setContact(r, c);
        });
        s.on(OLD, "PUT", P + "contact/{id}", AUTH, r -> setContact(r, owned(st.contacts, r.user, r.var("id"))));
        s.on(OLD, "DELETE", P + "contact/{id}", AUTH, r -> drop(st.contacts, r.user, r.var("id")));
        // the report of the older Mine tab: download?userId&token, the current API's report page
        s.on(PLAIN, "GET", "download", OPEN, r -> s.current.report(r));
        s.on(OLD, "POST", P + "feedback", AUTH, r -> {
            JSONObject f = new JSONObject(true);
            f.put("userId", String.valueOf(r.user.id));
            f.put("feedback", r.need("feedback"));
            f.put("contact", r.str("contact"));
            f.put("createTime", System.currentTimeMillis());
            st.feedback.add(f);
            return null;
        });
        // sensors and readings
        s.on(OLD, "POST", P + "device", AUTH, this::bind);
        s.on(OLD, "GET", P + "device", AUTH, r -> {
            JSONArray out = new JSONArray();
            for (Device d : st.devicesOf(r.user.id)) out.add(deviceView(d));
            return out;
        });
        s.on(OLD, "PUT", P + "device/{id}", AUTH, this::updateDevice);
        s.on(OLD, "GET", P + "sensor/timelimit", AUTH, this::timelimit);
        for (String path : new String[]{P + "sensor", "api/test/sensor"}) {
            s.on(OLD, "POST", path, AUTH, this::uploadReadings);
            s.on(OLD, "GET", path, AUTH, r -> {
                JSONArray out = new JSONArray();
                for (Reading g : st.readingsIn(r.user.id, r.need("sensor_num"), Long.MIN_VALUE, Long.MAX_VALUE)) {
                    JSONObject v = new JSONObject(true);
                    v.put("id", g.localIndex);
                    v.put("time", State.fmt(g.indexTime));
                    v.put("value", String.valueOf(g.gluValue));
                    out.add(v);
                }
                return out;
            });
        }
        // events and the food / medicine / sport lists
        s.on(OLD, "GET", P + "event/statistics", AUTH, r -> {
            long day = State.time(State.fmt(System.currentTimeMillis()).substring(0, 10), false);
            JSONObject counts = new JSONObject(true);
            for (int type = 1; type <= 3; type++) counts.put(String.valueOf(type), events(r.user, type, day, day + State.DAY - 1).size());
            return counts;
        });
        s.on(OLD, "GET", P + "event", AUTH, this::eventDays);
        s.on(OLD, "POST", P + "event", AUTH, r -> {
            JSONObject e = new JSONObject(true);
            e.put("id", st.nextId++);
            e.put("consumer_id", r.user.id);
            Device d = st.current(r.user.id);
            e.put("sensor_num", d == null ? null : d.sensorNum);
            e.put("create_time", State.fmt(System.currentTimeMillis()));
            e.put("update_time", null);
            setEvent(r, e);
            st.oldEvents.put(e.getIntValue("id"), e);
            return e;
        });
        s.on(OLD, "PUT", P + "event/{id}", AUTH, r -> {
            JSONObject e = owned(st.oldEvents, r.user, r.var("id"));
            e.put("update_time", State.fmt(System.currentTimeMillis()));
            return setEvent(r, e);
        });
        s.on(OLD, "DELETE", P + "event/{id}", AUTH, r -> drop(st.oldEvents, r.user, r.var("id")));
        for (String kind : new String[]{"food", "medicine", "sport"}) {
            s.on(OLD, "GET", P + kind, AUTH, r -> items(r, kind));
            s.on(OLD, "POST", P + kind, AUTH, r -> {
                JSONObject c = new JSONObject(true);
                c.put("id", st.nextId++);
                c.put("kind", kind);
                c.put("consumer_id", r.user.id);
                c.put("category", 0);
                st.customItems.put(c.getIntValue("id"), c);
                return setItem(r, c);
            });
            s.on(OLD, "PUT", P + kind + "/{id}", AUTH, r -> setItem(r, owned(st.customItems, r.user, r.var("id"))));
            s.on(OLD, "DELETE", P + kind + "/{id}", AUTH, r -> drop(st.customItems, r.user, r.var("id")));
        }
        // articles ("found")
        s.on(OLD, "GET", P + "article", AUTH, this::articles);
        s.on(OLD, "GET", P + "article/collect", AUTH, r -> {
            JSONArray out = new JSONArray();
            for (Map.Entry<Integer, Long> c : st.collects.getOrDefault(r.user.id, Map.of()).entrySet()) {
                JSONObject a = st.articles.get(c.getKey()), v = new JSONObject(true);
                v.put("article_id", a.getIntValue("id"));
                v.put("article_title", a.getString("title"));
                v.put("article_image", image(a));
                v.put("article_status", 1);
                v.put("create_time", State.fmt(c.getValue()));
                out.add(v);
            }
            return out;
        });
        s.on(OLD, "POST", P + "article/collect", AUTH, r -> {
            collect(r.user, r.params.getIntValue("article_id"), r.params.getIntValue("increase") > 0);
            return null;
        });
        s.on(PLAIN, "GET", "articlext/{id}/{userId}/{status}", OPEN, this::articlePage);
        s.on(PLAIN, "POST", "articlext/{id}/{userId}/{type}", OPEN, this::articleAction);
        s.on(PLAIN, "GET", "static/article/{name}", OPEN, this::articleImage);
    }

    // ---- accounts ----

    private static String decrypt(String rc4) {
        try {
            return State.rc4Decrypt(rc4, RC4_KEY);
        } catch (IllegalArgumentException e) {
            throw new Fail("密码格式错误", "Bad password encoding");
        }
    }

    private Object login(Req r) {
        User u = st.byPhone(r.need("username").replace(" ", ""));
        if (u == null || u.password == null || !u.password.equals(decrypt(r.need("password"))))
            throw new Fail("手机号或密码错误", "Wrong phone number or password");
        JSONObject data = new JSONObject(true);
        data.put("token", st.token(u));
        data.put("id", String.valueOf(u.id));
        data.put("phone", u.phone);
        data.put("realname", u.old.getString("realname"));
        return data;
    }

    /** The phone of this request, if its code was checked through sms-validator in the last 30 minutes. */
    private String verifiedPhone(Req r) {
        String phone = r.need("phone").replace(" ", "");
        Long at = st.verified.get(phone);
        if (at == null || System.currentTimeMillis() - at > VERIFIED_FOR)
            throw new Fail("请先验证手机号", "Verify the phone number first");
        return phone;
    }

    private Object register(Req r) {
        String phone = verifiedPhone(r);
        if (st.byPhone(phone) != null) throw new Fail("该手机号已注册", "This phone number is already registered");
        String password = decrypt(r.need("password"));
        User u = st.newUser(phone, null);
        u.password = password;
        for (Map.Entry<String, Object> e : r.params.entrySet())
            if (!List.of("id", "phone", "password", "token").contains(e.getKey())) u.old.put(e.getKey(), e.getValue());
        st.verified.remove(phone);
        JSONObject data = new JSONObject(true);
        data.put("id", String.valueOf(u.id));
        return data;
    }

    private Env withToken(User u) {
        JSONObject top = new JSONObject(true);
        top.put("data", null);
        top.put("token", st.token(u));
        return new Env(top);
    }

    /** Without code: sends a 4-digit code to phone. With code: checks it, which verifies the phone. */
    private Object smsValidator(Req r) {
        String phone = (r.str("phone") != null ? r.str("phone") : r.need("phonenumber")).replace(" ", "");
        if (!phone.matches("\\+?\\d{5,15}")) throw new Fail("手机号格式错误", "Invalid phone number");
        if (r.str("code") == null) {
            st.issueCode(phone, 4, r.str("type") == null ? "register" : r.str("type"));
        } else if (st.useCode(phone, r.str("code"))) {
            st.verified.put(phone, System.currentTimeMillis());
        } else {
            throw new Fail("验证码错误或已过期", "Wrong or expired verification code");
        }
        return null;
    }

    private User me(Req r, String id) {
        if (!String.valueOf(r.user.id).equals(id)) throw new Fail("无权访问该用户", "No access to this user");
        return r.user;
    }

    private JSONObject userView(User u) {
        JSONObject v = new JSONObject(true);
        v.put("id", String.valueOf(u.id));
        v.put("phone", u.phone);
        v.put("type", 1);
        v.put("gender", 0);
        v.put("diabetes_type", 0);
        v.put("default_icon", 1);
        v.putAll(u.old);
        Device d = st.current(u.id);
        v.put("sensor_num", d == null ? null : d.sensorNum);
        v.put("polarization_time", d == null ? null : State.fmt(d.polarizationTime));
        v.put("store_days", d == null ? st.seed.getIntValue("storeDays") : d.storeDays);
        return v;
    }

    private JSONObject alarms(User u) {
        JSONObject a = new JSONObject(true);
        for (Map.Entry<String, Object> e : st.seed.getJSONObject("alarmDefaults").entrySet()) {
            JSONObject v = new JSONObject(true);
            v.putAll((JSONObject) e.getValue());
            if (u.alarms.containsKey(e.getKey())) v.putAll(u.alarms.getJSONObject(e.getKey()));
            a.put(e.getKey(), v);
        }
        return a;
    }

    // ---- records owned by a user (contacts, events, custom items) ----

    private static JSONArray mine(Map<Integer, JSONObject> all, User u) {
        JSONArray out = new JSONArray();
        for (JSONObject o : all.values()) if (o.getLongValue("consumer_id") == u.id) out.add(o);
        return out;
    }

    private static JSONObject owned(Map<Integer, JSONObject> all, User u, String id) {
        JSONObject o = id.matches("\\d+") ? all.get(Integer.parseInt(id)) : null;
        if (o == null || o.getLongValue("consumer_id") != u.id) throw new Fail("记录不存在", "Unknown record");
        return o;
    }

    private static Object drop(Map<Integer, JSONObject> all, User u, String id) {
        all.remove(owned(all, u, id).getIntValue("id"));
        return null;
    }

    private static Object setContact(Req r, JSONObject c) {
        c.put("name", r.need("name"));
        c.put("phone", r.need("phone"));
        c.put("notice", r.params.getIntValue("notice"));
        return c;
    }

    // ---- sensors and readings ----

    private JSONObject deviceView(Device d) {
        JSONObject v = new JSONObject(true);
        v.put("id", Integer.parseInt(d.id));
        v.put("sensor_num", d.sensorNum);
        v.put("launcher_num", d.launcherNum);
        v.put("consumer_id", d.userId);
        v.put("status", st.status(d));
        v.put("wear_time", State.fmt(d.wearTime));
        v.put("polarization_time", State.fmt(d.polarizationTime));
        TreeMap<Integer, Reading> byIndex = st.readingsOf(d.userId, d.sensorNum);
        v.put("upload_time", byIndex.isEmpty() ? null
                : State.fmt(byIndex.values().stream().mapToLong(g -> g.indexTime).max().getAsLong()));
        v.put("store_days", d.storeDays);
        return v;
    }

    private Object bind(Req r) {
        String num = r.need("sensor_num");
        Device d = st.devices.get(num);
        if (d != null && d.userId != r.user.id) throw new Fail("该传感器已被其他账号绑定", "This sensor belongs to another account");
        if (d != null && st.status(d) > 1) throw new Fail("传感器已停用或已到期", "This sensor is stopped or expired");
        if (d == null) d = st.bind(r.user, num, null);
        if (r.str("launcher_num") != null) d.launcherNum = r.str("launcher_num");
        JSONObject v = deviceView(d);
        // BleConnectActivity reads status 1 as "polarize next": a sensor not yet polarized.
        v.put("status", d.polarizationTime == null ? 1 : 0);
        return v;
    }

    private Object updateDevice(Req r) {
        Device d = st.deviceById(r.var("id"));
        if (d == null || d.userId != r.user.id) throw new Fail("传感器不存在", "Unknown sensor");
        if (r.str("polarization_time") != null) {
            d.polarizationTime = State.time(r.str("polarization_time"), false);
            d.polarizationStatus = 1;
        }
        if (r.params.containsKey("status")) {
            d.status = r.params.getIntValue("status");
            if (d.status == 3) d.stopTime = System.currentTimeMillis();
        }
        return null;
    }

    /** Body {sensor_num, value: {"<id>": {"<time>": glucose}}}; answers the first gap as top-level miss_ids. */
    private Object uploadReadings(Req r) {
        String num = r.need("sensor_num");
        Device d = st.devices.get(num);
        if (d != null && d.userId != r.user.id) throw new Fail("该传感器已被其他账号绑定", "This sensor belongs to another account");
        TreeMap<Integer, Reading> byIndex = st.readingsOf(r.user.id, num);
        JSONObject values = r.params.getJSONObject("value");
        for (String id : values == null ? List.<String>of() : values.keySet()) {
            for (Map.Entry<String, Object> tv : values.getJSONObject(id).entrySet()) {
                Reading g = new Reading();
                g.sensorNum = num;
                g.localIndex = Integer.parseInt(id);
                g.indexTime = State.time(tv.getKey(), false);
                g.gluValue = Float.parseFloat(String.valueOf(tv.getValue()));
                byIndex.put(g.localIndex, g);
            }
        }
        int[] gap = State.firstGap(byIndex);
        JSONObject top = new JSONObject(true);
        top.put("data", null);
        top.put("miss_ids", gap == null ? new JSONArray() : new JSONArray(List.of(gap[0], gap[1])));
        top.put("first_time", byIndex.containsKey(1) ? State.fmt(byIndex.get(1).indexTime) : null);
        return new Env(top);
    }

    /** Readings of a period folded onto 3-minute slots of the day ("HH:mm"): average, minimum, maximum, stats, events. */
    private Object timelimit(Req r) {
        String num = r.str("sensor_num") == null || "all".equals(r.str("sensor_num")) ? null : r.str("sensor_num");
        long from = State.time(r.need("startdate"), false), to = State.time(r.need("enddate"), true);
        TreeMap<String, List<Float>> slots = new TreeMap<>();
        List<Float> all = new ArrayList<>();
        for (Reading g : st.readingsIn(r.user.id, num, from, to)) {
            if (g.localIndex <= 19) continue;                 // warm-up readings
            String hm = State.fmt(g.indexTime).substring(11, 16);
            int minute = Integer.parseInt(hm.substring(0, 2)) * 60 + Integer.parseInt(hm.substring(3)) / 3 * 3;
            slots.computeIfAbsent(String.format("%02d:%02d", minute / 60, minute % 60), k -> new ArrayList<>()).add(g.gluValue);
            all.add(g.gluValue);
        }
        JSONArray avg = new JSONArray(), min = new JSONArray(), max = new JSONArray();
        for (Map.Entry<String, List<Float>> e : slots.entrySet()) {
            avg.add(point(e.getKey(), e.getValue().stream().mapToDouble(f -> f).average().getAsDouble()));
            min.add(point(e.getKey(), e.getValue().stream().mapToDouble(f -> f).min().getAsDouble()));
            max.add(point(e.getKey(), e.getValue().stream().mapToDouble(f -> f).max().getAsDouble()));
        }
        JSONObject alarms = alarms(r.user), stats = new JSONObject(true);
        float low = Float.parseFloat(alarms.getJSONObject("low_glu").getString("value"));
        float high = Float.parseFloat(alarms.getJSONObject("high_glu").getString("value"));
        double mean = all.stream().mapToDouble(f -> f).average().orElse(Double.NaN);
        stats.put("max", all.isEmpty() ? "--" : one(all.stream().mapToDouble(f -> f).max().getAsDouble()));
        stats.put("min", all.isEmpty() ? "--" : one(all.stream().mapToDouble(f -> f).min().getAsDouble()));
        stats.put("avg", all.isEmpty() ? "--" : one(mean));
        stats.put("HbA1c", all.isEmpty() ? "--" : one((mean + 2.59) / 1.59));   // ADAG estimate from mmol/L
        stats.put("low_rate", all.isEmpty() ? 0 : round4(all.stream().filter(f -> f < low).count() / (double) all.size()));
        stats.put("high_rate", all.isEmpty() ? 0 : round4(all.stream().filter(f -> f > high).count() / (double) all.size()));
        JSONObject data = new JSONObject(true);
        data.put("average", avg);
        data.put("minimum", min);
        data.put("maximum", max);
        data.put("stats", stats);
        data.put("event", events(r.user, 0, from, to));
        return data;
    }

    private static JSONObject point(String time, double value) {
        JSONObject p = new JSONObject(true);
        p.put("value", new JSONArray(List.of(time, Double.parseDouble(one(value)))));
        return p;
    }

    private static String one(double v) { return String.format(java.util.Locale.ROOT, "%.1f", v); }

    private static double round4(double v) { return Math.round(v * 10000) / 10000.0; }

    // ---- events ----

    /** The user's events of a type (0 = any) in [from, to], by time. */
    private List<JSONObject> events(User u, int type, long from, long to) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : st.oldEvents.values()) {
            long t = State.time(e.getString("exec_time"), false);
            if (e.getLongValue("consumer_id") == u.id && (type == 0 || e.getIntValue("type") == type) && t >= from && t <= to)
                list.add(e);
        }
        list.sort(Comparator.comparingLong(e -> State.time(e.getString("exec_time"), false)));
        return list;
    }

    /** Events of a type (on check_date, if given) grouped by duration: [{duration, value: [events]}]. */
    private Object eventDays(Req r) {
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (r.str("check_date") != null) {
            from = State.time(r.str("check_date"), false);
            to = State.time(r.str("check_date"), true);
        }
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject e : events(r.user, r.params.getIntValue("type"), from, to))
            groups.computeIfAbsent(String.valueOf(e.get("duration")), k -> new JSONArray()).add(e);
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("duration", g.getKey());
            day.put("value", g.getValue());
            out.add(day);
        }
        return out;
    }

    private static Object setEvent(Req r, JSONObject e) {
        for (String k : new String[]{"type", "fsm_id", "fsm_name", "mood", "duration", "exec_amount", "fsm_unit", "desc",
                "fsm_type", "fsm_source"})
            if (r.params.containsKey(k)) e.put(k, r.params.get(k));
        if (r.str("exec_time") != null || !e.containsKey("exec_time"))
            e.put("exec_time", State.fmt(State.time(r.need("exec_time"), false)));
        return e;
    }

    // ---- food / medicine / sport: category 0 = the user's own items, other categories = the seed list ----

    private Object items(Req r, String kind) {
        int category = r.params.getIntValue("category");
        String type = r.str("type");
        JSONArray out = new JSONArray();
        if (category == 0) {
            for (JSONObject c : st.customItems.values())
                if (c.getLongValue("consumer_id") == r.user.id && kind.equals(c.getString("kind"))
                        && (type == null || type.equals(c.getString("type")))) out.add(c);
        } else {
            for (Object o : st.seed.getJSONObject("library").getJSONArray(kind)) {
                JSONObject item = (JSONObject) o;
                if (item.getIntValue("category") == category && (type == null || type.equals(item.getString("type")))) {
                    JSONObject v = new JSONObject(true);
                    v.putAll(item);
                    v.put("consumer_id", 0);
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static Object setItem(Req r, JSONObject c) {
        String name = r.need("name");
        c.put("name", name);
        c.put("unit", r.str("unit"));
        c.put("type", r.params.get("type"));
        c.put("first_letter", name.substring(0, 1).matches("[A-Za-z]") ? name.substring(0, 1).toUpperCase() : "#");
        return c;
    }

    // ---- articles ----

    private String image(JSONObject a) { return s.baseUrl() + "/static/article/" + a.getIntValue("id") + ".png"; }

    private JSONObject articleView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "type", "title", "on_time", "like_num", "collect_num"}) v.put(k, a.get(k));
        v.put("image", image(a));
        return v;
    }

    private Object articles(Req r) {
        int type = r.params.getIntValue("type");
        JSONArray data = new JSONArray(), top = new JSONArray();
        for (JSONObject a : st.articles.values()) {
            if (type != 0 && a.getIntValue("type") != type) continue;
            data.add(articleView(a));
            if (a.getBooleanValue("top")) top.add(articleView(a));
        }
        JSONObject env = new JSONObject(true);
        env.put("data", data);
        env.put("top", top);
        return new Env(env);
    }

    private void collect(User u, int articleId, boolean add) {
        JSONObject a = st.articles.get(articleId);
        if (a == null) throw new Fail("文章不存在", "Unknown article");
        Map<Integer, Long> mine = st.collects.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        boolean changed = add ? mine.putIfAbsent(articleId, System.currentTimeMillis()) == null : mine.remove(articleId) != null;
        if (changed) a.put("collect_num", Math.max(0, a.getIntValue("collect_num") + (add ? 1 : -1)));
    }

    /** The article web page; its buttons post a like (1) or collect (2) and tell the app through androidObj. */
    private Object articlePage(Req r) {
        JSONObject a = st.articles.get(Integer.parseInt(r.var("id")));
        if (a == null) throw new Fail("Not found", "Not found", 404);
        String base = "/articlext/" + a.getIntValue("id") + "/" + r.var("userId") + "/";
        return StandInServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + CurrentApi.esc(a.getString("title"))
                + "</title></head><body><h1>" + CurrentApi.esc(a.getString("title")) + "</h1><p>" + CurrentApi.esc(a.getString("content"))
                + "</p><button onclick=\"act(1)\">赞</button> <button onclick=\"act(2)\">收藏</button><script>"
                + "function act(t){fetch('" + base + "'+t+'?status=1',{method:'POST'}).then(function(){"
                + "if(window.androidObj)androidObj.callByJS(t,1);});}</script></body></html>");
    }

    private Object articleAction(Req r) {
        User u = st.users.get(Long.parseLong(r.var("userId")));
        int id = Integer.parseInt(r.var("id"));
        boolean add = !"0".equals(r.str("status"));
        if (u == null || !st.articles.containsKey(id)) throw new Fail("Not found", "Not found", 404);
        if ("2".equals(r.var("type"))) {
            collect(u, id, add);
        } else {
            JSONObject a = st.articles.get(id);
            java.util.Set<Integer> liked = st.likes.computeIfAbsent(u.id, k -> new HashSet<>());
            if (add ? liked.add(id) : liked.remove(id)) a.put("like_num", Math.max(0, a.getIntValue("like_num") + (add ? 1 : -1)));
        }
        return StandInServer.text(200, "ok");
    }

    /** A plain coloured square as each article's picture. */
    private Object articleImage(Req r) throws java.io.IOException {
        String id = r.var("name").replaceFirst("\\.png$", "");
        if (!id.matches("\\d+")) throw new Fail("Not found", "Not found", 404);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((Integer.parseInt(id) * 0.17f) % 1f, 0.4f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new StandInServer.Res(200, "image/png", out.toByteArray());
    }
}
