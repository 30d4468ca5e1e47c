// Stand-in back end: login sessions (the token header), login_check, logout, session/list, session/revoke.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Sessions {
    private Sessions() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.routes.put("api/account/login_check", req -> {
            Map<String, Object> session = live(st, req);
            if (session == null) return expired();
            return ok("登录有效", State.accountData(st.accountBy("uid", (String) session.get("uid")), req.token));
        });
        s.routes.put("api/account/logout", req -> {
            Map<String, Object> session = live(st, req);
            if (session == null) return expired();
            session.put("revoked", true);
            st.save();
            return ok("已退出登录", null);
        });
        s.routes.put("api/account/session/list", req -> {
            Map<String, Object> current = live(st, req);
            if (current == null) return expired();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> x : st.sessions) {
                if (x.get("uid").equals(current.get("uid")) && !Boolean.TRUE.equals(x.get("revoked"))) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    for (String k : new String[]{"sessionId", "deviceName", "clientType", "appVersion", "osVersion", "ipAddress", "lastSeenAt"}) {
                        e.put(k, x.get(k));
                    }
                    e.put("current", x == current);
                    list.add(e);
                }
            }
            return ok("", list);
        });
        s.routes.put("api/account/session/revoke", req -> {
            Map<String, Object> current = live(st, req);
            if (current == null) return expired();
            for (Map<String, Object> x : st.sessions) {
                if (x.get("sessionId").equals(req.p("session_id")) && x.get("uid").equals(current.get("uid"))
                        && !Boolean.TRUE.equals(x.get("revoked"))) {
                    x.put("revoked", true);
                    st.save();
                    return ok("已退出该设备", null);
                }
            }
            return fail(1, "登录会话不存在或已失效");
        });
    }

    static Map<String, Object> expired() {
        return fail(7, "登录已失效，请重新登录");
    }

    /** The live session of the request's token (not revoked, account not deleted), seen now; else null. */
    static Map<String, Object> live(State st, StandInServer.Req req) {
        if (req.token == null || req.token.isEmpty()) return null;
        for (Map<String, Object> x : st.sessions) {
            if (req.token.equals(x.get("token")) && !Boolean.TRUE.equals(x.get("revoked"))
                    && st.accountBy("uid", (String) x.get("uid")) != null) {
                x.put("lastSeenAt", State.now());
                x.put("ipAddress", req.ip);
                return x;
            }
        }
        return null;
    }

    /** A new session for account, described by the request's device_info; answers with the login data. */
    static Map<String, Object> open(State st, Map<String, Object> account, StandInServer.Req req, String msg) {
        Map<String, Object> x = new LinkedHashMap<>();
        String token = State.randomToken();
        x.put("token", token);
        x.put("sessionId", State.randomToken().substring(0, 16));
        x.put("uid", account.get("uid"));
        // device_info (IntentExtras.addCommonParams): encrypted JSON with Brand, Model, Android ...
        String info = FieldCipher.decrypt(req.p("device_info"), FieldCipher.DEVICE_KEY);
        Map<?, ?> device = info != null && info.startsWith("{") ? (Map<?, ?>) Json.parse(info) : Map.of();
        x.put("deviceName", (str(device, "Brand") + " " + str(device, "Model")).trim());
        x.put("clientType", "android_merchant");
        x.put("appVersion", "");
        x.put("osVersion", device.containsKey("Android") ? "Android " + str(device, "Android") : "");
        x.put("ipAddress", req.ip);
        x.put("lastSeenAt", State.now());
        x.put("revoked", false);
        st.sessions.add(x);
        Messages.post(st, account.get("uid"), "security_login", "账号登录提醒",
                "您的账号已在" + (((String) x.get("deviceName")).isEmpty() ? "新设备" : x.get("deviceName")) + "上登录，如非本人操作请及时退出该设备并修改密码");
        st.save();
        return ok(msg, State.accountData(account, token));
    }

    private static String str(Map<?, ?> m, String key) {
        return m.get(key) == null ? "" : String.valueOf(m.get(key));
    }

    /** Ends every session of uid (log off). */
    static void revokeAll(State st, Object uid) {
        for (Map<String, Object> x : st.sessions) {
            if (x.get("uid").equals(uid)) x.put("revoked", true);
        }
    }
}
