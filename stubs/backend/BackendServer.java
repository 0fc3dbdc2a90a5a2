/*
 * Stand-in for the app's company REST backend (base/http/API, UDAPI, DistributeApi): a JDK HTTP server on
 * 127.0.0.1 that answers every endpoint the app calls in the envelope {code, msg, msgCode, data}, computed
 * from the in-memory Store and the request. This file: start/stop, routing, sessions, login/logout, push,
 * version and file download. Start: java -cp target/classes:$(cat cp.txt) backend.BackendServer 18080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    interface Route {
        Object handle(Req r) throws IOException;
    }

    /** A failure answered in the envelope with HTTP 200, as the app expects. */
    static class Fail extends RuntimeException {
        final String code;
        final Integer msgCode;

        Fail(String code, Integer msgCode, String msg) {
            super(msg);
            this.code = code;
            this.msgCode = msgCode;
        }

        Fail(String msg) {
            this("500", null, msg);
        }
    }

    /** Code the app treats as an expired token (SPBasePresenter). */
    static final String TOKEN_EXPIRED = "4003";

    /** One request: query, JSON body or multipart file, and the caller's session. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        String tail = "";
        private JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            raw = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    query.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
                }
            }
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        String b(String key) {
            return Store.s(body(), key);
        }

        /** Session by the "token" header (or "Authorization: Bearer"). */
        Store.Session session() {
            String token = ex.getRequestHeaders().getFirst("token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null && auth != null) {
                token = auth.replaceFirst("^Bearer\\s+", "");
            }
            Store.Session s = token == null ? null : store.sessions.get(token);
            if (s == null) {
                throw new Fail(TOKEN_EXPIRED, null, "登录已过期，请重新登录");
            }
            return s;
        }

        JsonObject user() {
            return session().user;
        }

        /** The store the user chose (chooseStore), for endpoints that take none. */
        String storeCode() {
            return Store.s(user(), "selectedStoreCode");
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    String base;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        System.out.println("backend listening on " + start(port).base);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private BackendServer(int port) throws IOException {
        store = new Store(Paths.get(System.getProperty("backend.data", "stubs/backend/seed.json")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + getPort();
        authRoutes();
        new GoodsRoutes(this).register();
        new ShelfRoutes(this).register();
        new SubclassRoutes(this).register();
    }

    /** Registers a route; a path ending in "/*" takes its last segment as Req.tail. */
    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(dec(path.substring(7)));
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, contentType(path));
                return;
            }
            Req r = new Req(ex);
            String key = ex.getRequestMethod() + " " + path;
            Route route = routes.get(key);
            if (route == null && path.lastIndexOf('/') > 0) {
                route = routes.get(key.substring(0, key.lastIndexOf('/')) + "/*");
                r.tail = dec(path.substring(path.lastIndexOf('/') + 1));
            }
            if (route == null) {
                reply(ex, 404, envelope("404", "接口不存在: " + key, null, null));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                answer = envelope("200", "执行成功", null, route.handle(r));
                answer = answer.deepCopy();
            }
            reply(ex, 200, answer);
        } catch (Fail f) {
            reply(ex, 200, envelope(f.code, f.getMessage(), f.msgCode, null));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, envelope("500", String.valueOf(e), null, null));
        }
    }

    private JsonObject envelope(String code, String msg, Integer msgCode, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("msgCode", msgCode);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private void reply(HttpExchange ex, int status, JsonObject envelope) throws IOException {
        // Stored URLs say {base}; they are answered with this server's own address
        String json = gson.toJson(envelope).replace("{base}", base);
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".xls")) {
            return "application/vnd.ms-excel";
        }
        return path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** Saves a file and answers its URL as stored ({base} stands for this server). */
    String saveFile(String name, byte[] bytes) {
        store.files.put(name, bytes);
        return "{base}/files/" + name;
    }

    // ---- login, logout, push, version ----

    private void authRoutes() {
        on("POST", "/cashelf/app/authority/login", r -> {
            JsonObject user = store.find("users", "loginName", r.b("username"));
            if (user == null || !Store.s(user, "password").equalsIgnoreCase(r.b("password"))) {
                throw new Fail("500", 10207, "用户名或密码错误");
            }
            Store.Session s = new Store.Session();
            s.token = UUID.randomUUID().toString().replace("-", "");
            s.user = user;
            store.sessions.put(s.token, s);
            return userBean(s);
        });
        on("POST", "/cashelf/loginRecord/create", r -> {
            JsonObject rec = r.body().deepCopy();
            rec.addProperty("loginDate", Store.now());
            store.arr("loginRecords").add(rec);
            return null;
        });
        on("POST", "/cashelf/app/authority/logout", r -> {
            Store.Session s = r.session();
            store.sessions.remove(s.token);
            return null;
        });
        on("GET", "/cashelf/app/version/get/*", r -> {
            JsonObject v = store.db.getAsJsonObject("versions").getAsJsonObject(r.tail);
            if (v == null) {
                throw new Fail("没有版本信息: " + r.tail);
            }
            return v;
        });
        on("POST", "/cashelf/app/version/update", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("currentVersion", r.b("currentVersion"));
            v.addProperty("updateInfo", r.b("updateInfo"));
            JsonObject old = store.db.getAsJsonObject("versions").getAsJsonObject(r.b("source"));
            v.addProperty("downloadUrl", Store.s(old, "downloadUrl"));
            store.db.getAsJsonObject("versions").add(r.b("source"), v);
            return null;
        });
        on("GET", "/distribute/version/getLatest", this::latestRelease);
        on("GET", "/intelligent-app-h5/distribute/version/getLatest", this::latestRelease);
        on("GET", "/cashelf/app/appMsgPush/getUnreadCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", Store.i(r.user(), "unreadPush", 0));
            o.addProperty("devToken", Store.s(r.user(), "pushToken"));
            return o;
        });
        on("POST", "/cashelf/app/appMsgPush/updateAddAppPush", r -> {
            r.user().addProperty("pushToken", r.b("appPushToken"));
            return null;
        });
    }

    /** The newest release (highest versionCode) of the requested device type and app type. */
    private JsonObject latestRelease(Req r) {
        JsonObject latest = null;
        for (JsonObject release : store.rows("releases")) {
            if (Store.s(release, "deviceType").equals(r.q("deviceType")) && Store.s(release, "appType").equals(r.q("appType"))
                    && (latest == null || Store.i(release, "versionCode", 0) > Store.i(latest, "versionCode", 0))) {
                latest = release;
            }
        }
        if (latest == null) {
            throw new Fail("没有发布版本: deviceType " + r.q("deviceType") + ", appType " + r.q("appType"));
        }
        return latest;
    }

    private JsonObject userBean(Store.Session s) {
        JsonObject u = new JsonObject();
        u.addProperty("loginName", Store.s(s.user, "loginName"));
        u.addProperty("displayName", Store.s(s.user, "displayName"));
        u.addProperty("token", s.token);
        JsonObject role = new JsonObject();
        role.addProperty("sequence", Store.i(s.user, "roleSequence", 10));
        u.add("roleType", role);
        u.addProperty("selectedStoreCode", Store.s(s.user, "selectedStoreCode"));
        com.google.gson.JsonArray modules = new com.google.gson.JsonArray();
        for (JsonElement perm : s.user.getAsJsonArray("perms")) {
            modules.add(store.find("modules", "perms", perm.getAsString()));
        }
        u.add("moduleList", modules);
        return u;
    }
}
