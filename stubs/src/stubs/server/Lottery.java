// Stand-in back end: lottery results, history and trends, all computed from draws.json (made by MakeData
// by each game's rules): api/lottery/latest, api/lottery/history/query (and the increment path that
// HistorySyncCallback posts), api/trend/trends/list, and api/trend/<game>/get, api/trend/local/<game>/get.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Lottery {
    /** Rows a trend answer holds: the newest draws of the game. */
    static final int TREND_ROWS = 100;

    private Lottery() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> load() {
        try (InputStream in = Lottery.class.getResourceAsStream("draws.json")) {
            if (in == null) throw new IllegalStateException("draws.json is not on the class path");
            return (Map<String, List<Map<String, Object>>>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StandInServer s) {
        Map<String, List<Map<String, Object>>> draws = load();
        for (Games.Game g : Games.ALL) {
            // Newest first, as the trend screens expect (they add their placeholder rows above the first).
            s.routes.put("api/trend/" + g.trendPath + "/get", req -> {
                List<Object> rows = new ArrayList<>();
                List<Map<String, Object>> all = draws.get(g.id);
                for (int i = all.size() - 1; i >= 0 && rows.size() < TREND_ROWS; i--) rows.add(trendRow(g, all.get(i)));
                return ok("", rows);
            });
        }
        s.routes.put("api/trend/trends/list", req -> {
            // type: "dlt,qxc,ssq," (LOCAL_LIST_STR types); data.ticai / data.fucai hold each one's newest draw.
            Map<String, Object> ticai = new LinkedHashMap<>();
            Map<String, Object> fucai = new LinkedHashMap<>();
            for (Games.Game g : requested(req.p("type"))) {
                List<Map<String, Object>> all = draws.get(g.id);
                if (all.isEmpty()) continue;
                (g.group.equals("ticai") ? ticai : fucai).put(g.chartKey, trendRow(g, all.get(all.size() - 1)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ticai", ticai);
            data.put("fucai", fucai);
            return ok("", data);
        });
        s.routes.put("api/lottery/latest", req -> {
            // ids: "dlt" or "dlt,ssq"; limit: how many of the newest draws (1 by default).
            int limit = req.p("limit").matches("\\d{1,3}") ? Math.max(1, Integer.parseInt(req.p("limit"))) : 1;
            Map<String, Object> byId = new LinkedHashMap<>();
            for (String id : req.p("ids").split(",")) {
                Games.Game g = Games.find(id.trim());
                if (g == null) continue;
                List<Map<String, Object>> all = draws.get(g.id);
                List<Object> list = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0 && list.size() < limit; i--) list.add(record(g, all.get(i)));
                byId.put(id.trim(), list);
            }
            if (byId.isEmpty()) return fail(1, "彩种不存在");
            return ok("", Accounts.map("draws", byId));
        });
        StandInServer.Handler history = req -> history(draws, req);
        s.routes.put("api/lottery/history/query", history);
        s.routes.put("v1/wechat/trends/cache/history/increment", history);
    }

    /**
     * One game's draws as history records, newest first: data.years (every year holding a draw),
     * data.list filtered by year, sinceIssue (issues after it), issue, and keyword (numbers that the
     * draw must all hold, separated by spaces or commas), data.total.
     */
    static Map<String, Object> history(Map<String, List<Map<String, Object>>> draws, StandInServer.Req req) {
        Games.Game g = Games.find(req.p("type"));
        if (g == null) return fail(1, "彩种不存在");
        List<Map<String, Object>> all = draws.get(g.id);
        Set<String> years = new LinkedHashSet<>();
        List<Integer> wanted = new ArrayList<>();
        for (String part : req.p("keyword").split("[\\s,，+]+")) {
            if (part.matches("\\d{1,2}")) wanted.add(Integer.parseInt(part));
        }
        if (!req.p("keyword").isEmpty() && wanted.isEmpty()) return fail(1, "请输入要查询的号码");
        List<Object> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> d = all.get(i);
            String issue = (String) d.get("issue");
            String year = issue.substring(0, 4);
            years.add(year);
            if (!req.p("year").isEmpty() && !req.p("year").equals(year)) continue;
            if (!req.p("sinceIssue").isEmpty() && issue.compareTo(req.p("sinceIssue")) <= 0) continue;
            if (!req.p("issue").isEmpty() && !issue.endsWith(req.p("issue"))) continue;
            if (!wanted.isEmpty() && !holdsAll(d, wanted)) continue;
            list.add(record(g, d));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", g.id);
        data.put("years", new ArrayList<>(years));
        data.put("list", list);
        data.put("total", list.size());
        return ok("", data);
    }

    private static boolean holdsAll(Map<String, Object> d, List<Integer> wanted) {
        List<Long> nums = new ArrayList<>();
        for (Object o : (List<?>) d.get("front")) nums.add((Long) o);
        for (Object o : (List<?>) d.get("back")) nums.add((Long) o);
        for (int w : wanted) if (!nums.contains((long) w)) return false;
        return true;
    }

    /** The games of a type list ("dlt,qxc,"); a blank list means every game. */
    private static List<Games.Game> requested(String types) {
        if (types.isBlank()) return Games.ALL;
        List<Games.Game> out = new ArrayList<>();
        for (String t : Arrays.asList(types.split(","))) {
            Games.Game g = Games.find(t.trim());
            if (g != null && !out.contains(g)) out.add(g);
        }
        return out;
    }

    /** A draw in the trend entities' fields: b1..bK, r1..rM (or n1..nK), no, time. */
    static Map<String, Object> trendRow(Games.Game g, Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<?> front = (List<?>) d.get("front"), back = (List<?>) d.get("back"), text = (List<?>) d.get("text");
        if (g.id.equals("gdhc1")) {
            // 广东好彩1: the number, then its zodiac, season and direction.
            m.put("n1", front.get(0));
            for (int i = 0; i < text.size(); i++) m.put("n" + (i + 2), text.get(i));
        } else if (g.hasBack()) {
            for (int i = 0; i < front.size(); i++) m.put("b" + (i + 1), front.get(i));
            for (int i = 0; i < back.size(); i++) m.put("r" + (i + 1), back.get(i));
            if (!text.isEmpty()) m.put("r1", text.get(0));
        } else {
            for (int i = 0; i < front.size(); i++) m.put("n" + (i + 1), front.get(i));
        }
        m.put("no", Long.parseLong((String) d.get("issue")));
        m.put("time", d.get("date"));
        return m;
    }

    /** A draw as HistoryRecord reads it (LotteryUtils.parseHistoryRecord). */
    static Map<String, Object> record(Games.Game g, Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        String issue = (String) d.get("issue");
        m.put("issue", issue);
        m.put("date", d.get("date"));
        m.put("year", issue.substring(0, 4));
        m.put("typeId", g.id);
        m.put("frontNumbers", d.get("front"));
        m.put("backNumbers", d.get("back"));
        m.put("backTextNumbers", d.get("text"));
        return m;
    }
}
