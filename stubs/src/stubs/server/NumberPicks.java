// Stand-in back end: number-pick draw reminders. Each reminder ({id, uid, clientRecordId, lotteryType
// dlt/ssq, issue, numbers "03 11 12 20 33 + 06 09", periodIndex, periodCount, fold, subscribed, createdAt,
// storeName, title}) is kept in number-picks.json under the state folder; the stand-in checks it against
// the game's draw of that issue in draws.json: api/number-pick/reminder/history, detail.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class NumberPicks {
    private NumberPicks() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        Map<String, List<Map<String, Object>>> draws = Lottery.load();
        s.routes.put("api/number-pick/reminder/history", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            long before = req.p("beforeId").matches("\\d+") ? Long.parseLong(req.p("beforeId")) : Long.MAX_VALUE;
            List<Map<String, Object>> all = st.list("number-picks");
            List<Object> items = new ArrayList<>();
            boolean more = false;
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> r = all.get(i);
                if (!r.get("uid").equals(session.get("uid")) || ((Number) r.get("id")).longValue() >= before) continue;
                if (items.size() == 20) {
                    more = true;
                    break;
                }
                items.add(checked(r, draws));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("items", items);
            d.put("hasMore", more);
            d.put("nextId", items.isEmpty() ? 0 : ((Map<?, ?>) items.get(items.size() - 1)).get("id"));
            d.put("sourceReady", true);
            return ok("", d);
        });
        s.routes.put("api/number-pick/reminder/detail", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            for (Map<String, Object> r : st.list("number-picks")) {
                if (String.valueOf(r.get("id")).equals(req.p("id")) && r.get("uid").equals(session.get("uid"))) {
                    Map<String, Object> d = checked(r, draws);
                    d.put("items", List.of(checked(r, draws)));
                    d.put("sourceReady", true);
                    return ok("", d);
                }
            }
            return fail(1, "记录不存在");
        });
    }

    /** The reminder with status completed (its issue is drawn: result holds the draw and the hits) or pending. */
    static Map<String, Object> checked(Map<String, Object> r, Map<String, List<Map<String, Object>>> draws) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        out.remove("uid");
        Games.Game g = Games.find(String.valueOf(r.get("lotteryType")));
        Map<String, Object> draw = null;
        if (g != null) for (Map<String, Object> d : draws.get(g.id)) if (d.get("issue").equals(r.get("issue"))) draw = d;
        out.put("status", draw == null ? "pending" : "completed");
        if (draw != null) {
            String[] parts = String.valueOf(r.get("numbers")).split("\\+");
            int front = hits(parts[0], (List<?>) draw.get("front")), back = parts.length > 1 ? hits(parts[1], (List<?>) draw.get("back")) : 0;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("issue", draw.get("issue"));
            result.put("numbers", Shop.numbers(draw));
            result.put("frontHits", front);
            result.put("backHits", back);
            out.put("result", result);
            out.put("content", "开奖号码 " + Shop.numbers(draw) + "，命中前区" + front + "个、后区" + back + "个");
        }
        return out;
    }

    private static int hits(String picked, List<?> drawn) {
        int n = 0;
        for (String x : picked.trim().split("\\s+")) if (x.matches("\\d+") && drawn.contains(Long.parseLong(x))) n++;
        return n;
    }
}
