// Stand-in back end: store login by QR scan. A store's web console opens a session (issueStoreAccess,
// as the console would; its QR holds the token) that a signed-in owner confirms from the app:
// api/store/access/session/status, api/store/access/session/confirm. A session is pending for 5 minutes,
// then expired; once confirmed it stays open for idleMinutes.
package stubs.server;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class StoreAccess {
    static final int IDLE_MINUTES = 30;

    private StoreAccess() {
    }

    /** A pending session for the store (what the console's QR code carries), written to the log. */
    static String issue(State st, String slug) {
        synchronized (st) {
            if (Shop.storeBySlug(st, slug) == null) throw new IllegalArgumentException("no store " + slug);
            Map<String, Object> x = new LinkedHashMap<>();
            // The app lowercases a scanned token before it checks and sends it.
            x.put("token", State.randomToken().toLowerCase());
            x.put("storeSlug", slug);
            x.put("created", State.now());
            x.put("status", "pending");
            x.put("userAccount", "");
            st.list("store-access").add(x);
            st.save();
            st.log("store console session for " + slug + ": " + x.get("token"));
            return (String) x.get("token");
        }
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.routes.put("api/store/access/session/status", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> x = find(st, req.p("token"));
            if (x == null) return fail(1, "二维码不存在或已失效，请刷新后重新扫码");
            return ok("", view(st, x));
        });
        s.routes.put("api/store/access/session/confirm", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> x = find(st, req.p("token"));
            if (x == null) return fail(1, "二维码不存在或已失效，请刷新后重新扫码");
            Map<String, Object> store = Shop.storeBySlug(st, (String) x.get("storeSlug"));
            if (!store.get("ownerUid").equals(session.get("uid"))) return fail(1, "当前账号不是该门店的店主");
            String status = status(x);
            if (!status.equals("pending")) return fail(1, status.equals("confirmed") ? "该二维码已确认" : "二维码已过期，请刷新后重新扫码");
            x.put("status", "confirmed");
            x.put("confirmed", State.now());
            x.put("userAccount", st.accountBy("uid", (String) session.get("uid")).get("account"));
            st.save();
            return ok("已确认登录", view(st, x));
        });
    }

    private static Map<String, Object> find(State st, String token) {
        for (Map<String, Object> x : st.list("store-access")) if (x.get("token").equals(token)) return x;
        return null;
    }

    private static String status(Map<String, Object> x) {
        long now = State.now();
        if ("confirmed".equals(x.get("status"))) {
            return now - ((Number) x.get("confirmed")).longValue() > IDLE_MINUTES * 60_000L ? "closed" : "confirmed";
        }
        return now - ((Number) x.get("created")).longValue() > 5 * 60_000L ? "expired" : "pending";
    }

    private static Map<String, Object> view(State st, Map<String, Object> x) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", x.get("token"));
        d.put("storeSlug", x.get("storeSlug"));
        d.put("storeName", Shop.storeBySlug(st, (String) x.get("storeSlug")).get("name"));
        long base = "confirmed".equals(x.get("status")) ? ((Number) x.get("confirmed")).longValue() + IDLE_MINUTES * 60_000L
                : ((Number) x.get("created")).longValue() + 5 * 60_000L;
        d.put("expiresAt", LocalDateTime.ofInstant(Instant.ofEpochMilli(base), ZoneId.systemDefault()).withNano(0).toString());
        d.put("idleMinutes", IDLE_MINUTES);
        d.put("status", status(x));
        d.put("userAccount", x.get("userAccount"));
        return d;
    }
}
