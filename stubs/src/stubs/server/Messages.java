// Stand-in back end: the message centre and merchant notifications. Messages live in messages.json
// under the state folder; the stand-in itself writes them when something happens to an account (a
// login on a device, feedback received, a store application reviewed ...): api/message/list, read,
// read_all, unread_count; api/merchant/notification/pending, ack (a message is pending until acked);
// api/notification/preferences; api/push/device/register, track/open; api/feedback/post.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Messages {
    private Messages() {
    }

    /** Writes a message to uid ("all" for every account): MessageEntity's fields. */
    static Map<String, Object> post(State st, Object uid, String type, String title, String content) {
        List<Map<String, Object>> messages = st.list("messages");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", (long) messages.size() + 1);
        m.put("account", uid);
        m.put("title", title);
        m.put("type", type);
        m.put("content", content);
        m.put("target", "all".equals(uid) ? "all" : "user");
        m.put("feedbackId", 0L);
        m.put("readStatus", 0);
        m.put("createTime", State.now());
        m.put("readTime", 0L);
        m.put("readBy", new ArrayList<Object>());
        m.put("ackedBy", new ArrayList<Object>());
        messages.add(m);
        st.save();
        return m;
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.routes.put("api/message/list", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> messages = st.list("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = messages.get(i);
                if (mine(m, session)) out.add(view(m, session));
            }
            return ok("", out);
        });
        s.routes.put("api/message/read", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            for (Map<String, Object> m : st.list("messages")) {
                if (String.valueOf(m.get("id")).equals(req.p("id")) && mine(m, session)) {
                    markRead(m, session);
                    st.save();
                    return ok("", null);
                }
            }
            return fail(1, "消息不存在");
        });
        s.routes.put("api/message/read_all", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            int n = 0;
            for (Map<String, Object> m : st.list("messages")) {
                if (mine(m, session) && !isRead(m, session)) {
                    markRead(m, session);
                    n++;
                }
            }
            st.save();
            return ok(n == 0 ? "没有未读消息" : "已全部标记为已读", null);
        });
        s.routes.put("api/message/unread_count", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            return ok("", Accounts.map("unreadCount", unread(st, session.get("uid"))));
        });
        s.routes.put("api/merchant/notification/pending", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.list("messages")) {
                if (mine(m, session) && !((List<?>) m.get("ackedBy")).contains(session.get("uid"))) {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("id", m.get("id"));
                    n.put("title", m.get("title"));
                    n.put("type", m.get("type"));
                    n.put("content", m.get("content"));
                    n.put("outboxId", m.get("id"));
                    n.put("routeType", "message");
                    out.add(n);
                }
            }
            return ok("", out);
        });
        s.routes.put("api/merchant/notification/ack", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Object ids = req.p("ids").startsWith("[") ? Json.parse(req.p("ids")) : List.of();
            for (Map<String, Object> m : st.list("messages")) {
                if (((List<?>) ids).contains(m.get("id")) && mine(m, session)) {
                    @SuppressWarnings("unchecked") List<Object> acked = (List<Object>) m.get("ackedBy");
                    if (!acked.contains(session.get("uid"))) acked.add(session.get("uid"));
                }
            }
            st.save();
            return ok("", null);
        });
        s.routes.put("api/notification/preferences", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> prefs = device(st, session.get("uid"), null);
            return ok("", prefs);
        });
        s.routes.put("api/push/device/register", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            if (req.p("app_instance_id").isEmpty()) return fail(1, "缺少设备标识");
            Map<String, Object> d = device(st, session.get("uid"), req.p("app_instance_id"));
            for (String k : new String[]{"app_kind", "app_package", "provider_app_key", "provider_token", "app_version",
                    "app_version_code", "os_version", "device_name", "notifications_enabled", "draw_reminder_enabled",
                    "store_post_enabled", "community_enabled", "system_enabled", "quiet_enabled", "quiet_start_minute",
                    "quiet_end_minute", "timezone_offset_minute"}) {
                d.put(k, req.p(k));
            }
            d.put("updatedAt", State.now());
            st.save();
            return ok("", null);
        });
        s.routes.put("api/push/track/open", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", session == null ? "" : session.get("uid"));
            for (String k : new String[]{"outbox_id", "app_kind", "app_instance_id"}) r.put(k, req.p(k));
            r.put("at", State.now());
            st.append("push-opens", r);
            return ok("", null);
        });
        s.routes.put("api/feedback/post", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            String content = decoded(req.p("content"));
            if (content.isBlank()) return fail(1, "请填写反馈内容");
            if (content.length() > 500) return fail(1, "反馈内容不能超过500字");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", (long) st.list("feedback").size() + 1);
            f.put("uid", session.get("uid"));
            f.put("account", req.p("account"));
            f.put("content", content);
            f.put("connect", decoded(req.p("connect")));
            f.put("time", State.now());
            st.list("feedback").add(f);
            Map<String, Object> m = post(st, session.get("uid"), "feedback", "反馈已收到", "您的反馈已收到，我们会尽快处理：" + content);
            m.put("feedbackId", f.get("id"));
            st.save();
            return ok("提交成功，感谢您的反馈", null);
        });
    }

    /** Feedback content may arrive URL-encoded once more (FeedBackActivity's contact form). */
    private static String decoded(String v) {
        try {
            return v.contains("%") || v.contains("+") ? java.net.URLDecoder.decode(v, java.nio.charset.StandardCharsets.UTF_8) : v;
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> device(State st, Object uid, String instance) {
        for (Map<String, Object> d : st.list("devices")) {
            if (d.get("uid").equals(uid) && (instance == null || instance.equals(d.get("app_instance_id")))) return d;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", uid);
        d.put("app_instance_id", instance == null ? "" : instance);
        if (instance != null) st.list("devices").add(d);
        return d;
    }

    static boolean mine(Map<String, Object> m, Map<String, Object> session) {
        return "all".equals(m.get("target")) || session.get("uid").equals(m.get("account"));
    }

    static boolean isRead(Map<String, Object> m, Map<String, Object> session) {
        return ((List<?>) m.get("readBy")).contains(session.get("uid"));
    }

    @SuppressWarnings("unchecked")
    static void markRead(Map<String, Object> m, Map<String, Object> session) {
        if (isRead(m, session)) return;
        ((List<Object>) m.get("readBy")).add(session.get("uid"));
        m.put("readTime", State.now());
    }

    static int unread(State st, Object uid) {
        int n = 0;
        Map<String, Object> session = Accounts.map("uid", uid);
        for (Map<String, Object> m : st.list("messages")) if (mine(m, session) && !isRead(m, session)) n++;
        return n;
    }

    /** The message as the caller sees it (its own read state). */
    private static Map<String, Object> view(Map<String, Object> m, Map<String, Object> session) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.remove("readBy");
        v.remove("ackedBy");
        v.put("readStatus", isRead(m, session) ? 1 : 0);
        return v;
    }
}
