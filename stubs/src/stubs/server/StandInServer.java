// Stand-in back end: the app's /api server on 127.0.0.1, a plain JDK HTTP server (no framework).
// Start it with start(port, stateDir) or main; the app reaches it through -Dcaizhantong.api=<baseUrl()>.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer has the shape the app's BeanSubscriber parses: {"code":0,"msg":"..","data":{..} or [..]}.
 * code 0 is success, 7 an expired or revoked login, 1 any other refusal. Requests come as query
 * parameters (GET), form fields (POST) or multipart parts, with the headers token, current and sign.
 */
public final class StandInServer {

    /** One request: its path, its parameters (query, form fields and multipart text parts) and its upload. */
    static final class Req {
        String path;
        String token;
        String ip;
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    interface Handler {
        Map<String, Object> handle(Req req) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    public final State state;
    final Map<String, Handler> routes = new HashMap<>();

    private StandInServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        Accounts.register(this);
        Sessions.register(this);
        Misc.register(this);
        Lottery.register(this);
        NumberPicks.register(this);
        Sports.register(this);
        Messages.register(this);
        Shop.register(this);
        Membership.register(this);
        GrowthTools.register(this);
        StoreAccess.register(this);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 (port 0 takes a free port), keeping its state files under stateDir. */
    public static StandInServer start(int port, Path stateDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http, new State(stateDir));
            http.start();
            server.state.log("started on " + server.baseUrl() + " with state in " + stateDir.toAbsolutePath());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to a phone number or mail address (the same value the log shows). */
    public String lastCode(String phoneOrEmail) {
        return state.lastCode(phoneOrEmail);
    }

    /** A merchant handoff token for uid, as the customer app would get it (43 characters, 5 minutes, used once). */
    public String issueHandoff(String uid) {
        return Accounts.issueHandoff(state, uid);
    }

    /** The uid of the account with that name, phone or mail address, or null. */
    public String uidOf(String login) {
        Map<String, Object> a = state.accountByLogin(login);
        return a == null ? null : (String) a.get("uid");
    }

    /** Opens a store console session for slug (its QR token), as the store's web console would. */
    public String issueStoreAccess(String storeSlug) {
        return StoreAccess.issue(state, storeSlug);
    }

    /** A platform broadcast to every account, as the back office would send it. */
    public void broadcast(String title, String content) { Messages.post(state, "all", "notice", title, content); }

    /** Usage: StandInServer [port [stateDir]]; prints the base URL for -Dcaizhantong.api. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dir = Paths.get(args.length > 1 ? args[1] : "target/stand-in-state");
        StandInServer server = start(port, dir);
        System.out.println("caizhantong.api=" + server.baseUrl());
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/czt/") && ex.getRequestMethod().equals("GET")) {
                serveMedia(ex, path.substring("/czt/".length()));
                return;
            }
            Req req = read(ex);
            Handler h = routes.get(req.path);
            if (h == null && req.path.lastIndexOf('/') > 0) {
                // api/x/<id>: a route "api/x/*" gets the last segment as _tail
                h = routes.get(req.path.substring(0, req.path.lastIndexOf('/')) + "/*");
                req.params.put("_tail", req.path.substring(req.path.lastIndexOf('/') + 1));
            }
            Map<String, Object> answer;
            if (h == null) {
                state.log(ex.getRequestMethod() + " " + req.path + " -> 404");
                send(ex, 404, "application/json; charset=utf-8", Json.write(fail(404, "接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (state) {
                answer = h.handle(req);
            }
            state.log(ex.getRequestMethod() + " " + req.path + " -> code " + answer.get("code") + " " + answer.get("msg"));
            send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            state.log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "application/json; charset=utf-8", Json.write(fail(1, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Uploaded files are served back under /czt/ (the app's image paths are relative to it). */
    private void serveMedia(HttpExchange ex, String rel) throws IOException {
        // The info pages (privacy.html, agreement.html, log_off.html) ship beside this file under pages/.
        if (rel.matches("[a-z_]+\\.html")) {
            try (java.io.InputStream in = StandInServer.class.getResourceAsStream("pages/" + rel)) {
                if (in != null) {
                    send(ex, 200, "text/html; charset=utf-8", in.readAllBytes());
                    return;
                }
            }
        }
        Path file = state.mediaDir().resolve(rel).normalize();
        String releases = System.getProperty("caizhantong.releases");
        if (releases != null && rel.matches("[\\w.-]+\\.apk") && !Files.isRegularFile(file)) {
            // a package published beside the release file (stubs/xbc-198.apk)
            file = Path.of(releases).toAbsolutePath().resolveSibling(rel);
        } else if (!file.startsWith(state.mediaDir())) {
            file = state.mediaDir();
        }
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = Files.probeContentType(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath();
        // Paths are matched without their leading slash, as the app writes them ("api/account/login").
        req.path = path.replaceAll("^/+", "");
        req.token = ex.getRequestHeaders().getFirst("token");
        req.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
