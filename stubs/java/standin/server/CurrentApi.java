/*
 * Stand-in back end (not the product's server): the current API that the sjjk screens call through
 * EasyHttp and Retrofit, with paths, methods and field names taken from the app's *NetApi classes
 * and the view models that read the answers. Envelope {code,msg,data} or {code,msg,total,rows};
 * failures are code 500 with a msg the app shows. Times are epoch milliseconds.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.server.StandInServer.Env;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Req;
import standin.server.State.Device;
import standin.server.State.Reading;
import standin.server.State.User;

import static standin.server.StandInServer.Api.CURRENT;
import static standin.server.StandInServer.Api.PLAIN;
import static standin.server.StandInServer.AUTH;
import static standin.server.StandInServer.OPEN;

/**
 * CurrentApi's constructor registers every handler of the current API on the server s. The handler
 * bodies read and change the shared State st. Each handler takes a Req and returns one of these:
 * the data object, a table Env, a raw Res, or null. Errors are thrown as a Fail built from a
 * Chinese and an English message and, for some, a status code.
 */
final class CurrentApi {
    /** Profile keys a PUT system/userInfo may set (registration, profile edit). */
    private static final List<String> PROFILE_KEYS = List.of("username", "realname", "birthday", "sex", "height",
            "weight", "diabetesType", "diagnoseTime");

    /**
     * The server that routes requests here; it also supplies the upload directory and the base URL
     * used to build file and download links.
     */
    private final StandInServer s;
    /**
     * The same State object as s.st, so these handlers change the store the rest of the server
     * reads.
     */
    private final State st;

