// Stand-in back end: the update check (api/version/public_new_version, releases from releases.json
// beside this file), usage reports and client diagnostic reports (appended to usage.jsonl / diagnostics.jsonl).
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Misc {
    private Misc() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        List<Map<String, Object>> releases = releases();
        s.routes.put("api/version/public_new_version", req -> {
            // The newest published release of this app kind above the caller's version; none gives data null.
            Map<String, Object> best = null;
            long current = req.p("current_version").matches("\\d+") ? Long.parseLong(req.p("current_version")) : 0;
            // Shipped releases, then those published later into the state folder's releases.json
            // or into the file that -Dcaizhantong.releases names (same shape).
            for (Map<String, Object> r : concat(concat(releases, st.list("releases")), published())) {
                long code = ((Number) r.get("vCode")).longValue();
                if (r.get("appKind").equals(req.p("app_kind")) && ((Number) r.get("status")).intValue() == 1 && code > current
                        && (best == null || code > ((Number) best.get("vCode")).longValue())) {
                    best = r;
                }
            }
            if (best != null && !String.valueOf(best.get("path")).matches("https?://.*")) {
                // a package path relative to the stand-in (its /czt/ files)
                best = new LinkedHashMap<>(best);
                best.put("path", s.baseUrl() + best.get("path"));
            }
            return ok(best == null ? "已是最新版本" : "发现新版本", best);
        });
        s.routes.put("api/account/usage/report", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", session == null ? "" : session.get("uid"));
            for (String k : new String[]{"feature_name", "event_type", "duration_seconds", "platform"}) r.put(k, req.p(k));
            r.put("at", State.now());
            if (req.p("feature_name").isEmpty() || req.p("event_type").isEmpty()) return fail(1, "上报内容不完整");
            st.append("usage", r);
            return ok("", null);
        });
        s.routes.put("api/client/diagnostic/report", req -> {
            if (req.p("event_id").isEmpty()) return fail(1, "缺少事件编号");
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"event_id", "kind", "message", "stack", "path", "http_code", "duration_ms", "occurred_at",
                    "app_kind", "install_id", "app_version", "os_version", "device_name"}) {
                r.put(k, req.p(k));
            }
            r.put("received_at", State.now());
            st.append("diagnostics", r);
            return ok("", null);
        });
    }

    private static List<Map<String, Object>> concat(List<Map<String, Object>> a, List<Map<String, Object>> b) {
        List<Map<String, Object>> all = new java.util.ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> published() {
        String file = System.getProperty("caizhantong.releases");
        if (file == null) return List.of();
        try {
            return (List<Map<String, Object>>) Json.parse(java.nio.file.Files.readString(java.nio.file.Path.of(file)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> releases() {
        try (InputStream in = Misc.class.getResourceAsStream("releases.json")) {
            if (in == null) throw new IllegalStateException("releases.json is not on the class path");
            return (List<Map<String, Object>>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
