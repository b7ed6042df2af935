/*
 * Backend stand-in (test only): a small loopback HTTP server that answers the paths the app's
 * NetworkLayerApi and CashierApiService call, in the envelope the app parses
 * ({ret, msg, time, data}), from what the app stored or from seed.json shipped beside it.
 * Chat pushes go out over a minimal socket.io (engine.io v3, polling) endpoint on the same port.
 *
 * Start: StubServer.start(port) / StubServer.stop() from tests, or
 *   java -cp <fastjson>:<classes> com.jw.iworker.stubserver.StubServer [port]
 * (port 0 = a free port; -Dstubserver.seed=path overrides stubs/server/seed.json).
 * Point the app at it with the base-URL preference key_url_base_value (or the iworker.ip property
 * of res/raw/iworker) set to StubServer.baseUrl().
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * handle turns each API request into a Req and, under the store's lock, refuses it through
 * authorize or passes it to Api. A request repeating a post_token that already succeeded gets the
 * stored body without being handled again. /fileserver/ reports the key of the first multipart
 * file that parse stored, /files/ returns stored bytes by id, and /socket.io/ goes to SocketIo.
 * start must run before any test hook, since the hooks read the static store it builds.
 */
public class StubServer {

    private static HttpServer server;
    private static Store store;
    private static Api api;
    private static SocketIo socketIo;

    /** request as the handlers see it */
    static class Req {
        String method;
        String rel;
        String module;
        String action;
        Map<String, String> params = new LinkedHashMap<>();
        List<Store.Upload> uploads = new ArrayList<>();
        Store.Session session;
        String host;
    }

    /** an answer in the app's envelope */
    static class Reply {
        int ret;
        String msg;
        Object data;

        static Reply ok(Object data) {
            Reply reply = new Reply();
            reply.msg = "ok";
            reply.data = data;
            return reply;
        }

        static Reply error(int ret, String msg) {
            Reply reply = new Reply();
            reply.ret = ret;
            reply.msg = msg;
            return reply;
        }

