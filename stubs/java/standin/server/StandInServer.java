/*
 * Stand-in back-end server (not the product's server, which can't be had): a small HTTP server on
 * the JDK's com.sun.net.httpserver, bound to 127.0.0.1 only, serving both APIs the app calls:
 *  - the current API of the sjjk screens (CurrentApi): envelope {code,msg,data} / {code,msg,total,rows},
 *    code 200 = success, "Authorization: Bearer <token>";
 *  - the older API under api/cgm/ (OldApi): envelope {stat,msg,data}, stat 0 = success,
 *    "Authorization: Token <token>", RC4-encrypted passwords.
 * It does the real work from what it is sent (accounts, codes, tokens, sensors, readings, events,
 * uploads, shares, doctors, settings) and keeps it in memory (State), one state per instance.
 * Verification codes are "sent" by printing them; tests in the same process read them with lastCode.
 *
 * Start: StandInServer.start(0) in a test (any free port), or
 *   mvn -q compile exec:java -Dexec.mainClass=standin.server.StandInServer [-Dstandin.port=8089]
 * from the project root (the seed file stubs/data/standin-seed.json is read from there, or from
 * -Dstandin.data=PATH).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StandInServer {
    /** Last code sent to each phone / e-mail, by any instance in this process (test hook). */
    static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    enum Api { CURRENT, OLD, PLAIN }

    static final boolean OPEN = false, AUTH = true;

    /** A refusal, reported in the API's envelope (code 500 / stat 1) in the client's language. */
    static final class Fail extends RuntimeException {
        final String en;
        final int code;

        Fail(String zh, String en) { this(zh, en, 500); }

        Fail(String zh, String en, int code) {
            super(zh);
            this.en = en;
            this.code = code;
        }
    }

    /** An envelope's top-level keys other than code/msg (or stat/msg): {total, rows}, {data, token}, ... */
    record Env(JSONObject top) { }

    /** A response given as is (files, HTML pages). */
    record Res(int status, String type, byte[] body) { }

    /** One part of a multipart body. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** One request as the handlers see it: query and JSON-object body fields merged in params. */
    static final class Req {
        String method, path;
        String[] seg;
        final Map<String, String> vars = new HashMap<>();
        final JSONObject params = new JSONObject(true);
        Object body;                      // parsed JSON body (object or array), if any
        final List<Part> parts = new ArrayList<>();
        String authorization;
        boolean en;                       // content-language en_*
        State.User user;                  // set on protected routes

        String str(String k) {
            String v = params.getString(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k) {
            String v = str(k);
            if (v == null) throw new Fail("缺少参数: " + k, "Missing parameter: " + k);
            return v;
        }

        String var(String k) { return vars.get(k); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(Api api, String method, String[] pattern, boolean auth, Handler h) { }

    final State st;
    final Path uploadDir;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private String baseUrl;
    final CurrentApi current;

    private StandInServer(JSONObject seed) throws IOException {
        st = new State(seed);
        uploadDir = Files.createTempDirectory("standin-uploads");
        current = new CurrentApi(this);
        new OldApi(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(State.loadSeed());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(s.pool);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.port();
        System.out.println("[stand-in server] started at " + s.baseUrl);
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:8089 (the app's hostApi). */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    // ---- test hooks ----

    /** The last verification code "sent" to this phone number or e-mail address, or null. */
    public static String lastCode(String phoneOrEmail) { return LAST_CODES.get(State.key(phoneOrEmail)); }

    /** The id of the account with this phone number or e-mail address, or null. */
    public String userId(String phoneOrEmail) {
        synchronized (st) {
            State.User u = phoneOrEmail.contains("@") ? st.byEmail(phoneOrEmail) : st.byPhone(phoneOrEmail);
            return u == null ? null : String.valueOf(u.id);
        }
    }

    /** The doctor's side of a doctor request: approve (status 2, doctor bound) or reject (3). */
    public boolean decideDoctorRequest(String requestId, boolean approve) {
        synchronized (st) { return current.decide(requestId, approve); }
    }

    /** Feedback received through either API, oldest first. */
    public List<JSONObject> feedback() {
        synchronized (st) { return new ArrayList<>(st.feedback); }
    }

    /** Hospital alert records received, oldest first. */
    public List<JSONObject> alertRecords() {
        synchronized (st) { return new ArrayList<>(st.alertRecords); }
    }

    /** The latest release system/version/latest offers (a copy): versionCode, versionName, description, downloadUrl. */
    public JSONObject release() {
        synchronized (st) { return st.release.clone(); }
    }

    /** Replaces the latest release; downloadUrl is a path on this server, without the base URL. */
    public void setRelease(JSONObject release) {
        synchronized (st) { st.release = release.clone(); }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8089"));
        StandInServer s = start(port);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- routing ----

    void on(Api api, String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(api, method, pattern.split("/"), auth, h));
    }

    private Route match(Req r) {
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.pattern.length != r.seg.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < rt.pattern.length && ok; i++) {
                String p = rt.pattern[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), r.seg[i]);
                else ok = p.equals(r.seg[i]);
            }
            if (ok) {
                r.vars.putAll(vars);
                return rt;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            Route rt = match(r);
            if (rt == null) {
                res = text(404, "Not found: " + r.method + " /" + r.path);
            } else {
                synchronized (st) {
                    res = run(rt, r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = text(500, "stand-in server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body());
        }
    }

    private Res run(Route rt, Req r) {
        try {
            if (rt.auth) {
                String a = r.authorization == null ? "" : r.authorization.trim();
                a = a.replaceFirst("^(?i)(Bearer|Token)\\s+", "");
                r.user = st.userOf(a);
                if (r.user == null) {
                    // MyApplication's interceptor matches the literal "code": 401 (with the space).
                    if (rt.api == Api.CURRENT) return raw(a.isEmpty() || a.equals("null")
                            ? "{\"code\": 401, \"msg\": \"未能读取到有效 token\"}" : "{\"code\": 401, \"msg\": \"token 无效\"}");
                    return raw("{\"stat\": 1, \"msg\": \"No authenticate header\"}");
                }
            }
            Object out = rt.h.handle(r);
            if (out instanceof Res) return (Res) out;
            JSONObject env = new JSONObject(true);
            if (rt.api == Api.OLD) {
                env.put("stat", 0);
                env.put("msg", "");
            } else {
                env.put("code", 200);
                env.put("msg", r.en ? "success" : "操作成功");
            }
            if (out instanceof Env) env.putAll(((Env) out).top());
            else env.put("data", out);
            return raw(JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect));
        } catch (Fail f) {
            String msg = r.en ? f.en : f.getMessage();
            if (rt.api == Api.PLAIN) return text(f.code, msg);
            JSONObject env = new JSONObject(true);
            if (rt.api == Api.OLD) env.put("stat", 1);
            else env.put("code", f.code);
            env.put("msg", msg);
            return raw(env.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            return raw(rt.api == Api.OLD ? "{\"stat\": 1, \"msg\": \"服务器错误\"}" : "{\"code\": 500, \"msg\": \"服务器错误\"}");
        }
    }

    static Res raw(String json) {
        return new Res(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static Res text(int status, String s) {
        return new Res(status, "text/plain;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Res html(String s) {
        return new Res(200, "text/html;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        r.seg = r.path.isEmpty() ? new String[0] : r.path.split("/");
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        String lang = ex.getRequestHeaders().getFirst("content-language");
        r.en = lang != null && lang.toLowerCase().startsWith("en");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            r.parts.addAll(multipart(raw, boundary));
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.toLowerCase().contains("x-www-form-urlencoded")) {
                form(text, r.params);
            } else {
                try {
                    r.body = JSON.parse(text);
                } catch (JSONException e) {
                    throw new IOException("body is not JSON: " + text);
                }
                if (r.body instanceof JSONObject) r.params.putAll((JSONObject) r.body);
            }
        }
        return r;
    }

    private static void form(String s, JSONObject into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static List<Part> multipart(byte[] raw, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 >= raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
            start += 2;                                            // the CRLF after the boundary
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : indexOf(raw, next, headEnd + 4);
            if (end < 0) break;
            Part p = new Part();
            for (String line : new String(raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = Arrays.copyOfRange(raw, headEnd + 4, end);
            parts.add(p);
            pos = end + 2;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