    /**
     * Routes are registered as a side effect of construction, so building one CurrentApi makes
     * them live. Path parts in braces are read back with r.var. AUTH handlers use r.user without a
     * null check, so they rely on the server having resolved the caller.
     */
    CurrentApi(StandInServer s) {
        this.s = s;
        this.st = s.st;
        // auth and account
        s.on(CURRENT, "GET", "auth/sendMsg", OPEN, r -> sendCode(r, r.need("phonenumber").replace(" ", ""), false));
        s.on(CURRENT, "GET", "resource/email/code", OPEN, r -> sendCode(r, r.need("email").replace(" ", ""), true));
        s.on(CURRENT, "POST", "auth/login", OPEN, this::login);
        // Both register routes go through codeLogin, which also signs in an existing account; the
        // code is read with str, so a missing code reaches useCode as null.
        s.on(CURRENT, "POST", "auth/register", OPEN, r -> codeLogin(r.need("phonenumber").replace(" ", ""), r.str("smsCode"), false));
        s.on(CURRENT, "POST", "auth/new-register", OPEN, r -> codeLogin(r.need("email").replace(" ", ""), r.str("emailCode"), true));
        // No old password is asked for; being signed in is enough.
        s.on(CURRENT, "PUT", "system/user/setPassword", AUTH, r -> setPassword(r.user, r.need("newPassword")));
        s.on(CURRENT, "PUT", "system/userInfo/resetPassword", OPEN, this::resetPassword);
        s.on(CURRENT, "DELETE", "system/userInfo", AUTH, this::deleteAccount);
        // profile
        s.on(CURRENT, "GET", "system/userInfo/tencent/sig", AUTH, this::imSig);
        s.on(CURRENT, "POST", "system/userInfo/tencent/update", AUTH, this::imUpdate);
        s.on(CURRENT, "GET", "system/copy/userInfo/scan", AUTH, this::scan);
        // The path's userId goes through viewable, so another user's profile is shown only when
        // canView allows it.
        s.on(CURRENT, "GET", "system/userInfo/{userId}", AUTH, r -> st.userView(viewable(r, r.var("userId"))));
        s.on(CURRENT, "PUT", "system/userInfo", AUTH, this::saveProfile);
        // uploads, and the files they are served back from
        s.on(CURRENT, "POST", "resource/oss/upload", AUTH, r -> upload(files(r).get(0)));
        s.on(CURRENT, "POST", "resource/oss/uploads", AUTH, r -> {
            JSONArray out = new JSONArray();
            for (Part p : files(r)) out.add(upload(p));
            return out;
        });
        // OPEN, so the url that upload returns can be fetched without a token; file answers the
        // raw bytes in a Res.
        s.on(PLAIN, "GET", "resource/oss/file/{name}", OPEN, this::file);
        // sensors
        s.on(CURRENT, "GET", "api/device/device/check", AUTH, this::check);
        s.on(CURRENT, "POST", "api/device/device", AUTH, this::bind);
        s.on(CURRENT, "PUT", "api/device/device", AUTH, this::updateDevice);
        // With a userId, another user's sensors are listed only if viewable allows it; without
        // one, the caller's own sensors are listed. The answer is a total/rows table.
        s.on(CURRENT, "GET", "api/device/device/list", AUTH, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Device d : st.devicesOf(viewable(r, r.str("userId")).id)) rows.add(st.deviceView(d));
            return table(rows);
        });
        // One row holding the requested sensorNum followed by the seed's sensorParams; putAll runs
        // second, so a seed key of the same name would replace the requested value.
        s.on(CURRENT, "GET", "api/device/sensorParam/list", AUTH, r -> {
            JSONObject p = new JSONObject(true);
            p.put("sensorNum", r.need("sensorNum"));
            p.putAll(st.seed.getJSONObject("sensorParams"));
            return table(List.of(p));
        });
        // glucose
        s.on(CURRENT, "POST", "api/sensor/sensor", AUTH, this::uploadReadings);
        // Every reading of that user, narrowed by sensorNum when given, with no time bound; the
        // today route below applies bounds.
        s.on(CURRENT, "GET", "api/sensor/sensor", AUTH, r -> {
            User u = viewable(r, r.str("userId"));
            JSONArray out = new JSONArray();
            for (Reading g : st.readingsIn(u.id, r.str("sensorNum"), Long.MIN_VALUE, Long.MAX_VALUE))
                out.add(State.readingView(u.id, g));
            return out;
        });
        s.on(CURRENT, "GET", "api/sensor/sensor/today", AUTH, this::range);
        // hospital alerting
        s.on(CURRENT, "GET", "system/patient/check/alarm", AUTH, r -> r.user.patient);
        // The body is an array; each alert is copied, stamped with the caller's id as a string and
        // the receive time, and appended, and nothing is returned.
        s.on(CURRENT, "POST", "api/sensor/alertRecord", AUTH, r -> {
            for (Object o : State.array(r.body)) {
                JSONObject a = new JSONObject(true);
                a.putAll((JSONObject) o);
                a.put("userId", String.valueOf(r.user.id));
                a.put("receivedTime", System.currentTimeMillis());
                st.alertRecords.add(a);
            }
            return null;
        });
        // events
        s.on(CURRENT, "POST", "api/device/event", AUTH, this::addEvents);
        // All of the caller's events, sorted by execTime, as a table.
        s.on(CURRENT, "GET", "api/device/event/list", AUTH, r -> table(eventsOf(r.user.id, Long.MIN_VALUE, Long.MAX_VALUE)));
        // The ids part is a comma-separated list; deleteEvents checks every id before removing
        // any.
        s.on(CURRENT, "DELETE", "api/device/event/{ids}", AUTH, this::deleteEvents);
        // family sharing
        s.on(CURRENT, "POST", "system/share", AUTH, this::share);
        s.on(CURRENT, "PUT", "system/share", AUTH, this::updateShare);
        // share/all gives only accepted shares, while share/list gives every share offered to the
        // caller, whatever its status.
        s.on(CURRENT, "GET", "system/share/all", AUTH, r -> shares(r.user, true));
        s.on(CURRENT, "GET", "system/share/list", AUTH, r -> shares(r.user, false));
        s.on(CURRENT, "DELETE", "system/share/{id}", AUTH, this::deleteShare);
        // hospitals and doctors
        s.on(CURRENT, "GET", "system/tenant/list", AUTH, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object h : st.seed.getJSONArray("hospitals")) {
                JSONObject row = new JSONObject(true);
                row.put("tenantId", ((JSONObject) h).getString("tenantId"));
                row.put("companyName", ((JSONObject) h).getString("companyName"));
                rows.add(row);
            }
            return table(rows);
        });
        s.on(CURRENT, "GET", "system/user/role/userInfo", AUTH, this::doctors);
        s.on(CURRENT, "POST", "system/friendRequests", AUTH, this::applyDoctor);
        s.on(CURRENT, "PUT", "system/friendRequests", AUTH, this::cancelDoctor);
        // notice settings
        s.on(CURRENT, "GET", "api/device/alarm/setting/list", AUTH, r -> notices(r.user));
        // Only keys that exist in noticeDefaults are taken from the request. The merged object,
        // including the userId that notices adds, becomes the stored settings.
        s.on(CURRENT, "POST", "api/device/alarm/setting", AUTH, r -> {
            JSONObject n = notices(r.user);
            for (String k : st.seed.getJSONObject("noticeDefaults").keySet())
                if (r.params.containsKey(k)) n.put(k, r.params.get(k));
            r.user.notices = n;
            return null;
        });
        // feedback (path chosen for the feedback screen's request class), version and its download, report page
        s.on(CURRENT, "POST", "system/feedback", AUTH, r -> {
            JSONObject f = new JSONObject(true);
            f.putAll(r.params);
            f.put("userId", String.valueOf(r.user.id));
            f.put("createTime", System.currentTimeMillis());
            st.feedback.add(f);
            return null;
        });
        // OPEN, so the update check works before login.
        s.on(CURRENT, "GET", "system/version/latest", OPEN, this::latest);
        s.on(PLAIN, "GET", "download/{name}", OPEN, this::download);
        // Both report paths share one handler, which picks the language by whether the path ends
        // in en.
        s.on(PLAIN, "GET", "report", OPEN, this::report);
        s.on(PLAIN, "GET", "report/en", OPEN, this::report);
    }

    // ---- auth and account ----

    private Object sendCode(Req r, String target, boolean email) {
        if (email ? !target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !target.matches("\\+?\\d{5,15}"))
            throw new Fail(email ? "邮箱格式错误" : "手机号格式错误", email ? "Invalid e-mail address" : "Invalid phone number");
        // A missing type counts as login, the only type allowed for an unknown account, since a
        // first code login creates the account in codeLogin; any other type needs an existing
        // user.
        String type = r.str("type") == null ? "login" : r.str("type");
        if (!type.equals("login") && find(target, email) == null)
            throw new Fail("该账号未注册", "This account is not registered");
        // The code is issued against the space-stripped target, the same key that login,
        // codeLogin, resetPassword and deleteAccount later pass to useCode.
        st.issueCode(target, 6, type);
        return null;
    }

    private User find(String target, boolean email) { return email ? st.byEmail(target) : st.byPhone(target); }

    /**
     * When a password is sent, only the password is compared and the code is never tried; only
     * without a password is the code checked. An unknown account and a wrong secret get the same
     * message.
     */
    private Object login(Req r) {
        boolean email = "email".equals(r.str("loginType"));
        String target = r.need(email ? "email" : "phonenumber").replace(" ", "");
        User u = find(target, email);
        String password = r.str("password"), code = r.str(email ? "emailCode" : "smsCode");
        boolean ok = u != null && (password != null ? password.equals(u.password) : st.useCode(target, code));
        if (!ok) throw new Fail("账号或密码错误", "Wrong account or password");
        JSONObject data = new JSONObject(true);
        data.put("access_token", st.token(u));
        data.put("expire_in", 604800);
        // clientId is echoed back as sent, possibly null.
        data.put("client_id", r.str("clientId"));
        return data;
    }

    /** Login by code; an unknown phone / e-mail becomes a new account (update_flag true). */
    private Object codeLogin(String target, String code, boolean email) {
        // The code is checked before the lookup, so a wrong code never creates an account.
        if (!st.useCode(target, code)) throw new Fail("验证码错误或已过期", "Wrong or expired verification code");
        User u = find(target, email);
        boolean created = u == null;
        // newUser receives the target in the position for its channel and null for the other, so a
        // new account has only the channel it signed up with.
        if (created) u = email ? st.newUser(null, target) : st.newUser(target, null);
        JSONObject data = new JSONObject(true);
        data.put("access_token", st.token(u));
        data.put("user_id", String.valueOf(u.id));
        // update_flag is true only when this call created the account. A first code login with a
        // new phone gives true; the next one gives false.
        data.put("update_flag", created);
        data.put("expire_in", 604800);
        return data;
    }

    /**
     * The only rule is length, six characters or more. resetPassword reaches this method after its
     * code is accepted; the setPassword route calls it directly.
     */
    private Object setPassword(User u, String password) {
        if (password.length() < 6) throw new Fail("密码长度至少6位", "The password needs at least 6 characters");
        u.password = password;
        return null;
    }

    /**
     * The channel is e-mail when an email parameter is present, otherwise phone. An unknown
     * account and a missing password are rejected before useCode is called.
     */
    private Object resetPassword(Req r) {
        boolean email = r.str("email") != null;
        String target = r.need(email ? "email" : "phonenumber").replace(" ", "");
        User u = find(target, email);
        if (u == null) throw new Fail("该账号未注册", "This account is not registered");
        String password = r.need("password");
        if (!st.useCode(target, r.str(email ? "emailCode" : "smsCode")))
            throw new Fail("验证码错误或已过期", "Wrong or expired verification code");
        return setPassword(u, password);
    }

    /**
     * The given phone or e-mail must resolve to the very User object of the caller (compared by
     * identity), so an account can only delete itself, and only with a valid code for that target.
     */
    private Object deleteAccount(Req r) {
        boolean email = r.str("email") != null;
        String target = r.need(email ? "email" : "phonenumber").replace(" ", "");
        if (find(target, email) != r.user) throw new Fail("只能注销当前账号", "Only the signed-in account can be deleted");
        if (!st.useCode(target, r.str(email ? "emailCode" : "smsCode")))
            throw new Fail("验证码错误或已过期", "Wrong or expired verification code");
        st.deleteUser(r.user);
        return null;
    }

    // ---- profile ----

    /** The user whose data is asked for (default: the caller), if the caller may see it. */
    private User viewable(Req r, String userId) {
        // No userId means the caller, with no access check.
        if (userId == null) return r.user;
        // Only 1 to 18 digits are parsed, which keeps Long.parseLong within long range, since
        // eighteen nines is below Long.MAX_VALUE. Anything else, such as "abc" or a 19-digit id,
        // is treated as no such user.
        User u = userId.trim().matches("\\d{1,18}") ? st.users.get(Long.parseLong(userId.trim())) : null;
        // An unknown user and a forbidden one give the same message.
        if (u == null || !st.canView(r.user, u.id)) throw new Fail("无权查看该用户", "No access to this user");
        return u;
    }

    private Object saveProfile(Req r) {
        // Listed keys are copied as sent; absent keys keep their old values.
        for (String k : PROFILE_KEYS) if (r.params.containsKey(k)) r.user.profile.put(k, r.params.get(k));
        // avatar carries the ossId of an earlier upload, not a URL; the url stored for that upload
        // becomes the avatar.
        if (r.str("avatar") != null) {
            JSONObject up = st.uploads.get(Long.parseLong(r.str("avatar")));
            if (up == null) throw new Fail("头像文件不存在", "Unknown avatar file");
            r.user.avatarUrl = up.getString("url");
        }
        return null;
    }

    /**
     * Answers the caller's id as a string and a token that st.sign produces over "im:" followed by
     * that id.
     */
    private Object imSig(Req r) {
        JSONObject data = new JSONObject(true);
        data.put("userId", String.valueOf(r.user.id));
        data.put("token", st.sign("im:" + r.user.id));   // a stand-in UserSig
        return data;
    }

    /**
     * list is an array of tag/value items; each sets or replaces one entry in the user's im map,
     * so a later duplicate tag wins.
     */
    private Object imUpdate(Req r) {
        for (Object o : State.array(r.params.get("list")))
            r.user.im.put(((JSONObject) o).getString("tag"), ((JSONObject) o).get("value"));
        return null;
    }

    /** A ward's QR code links the patient to that ward: its thresholds drive hospital alerting. */
    private Object scan(Req r) {
        // The id parameter is matched against each seed ward's qr; the first match wins.
        String qr = r.need("id");
        for (Object o : st.seed.getJSONArray("wards")) {
            JSONObject w = (JSONObject) o;
            if (!qr.equals(w.getString("qr"))) continue;
            JSONObject p = new JSONObject(true);
            // patientId joins user and ward: user 7 scanning ward 3 gets P7-3. Scanning again
            // replaces the earlier patient object and deptId.
            p.put("patientId", "P" + r.user.id + "-" + w.getString("deptId"));
            // deptId is an int in the patient object but a string on the user.
            p.put("deptId", w.getIntValue("deptId"));
            p.put("lowValue", w.getFloatValue("lowValue"));
            p.put("highValue", w.getFloatValue("highValue"));
            r.user.patient = p;
            r.user.deptId = w.getString("deptId");
            return null;
        }
        // Reached only when no ward matched.
        throw new Fail("二维码无效", "Unknown QR code");
    }

    // ---- uploads ----

    private static List<Part> files(Req r) {
        // Parts whose form name is not file are ignored. Failing when none remain guarantees that
        // get(0) in the single-upload route has an element.
        List<Part> files = new ArrayList<>();
        for (Part p : r.parts) if ("file".equals(p.name)) files.add(p);
        if (files.isEmpty()) throw new Fail("没有上传文件", "No file uploaded");
        return files;
    }

    private JSONObject upload(Part p) throws java.io.IOException {
        // The id comes from a counter in State; the post-increment uses the current value and
        // advances it for the next upload.
        long ossId = st.nextOssId++;
        String name = p.filename == null ? "file" : p.filename;
        // The extension is kept only if the name ends in a dot and 1 to 5 letters or digits.
        // photo.jpeg gives .jpeg and scan.tar.gz gives .gz, while "photo" or "a.webpage" give
        // none. The original name never becomes part of the stored path.
        String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
        Path file = s.uploadDir.resolve(ossId + ext);
        Files.write(file, p.data);
        JSONObject up = new JSONObject(true);
        up.put("ossId", ossId);
        // url points back at the file route on this server; the stored copy also records the
        // content type that file serves later.
        up.put("url", s.baseUrl() + "/resource/oss/file/" + ossId + ext);
        up.put("fileName", ossId + ext);
        up.put("originalName", name);
        JSONObject stored = new JSONObject(true);
        stored.putAll(up);
        // A part without a type is served as application/octet-stream.
        stored.put("type", p.type == null ? "application/octet-stream" : p.type);
        st.uploads.put(ossId, stored);
        // The caller gets the entry without the type field.
        return up;
    }

    private Object file(Req r) throws java.io.IOException {
        String name = r.var("name");
        // Everything after the first dot is dropped to recover the ossId, so 12.jpg gives 12. The
        // name must also equal the stored fileName, so 12.png for a .jpg upload is 404.
        JSONObject up = st.uploads.get(Long.parseLong(name.replaceFirst("\\..*", "")));
        if (up == null || !name.equals(up.getString("fileName"))) throw new Fail("Not found", "Not found", 404);
        return new StandInServer.Res(200, up.getString("type"), Files.readAllBytes(s.uploadDir.resolve(name)));
    }

    // ---- sensors ----

    private Object check(Req r) {
        // An unknown sensor still gets an answer: bind_user 0, status null and polarization_status
        // 0.
        Device d = st.devices.get(r.need("sensorNum"));
        JSONObject data = new JSONObject(true);
        data.put("bind_user", d == null ? 0 : d.userId == r.user.id ? 1 : 2);   // 2 = another account's
        data.put("status", d == null ? null : st.status(d));
        data.put("polarization_status", d == null ? 0 : d.polarizationStatus);
        return data;
    }

    /**
     * Another account's sensor is refused first. The caller's own sensor is updated rather than
     * refused, unless st.status gives more than 1 for it.
     */
    private Object bind(Req r) {
        String num = r.need("sensorNum");
        Device d = st.devices.get(num);
        if (d != null && d.userId != r.user.id) throw new Fail("该传感器已被其他账号绑定", "This sensor belongs to another account");
        if (d != null && st.status(d) > 1) throw new Fail("传感器已停用或已到期", "This sensor is stopped or expired");
        // Only a new sensor goes through st.bind; the sensorMac and deptId lines after it apply to
        // new and existing sensors alike.
        if (d == null) d = st.bind(r.user, num, r.str("sensorMac"));
        if (r.str("sensorMac") != null) d.sensorMac = r.str("sensorMac");
        if (r.str("deptId") != null) d.deptId = r.str("deptId");
        return st.deviceView(d);
    }

    /**
     * Partial update of the caller's own sensor: only keys present in the body are changed.
     */
    private Object updateDevice(Req r) {
        Device d = st.devices.get(r.need("sensorNum"));
        if (d == null || d.userId != r.user.id) throw new Fail("传感器不存在", "Unknown sensor");
        JSONObject p = r.params;
        if (p.containsKey("polarizationTime")) d.polarizationTime = State.time(p.get("polarizationTime"), false);
        if (p.containsKey("polarizationStatus")) d.polarizationStatus = p.getIntValue("polarizationStatus");
        if (p.containsKey("isDamage")) d.isDamage = p.getIntValue("isDamage");
        if (p.containsKey("sensorMac")) d.sensorMac = p.getString("sensorMac");
        if (p.containsKey("stopTime")) d.stopTime = State.time(p.get("stopTime"), false);
        if (p.containsKey("status")) {
            d.status = p.getIntValue("status");
            // Setting status 3 stamps stopTime with the current time unless a stopTime already
            // exists or came in the same body; stopTime is applied before status for that reason.
            if (d.status == 3 && d.stopTime == null) d.stopTime = System.currentTimeMillis();
        }
        return null;
    }

    // ---- glucose ----

    /** Stores readings by (user, sensor, localIndex), so repeats replace; answers the first gap as data.less. */
    private Object uploadReadings(Req r) {
        // Insertion-ordered map from each sensor touched in this upload to its stored index map,
        // so the gap check below visits sensors in order of first appearance.
        Map<String, TreeMap<Integer, Reading>> touched = new java.util.LinkedHashMap<>();
        for (Object o : State.array(r.body)) {
            JSONObject g = (JSONObject) o;
            String num = g.getString("sensorNum");
            int index = g.getIntValue("localIndex");
            // A reading needs a sensor and an index of 1 or more; a missing localIndex reads as 0
            // and is refused.
            if (num == null || index < 1) throw new Fail("血糖数据缺少传感器或序号", "Reading without sensor or index");
            Device d = st.devices.get(num);
            // A sensor with no Device is accepted and its readings are stored; known sensors must
            // belong to the caller.
            if (d != null && d.userId != r.user.id) throw new Fail("该传感器已被其他账号绑定", "This sensor belongs to another account");
            // st.status 2 and the device's own status 3 are refused separately. Readings earlier
            // in the same body that were already put stay stored when a later one fails.
            if (d != null && st.status(d) == 2) throw new Fail("传感器已到期", "Sensor expired (已到期)");
            if (d != null && d.status == 3) throw new Fail("传感器已停用", "This sensor is stopped");
            Reading x = new Reading();
            x.sensorNum = num;
            x.localIndex = index;
            x.gluValue = g.getFloatValue("gluValue");
            x.originalValue = g.getFloatValue("originalValue");
            x.current = g.getFloatValue("current");
            x.temperature = g.getFloatValue("temperature");
            Long t = State.time(g.get("indexTime"), false);
            // indexTime falls back first to the polarization time plus 3 × State.MINUTE per index,
            // then to the current time. Index 10 with polarization at T gives T + 30 ×
            // State.MINUTE.
            x.indexTime = t != null ? t : d != null && d.polarizationTime != null
                    ? d.polarizationTime + index * 3 * State.MINUTE : System.currentTimeMillis();
            TreeMap<Integer, Reading> byIndex = st.readingsOf(r.user.id, num);
            // Putting by index replaces any earlier reading with the same localIndex for this user
            // and sensor.
            byIndex.put(index, x);
            touched.put(num, byIndex);
        }
        JSONObject data = new JSONObject(true);
        for (TreeMap<Integer, Reading> byIndex : touched.values()) {
            // firstGap gives a pair or null. Only the first sensor with a gap is reported as less,
            // and data stays empty when no sensor has one.
            int[] gap = State.firstGap(byIndex);
            if (gap != null) {
                data.put("less", new JSONArray(List.of(gap[0], gap[1])));
                break;
            }
        }
        return data;
    }

    /** Readings and events of a user (the caller, or one who shares with them) between two times. */
    private Object range(Req r) {
        User u = viewable(r, r.str("userId"));
        // A missing or unparsed start becomes 0 and a missing end becomes Long.MAX_VALUE.
        long from = or(State.time(r.str("startDate"), false), 0L);
        long to = or(State.time(r.str("endDate"), true), Long.MAX_VALUE);
        JSONArray list = new JSONArray();
        for (Reading g : st.readingsIn(u.id, r.str("sensorNum"), from, to)) list.add(State.readingView(u.id, g));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        // Events use the same bounds but are not narrowed by sensorNum.
        data.put("event", eventsOf(u.id, from, to));
        return data;
    }

    /**
     * Unboxes with a default, so a missing time does not throw.
     */
    private static long or(Long v, long def) { return v == null ? def : v; }

    // ---- events ----

    private Object addEvents(Req r) {
        // The body is an array. Each event's id comes from nextId, the counter that share and
        // doctor-request ids also draw from.
        JSONArray ids = new JSONArray();
        for (Object o : State.array(r.body)) {
            JSONObject in = (JSONObject) o;
            Long exec = State.time(in.get("execTime"), false);
            // execTime is the only required field; other missing numbers read as 0, missing
            // strings as null, and missing images as an empty array.
            if (exec == null) throw new Fail("缺少事件时间", "Event without time");
            JSONObject e = new JSONObject(true);
            e.put("id", st.nextId++);
            e.put("userId", String.valueOf(r.user.id));
            e.put("type", in.getIntValue("type"));
            e.put("duration", in.getIntValue("duration"));
            e.put("execTime", exec);
            e.put("endTime", State.time(in.get("endTime"), false));
            e.put("fsmName", in.getString("fsmName"));
            e.put("execAmount", in.getString("execAmount"));
            e.put("fsmUnit", in.getString("fsmUnit"));
            e.put("fsmType", in.getIntValue("fsmType"));
            e.put("images", in.getJSONArray("images") == null ? new JSONArray() : in.getJSONArray("images"));
            e.put("createTime", System.currentTimeMillis());
            st.events.put(e.getIntValue("id"), e);
            ids.add(e.get("id"));
        }
        // The new ids, in body order.
        return ids;
    }

    /**
     * userId is stored as a string, and getLongValue parses it back for the comparison. Both time
     * bounds are inclusive.
     */
    private List<JSONObject> eventsOf(long userId, long from, long to) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : st.events.values())
            if (e.getLongValue("userId") == userId && e.getLongValue("execTime") >= from && e.getLongValue("execTime") <= to)
                list.add(e);
        list.sort(java.util.Comparator.comparingLong(e -> e.getLongValue("execTime")));
        return list;
    }

    /**
     * Every id is checked before any removal, so one unknown or foreign id fails the request with
     * nothing deleted. An empty middle item, as in "3,,4", also fails.
     */
    private Object deleteEvents(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String id : r.var("ids").split(",")) {
            JSONObject e = id.isBlank() ? null : st.events.get(Integer.parseInt(id.trim()));
            if (e == null || e.getLongValue("userId") != r.user.id) throw new Fail("事件不存在", "Unknown event");
            ids.add(e.getIntValue("id"));
        }
        ids.forEach(st.events::remove);
        return null;
    }

    // ---- family sharing: the sharer offers, the accepter accepts (1) or refuses (2) ----

    private Object share(Req r) {
        // acceptUserEmail or acceptUserPhone names the receiver; e-mail is used when both are
        // sent, and the phone is still stored as given.
        String email = r.str("acceptUserEmail"), phone = r.str("acceptUserPhone");
        User to = email != null ? st.byEmail(email.replace(" ", "")) : st.byPhone(r.need("acceptUserPhone").replace(" ", ""));
        if (to == null) throw new Fail("该用户尚未注册", "This user has not registered");
        if (to == r.user) throw new Fail("不能分享给自己", "You can't share with yourself");
        // An existing share between this sharer and this receiver is reused rather than
        // duplicated.
        for (JSONObject sh : st.shares.values())
            if (sh.getLongValue("sharerUserId") == r.user.id && sh.getLongValue("acceptUserId") == to.id) {
                // An accepted share refuses the repeat; a pending or refused one is set back to
                // pending (0) and returned.
                if (sh.getIntValue("shareStatus") == 1) throw new Fail("已分享给该用户", "Already shared with this user");
                sh.put("shareStatus", 0);                 // asked again after a refusal, or still pending
                return shareView(sh);
            }
        JSONObject sh = new JSONObject(true);
        // Share ids are the counter's value as a string, and the shares map is keyed by that
        // string.
        sh.put("id", String.valueOf(st.nextId++));
        sh.put("sharerUserId", r.user.id);
        sh.put("acceptUserId", to.id);
        sh.put("shareStatus", 0);
        sh.put("remark", r.str("remark") == null ? "" : r.str("remark"));
        sh.put("acceptUserPhone", phone);
        sh.put("createTime", System.currentTimeMillis());
        st.shares.put(sh.getString("id"), sh);
        return shareView(sh);
    }

    /**
     * Both sides of a share may edit it, but shareStatus is taken only from the accepter; the
     * sharer's remark still applies.
     */
    private Object updateShare(Req r) {
        JSONObject sh = st.shares.get(r.need("id"));
        boolean accepter = sh != null && sh.getLongValue("acceptUserId") == r.user.id;
        if (sh == null || !accepter && sh.getLongValue("sharerUserId") != r.user.id)
            throw new Fail("分享记录不存在", "Unknown share");
        if (r.params.containsKey("shareStatus") && accepter) {
            int status = r.params.getIntValue("shareStatus");
            // Accepted values are 0 to 2, where 0 puts the share back to pending.
            if (status < 0 || status > 2) throw new Fail("分享状态无效", "Invalid share status");
            sh.put("shareStatus", status);
        }
        if (r.params.containsKey("remark")) sh.put("remark", r.params.getString("remark"));
        return null;
    }

    /** accepted: whose data I can see (share/all); otherwise every share offered to me (share/list). */
    private Env shares(User me, boolean accepted) {
        // Each row is inserted at the front, so rows come out in the reverse of the map's
        // iteration order.
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sh : st.shares.values())
            if (sh.getLongValue("acceptUserId") == me.id && (!accepted || sh.getIntValue("shareStatus") == 1))
                rows.add(0, shareView(sh));
        return table(rows);
    }

    /**
     * Works on a copy, adding the sharer's name, phone, e-mail and avatar, so the stored share
     * keeps only its own fields.
     */
    private JSONObject shareView(JSONObject sh) {
        JSONObject v = new JSONObject(true);
        v.putAll(sh);
        User from = st.users.get(sh.getLongValue("sharerUserId"));
        v.put("nickName", from.name());
        v.put("sharerUserPhone", from.phone);
        v.put("shareUserEmail", from.email);
        v.put("avatar", from.avatarUrl);
        return v;
    }

    /**
     * Either side may delete. Ids are removed one by one, so a bad id after good ones leaves the
     * earlier ones deleted.
     */
    private Object deleteShare(Req r) {
        for (String id : r.var("id").split(",")) {
            JSONObject sh = st.shares.get(id.trim());
            if (sh == null || sh.getLongValue("acceptUserId") != r.user.id && sh.getLongValue("sharerUserId") != r.user.id)
                throw new Fail("分享记录不存在", "Unknown share");
            st.shares.remove(id.trim());
        }
        return null;
    }

    // ---- doctors: requests 1 pending, 2 bound, 3 rejected, 4 cancelled ----

    private JSONObject doctor(int userId) {
        // Searches every seed hospital for a doctor by user_id and returns a copy with that
        // hospital's tenantId and deptId added; null when there is none.
        for (Object h : st.seed.getJSONArray("hospitals"))
            for (Object d : ((JSONObject) h).getJSONArray("doctors"))
                if (((JSONObject) d).getIntValue("user_id") == userId) {
                    JSONObject doc = new JSONObject(true);
                    doc.putAll((JSONObject) d);
                    doc.put("tenantId", ((JSONObject) h).getString("tenantId"));
                    doc.put("deptId", ((JSONObject) h).getString("deptId"));
                    return doc;
                }
        return null;
    }

    /**
     * Scans every request and keeps the last match in the map's iteration order.
     */
    private JSONObject lastRequest(User me, int doctorId) {
        JSONObject last = null;
        for (JSONObject q : st.doctorRequests.values())
            if (q.getLongValue("senderId") == me.id && q.getIntValue("receiverId") == doctorId) last = q;
        return last;
    }

    /**
     * Doctors of one tenant, each with the status of the caller's last request to them (0 when
     * there is none); role_name echoes roleName or a default.
     */
    private Object doctors(Req r) {
        String tenant = r.need("tenantId");
        JSONArray out = new JSONArray();
        for (Object h : st.seed.getJSONArray("hospitals")) {
            if (!tenant.equals(((JSONObject) h).getString("tenantId"))) continue;
            for (Object o : ((JSONObject) h).getJSONArray("doctors")) {
                JSONObject d = (JSONObject) o;
                JSONObject q = lastRequest(r.user, d.getIntValue("user_id"));
                JSONObject v = new JSONObject(true);
                v.put("user_id", d.getIntValue("user_id"));
                v.put("user_name", d.getString("user_name"));
                v.put("role_name", r.str("roleName") == null ? "医生" : r.str("roleName"));
                v.put("phonenumber", d.getString("phonenumber"));
                v.put("tenantId", tenant);
                v.put("status", q == null ? 0 : q.getIntValue("status"));
                v.put("requestId", q == null ? null : q.getString("requestId"));
                out.add(v);
            }
        }
        return out;
    }

    private Object applyDoctor(Req r) {
        // A missing receiverId reads as 0 and matches no seed doctor unless one has user_id 0.
        int doctorId = r.params.getIntValue("receiverId");
        JSONObject doc = doctor(doctorId);
        if (doc == null) throw new Fail("医生不存在", "Unknown doctor");
        // A user already bound to one doctor may only apply again to that same doctor.
        if (r.user.doctorId != null && !r.user.doctorId.equals(String.valueOf(doctorId)))
            throw new Fail("请先解绑当前医生", "Unbind your current doctor first");
        JSONObject q = lastRequest(r.user, doctorId);
        // A new request is made only when none exists or the last one was rejected (3) or
        // cancelled (4); a pending or bound request is answered as is.
        if (q == null || q.getIntValue("status") > 2) {
            q = new JSONObject(true);
            q.put("requestId", String.valueOf(st.nextId++));
            q.put("senderId", r.user.id);
            q.put("receiverId", doctorId);
            q.put("requestType", r.str("requestType") == null ? "1" : r.str("requestType"));
            q.put("status", 1);
            q.put("createTime", System.currentTimeMillis());
            st.doctorRequests.put(q.getString("requestId"), q);
            // For an auto-approving doctor, the request is decided at once, so the returned
            // request is already bound.
            if (doc.getBooleanValue("autoApprove")) decide(q.getString("requestId"), true);
        }
        JSONObject data = new JSONObject(true);
        data.put("requestId", q.getString("requestId"));
        return data;
    }

    private Object cancelDoctor(Req r) {
        JSONObject q = st.doctorRequests.get(r.need("requestId"));
        if (q == null || q.getLongValue("senderId") != r.user.id) throw new Fail("申请不存在", "Unknown request");
        // A status of 0 or a missing one becomes 4 (cancelled); any other value is stored as sent.
        q.put("status", r.params.getIntValue("status") == 0 ? 4 : r.params.getIntValue("status"));
        // receiverId is stored as an int; getString gives its decimal text, which is compared with
        // the string doctorId. Only cancelling a request to the bound doctor unbinds the user.
        if (q.getIntValue("status") == 4 && q.getString("receiverId").equals(r.user.doctorId)) {
            r.user.doctorId = null;
            r.user.doctorName = null;
        }
        return null;
    }

    /** The doctor's decision on a pending request (auto-approving doctors and the test hook). */
    boolean decide(String requestId, boolean approve) {
        // Only a pending (1) request can be decided, so deciding the same request twice gives
        // false the second time.
        JSONObject q = st.doctorRequests.get(requestId);
        if (q == null || q.getIntValue("status") != 1) return false;
        q.put("status", approve ? 2 : 3);
        User u = st.users.get(q.getLongValue("senderId"));
        // Approval binds the sender. The doctor's id, name and hospital deptId replace earlier
        // values, including a deptId set by scan.
        if (approve && u != null) {
            JSONObject doc = doctor(q.getIntValue("receiverId"));
            u.doctorId = String.valueOf(doc.getIntValue("user_id"));
            u.doctorName = doc.getString("user_name");
            u.deptId = doc.getString("deptId");
        }
        return true;
    }

    // ---- notices ----

    private JSONObject notices(User u) {
        // Defaults first, then the user's saved values over them, then userId. A fresh object is
        // built on each call, so changes reach the user only when assigned back, as the POST
        // handler does.
        JSONObject n = new JSONObject(true);
        n.putAll(st.seed.getJSONObject("noticeDefaults"));
        if (u.notices != null) n.putAll(u.notices);
        n.put("userId", String.valueOf(u.id));
        return n;
    }

    // ---- version ----

    /** The latest release when the asked version code is lower, otherwise null (no newer version). */
    private Object latest(Req r) {
        // versionCode must be numeric; an equal or higher code means no update. With release 12,
        // asking with 11 gives the release and asking with 12 gives null.
        if (Long.parseLong(r.need("versionCode")) >= st.release.getLongValue("versionCode")) return null;
        // Cloned, so the relative downloadUrl kept in st.release stays as it is while the answer
        // gets the base URL in front.
        JSONObject data = st.release.clone();
        data.put("downloadUrl", s.baseUrl() + "/" + st.release.getString("downloadUrl"));
        return data;
    }

    /** The release's file: a few plain bytes, not a signed package, so the app's signature check refuses it. */
    private Object download(Req r) {
        // The request path must equal the release's downloadUrl exactly; any other name is 404.
        if (!r.path.equals(st.release.getString("downloadUrl"))) throw new Fail("Not found", "Not found", 404);
        byte[] body = ("stand-in release " + st.release.getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8);
        return new StandInServer.Res(200, "application/vnd.android.package-archive", body);
    }

    // ---- report web page: {reportUri}[en/]?userId&sensorNum&clientId&token (OldApi's download page too) ----

    Object report(Req r) {
        // The token comes as a query parameter, and a leading Bearer or Token in any case is
        // removed, so "bearer abc" gives abc.
        User me = st.userOf(r.need("token").replaceFirst("^(?i)(Bearer|Token)\\s+", ""));
        if (me == null) throw new Fail("token 无效", "Invalid token", 401);
        // The same 1 to 18 digit rule as viewable, here failing with status 401 or 403.
        User u = r.need("userId").matches("\\d{1,18}") ? st.users.get(Long.parseLong(r.need("userId"))) : null;
        if (u == null || !st.canView(me, u.id)) throw new Fail("无权查看该用户", "No access to this user", 403);
        // report/en ends in en; plain report does not.
        boolean en = r.path.endsWith("en");
        List<Reading> list = st.readingsIn(u.id, r.str("sensorNum"), Long.MIN_VALUE, Long.MAX_VALUE);
        // The user's name and the sensor number pass through esc before going into the HTML.
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(en ? "Glucose report" : "血糖报告").append("</title></head><body><h1>")
                .append(en ? "Glucose report" : "血糖报告").append("</h1><p>").append(esc(u.name()))
                .append(" · ").append(esc(r.str("sensorNum") == null ? "" : r.str("sensorNum"))).append("</p>");
        if (list.isEmpty()) {
            h.append("<p>").append(en ? "No readings." : "暂无数据").append("</p>");
        } else {
            // min starts at the largest double and max at its negative, so the first reading sets
            // both.
            double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (Reading g : list) {
                sum += g.gluValue;
                min = Math.min(min, g.gluValue);
                max = Math.max(max, g.gluValue);
            }
            // The period uses the first and last readings in the order readingsIn gives them.
            // Readings of 5.0, 6.0 and 7.0 show an average of 6.0, a lowest of 5.0 and a highest
            // of 7.0.
            h.append(String.format("<table><tr><td>%s</td><td>%d</td></tr><tr><td>%s</td><td>%s – %s</td></tr>"
                            + "<tr><td>%s</td><td>%.1f</td></tr><tr><td>%s</td><td>%.1f</td></tr><tr><td>%s</td><td>%.1f</td></tr></table>",
                    en ? "Readings" : "数据条数", list.size(), en ? "Period" : "时间",
                    State.fmt(list.get(0).indexTime), State.fmt(list.get(list.size() - 1).indexTime),
                    en ? "Average (mmol/L)" : "平均值 (mmol/L)", sum / list.size(), en ? "Lowest" : "最低", min,
                    en ? "Highest" : "最高", max));
        }
        return StandInServer.html(h.append("</body></html>").toString());
    }

    static String esc(String s) {
        // The ampersand is replaced first, so the entities added after it are not escaped again;
        // null gives an empty string.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Wraps rows in the total/rows shape; three rows give total 3, and the rows are copied into a
     * new list.
     */
    static Env table(Collection<JSONObject> rows) {
        JSONObject top = new JSONObject(true);
        top.put("total", rows.size());
        top.put("rows", new JSONArray(new ArrayList<>(rows)));
        return new Env(top);
    }
}