        String toJson() {
            JSONObject envelope = new JSONObject(true);
            envelope.put("ret", ret);
            envelope.put("msg", msg);
            envelope.put("time", new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US).format(new Date()));
            if (ret == 0) {
                envelope.put("data", data);
            }
            return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        }
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        store = new Store();
        store.seed(JSON.parseObject(new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8)));
        socketIo = new SocketIo();
        api = new Api(store, socketIo);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/socket.io/", socketIo::handle);
        server.createContext("/files/", StubServer::serveFile);
        server.createContext("/fileserver/", StubServer::fileServer);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            socketIo.close();
            server.stop(0);
            server = null;
            store = null;
            api = null;
            socketIo = null;
        }
    }

    /** the value to give the app as its base URL */
    public static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** the verification code last sent to an account (register / forgot password) */
    public static String verificationCode(String account) {
        return store.codes.get(account);
    }

    /** the account signs in on another device: the tokens it was given before are refused from now on (21315) */
    public static void signInElsewhere(String account) {
        synchronized (store) {
            store.newSession(store.usersOfAccount(account).get(0), account);
        }
    }

    /** copies of the stored records of one collection ("_coll"), oldest first */
    public static List<JSONObject> records(String coll) {
        List<JSONObject> result = new ArrayList<>();
        synchronized (store) {
            for (JSONObject record : store.records.values()) {
                if (coll.equals(record.getString("_coll"))) {
                    result.add(record.clone());
                }
            }
        }
        return result;
    }

    /** copies of the memberships (one user per company) an account holds */
    public static List<JSONObject> memberships(String account) {
        List<JSONObject> result = new ArrayList<>();
        synchronized (store) {
            for (JSONObject user : store.usersOfAccount(account)) {
                result.add(user.clone());
            }
        }
        return result;
    }

    /** test hook: the maker publishes a new app version; its package is served from /files/ */
    public static void publishAppVersion(String version, String description, byte[] apk) {
        synchronized (store) {
            Store.Upload upload = store.addFile("apk", "iworker_android.apk", apk);
            JSONObject data = new JSONObject(true);
            data.put("version", version);
            data.put("description", description);
            data.put("url", baseUrl() + "/files/" + upload.id + "/" + encode(upload.fileName));
            store.documents.put(Store.docKey("config/app_version", "*", new JSONObject()), data);
        }
    }

    /** the bytes of a stored file (an upload's key), or null */
    public static byte[] file(long id) {
        Store.Upload upload = store.files.get(id);
        return upload == null ? null : upload.content;
    }

    /**
     * test hook: the maker publishes an offline hybrid app (path in the bundle -> text) and the company adds it to
     * the first group of its apps (application/model_setting); the bundle is zipped and served from /files/
     */
    public static void publishHybridApp(String id, String title, String version, Map<String, String> files) {
        synchronized (store) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                for (Map.Entry<String, String> file : files.entrySet()) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                    zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Store.Upload upload = store.addFile("hybrid", id + ".zip", bytes.toByteArray());
            JSONObject app = new JSONObject(true);
            app.put("id", id);
            app.put("type", 2);
            app.put("model_type", "third_max_app");
            app.put("title", title);
            app.put("app_version", version);
            app.put("down_mix_app_url", baseUrl() + "/files/" + upload.id + "/" + upload.fileName);
            JSONObject setting = (JSONObject) store.documents.get(Store.docKey("application/model_setting", "c1", new JSONObject()));
            setting.getJSONArray("my_application_apps").getJSONObject(0).getJSONArray("list").add(app);
        }
    }

    /** test hook: the customer confirms on the phone the WeChat / Alipay payment of the bill */
    public static void markPaid(String billId) {
        synchronized (store) {
            api.cashier.markPaid(billId);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        start(port);
        System.out.println("STUBSERVER " + baseUrl());
    }

    private static Path seedPath() {
        String path = System.getProperty("stubserver.seed");
        if (path != null) {
            return Paths.get(path);
        }
        Path besideSources = Paths.get("stubs", "server", "seed.json");
        return Files.exists(besideSources) ? besideSources : Paths.get("seed.json");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            Req req = parse(exchange);
            Reply reply;
            synchronized (store) {
                reply = authorize(exchange, req);
                if (reply == null) {
                    String postToken = req.params.get("post_token");
                    // the app keeps one token for a path while a post to it is under way (PostFileRequest), so the
                    // chat's pictures sent one after another share it: its messages differ in send_unique_value
                    String tokenKey = postToken == null ? null
                            : (req.session == null ? "-" : req.session.token) + "|" + req.rel + "|" + postToken + "|" + req.params.get("send_unique_value");
                    if (tokenKey != null && store.postTokens.containsKey(tokenKey)) {
                        send(exchange, store.postTokens.get(tokenKey));
                        return;
                    }
                    reply = api.handle(req);
                    body = reply.toJson();
                    if (tokenKey != null && reply.ret == 0) {
                        store.postTokens.put(tokenKey, body);
                    }
                    send(exchange, body);
                    return;
                }
            }
            body = reply.toJson();
        } catch (Exception e) {
            e.printStackTrace();
            body = Reply.error(500, "服务器错误: " + e).toJson();
        }
        send(exchange, body);
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** the company file server: one multipart "file" per request -> {"status":"ok","key":id}, or {"message":...} */
    private static void fileServer(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        try {
            Req req = parse(exchange);
            synchronized (store) {
                Reply refused = authorize(exchange, req);
                if (refused != null) {
                    answer.put("message", refused.msg);
                } else if (req.uploads.isEmpty()) {
                    answer.put("message", "没有文件");
                } else {
                    answer.put("status", "ok");
                    answer.put("key", String.valueOf(req.uploads.get(0).id));
                }
            }
        } catch (Exception e) {
            answer.put("message", "服务器错误: " + e);
        }
        send(exchange, answer.toJSONString());
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Store.Upload upload = null;
        if (parts.length > 2) {
            try {
                upload = store.files.get(Long.parseLong(parts[2]));
            } catch (NumberFormatException ignored) {
            }
        }
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, upload.content.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(upload.content);
        }
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getRawPath();
        // <anything>/<module>/<action>.json: the base path and API version are not ours to check
        String[] segments = path.split("/");
        if (segments.length >= 2 && path.endsWith(".json")) {
            req.module = segments[segments.length - 2];
            String last = segments[segments.length - 1];
            req.action = last.substring(0, last.indexOf(".json"));
            req.rel = req.module + "/" + last;
        } else {
            req.rel = path;
        }
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                req.uploads.add(store.addFile(name, fileName, content));
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String name) {
        String marker = " " + name + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + name + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + marker.length());
        return headers.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- OAuth 1.0a (HMAC-SHA1), as the app's io.oauth.OAuth signs ----

    /** paths that are called before there is a user token */
    private static final List<String> NO_TOKEN = List.of("oauth/access_token.json", "account/register_code.json",
            "account/check_register_code.json", "account/register.json", "account/forget_password_code.json",
            "account/reset_password.json", "account/client_api.json");

    /**
     * Only the consumer key, the token and the HMAC-SHA1 signature are checked. The timestamp,
     * nonce, version and signature method are never read, so an identical request sent again is
     * accepted. OAuth 1.0a instead has a provider take each nonce and timestamp pair only once.
     */
    private static Reply authorize(HttpExchange exchange, Req req) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> oauth = new LinkedHashMap<>();
        if (header != null && header.startsWith("OAuth ")) {
            for (String part : header.substring(6).split(",")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    String value = part.substring(eq + 1).trim();
                    if (value.startsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    oauth.put(part.substring(0, eq).trim(), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        } else if (req.params.containsKey("access_token")) {
            // web views pass the user token as a query parameter
            req.session = store.sessions.get(req.params.get("access_token"));
            return req.session == null ? Reply.error(21316, "登录已失效，请重新登录") : null;
        }
        if (!store.consumerKey.equals(oauth.get("oauth_consumer_key"))) {
            return Reply.error(21316, "应用未授权");
        }
        String token = oauth.get("oauth_token");
        String tokenSecret = "";
        if (token != null) {
            req.session = store.sessions.get(token);
            if (req.session != null) {
                tokenSecret = req.session.tokenSecret;
            }
        }
        String signature = sign(req.method, "http://" + req.host + exchange.getRequestURI().getRawPath(), oauth, req.params, tokenSecret);
        if (!signature.equals(oauth.get("oauth_signature"))) {
            return Reply.error(21316, "签名错误");
        }
        if (req.session == null && !NO_TOKEN.contains(req.rel)) {
            return Reply.error(21316, "登录已失效，请重新登录");
        }
        if (req.session != null && req.session.replaced) {
            return Reply.error(21315, "您的账号已在其他设备登录，请重新登录");
        }
        return null;
    }

    /**
     * Every parsed parameter enters the base string, including multipart text fields and any
     * non-form body read as a form, whereas OAuth 1.0a signs body parameters only for an
     * application/x-www-form-urlencoded body. A name given twice keeps only its last value here,
     * since parseForm overwrites it, while OAuth signs every occurrence.
     */
    private static String sign(String method, String url, Map<String, String> oauth, Map<String, String> params, String tokenSecret) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : oauth.entrySet()) {
            if (!entry.getKey().equals("oauth_signature") && !entry.getKey().equals("realm")) {
                pairs.add(encode(entry.getKey()) + "=" + encode(entry.getValue()));
            }
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(encode(entry.getKey()) + "=" + encode(entry.getValue()));
        }
        Collections.sort(pairs);
        String base = method.toUpperCase() + "&" + encode(url) + "&" + encode(String.join("&", pairs));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            String key = encode(store.consumerSecret) + "&" + encode(tokenSecret);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8)
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
