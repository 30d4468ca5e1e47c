// Stand-in back end: football and sports lottery from football.json (leagues, fixtures, odds, results):
// api/football/app/status, leagues, matches, matches/<id>; api/sports-lottery/nami/mock/snapshot (the
// ws/sports-lottery/nami/mock socket is not served: the JDK server has no websocket, so the app gets
// the same snapshot over HTTP only); api/sports-lottery/traditional/snapshot; api/sports-result/history,
// detail, unsubscribe (records in sports-results.json under the state folder, settled from the results).
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Sports {
    static final String[] SCORES = {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他",
            "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他"};
    static final String[] HALF_FULL = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};

    private Sports() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> load() {
        try (InputStream in = Sports.class.getResourceAsStream("football.json")) {
            if (in == null) throw new IllegalStateException("football.json is not on the class path");
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        State st = s.state;
        Map<String, Object> data = load();
        List<Map<String, Object>> leagues = (List<Map<String, Object>>) data.get("leagues");
        List<Map<String, Object>> matches = (List<Map<String, Object>>) data.get("matches");
        String notice = (String) data.get("dataNotice");
        s.routes.put("api/football/app/status", req -> ok("", Accounts.map("enabled", true)));
        s.routes.put("api/football/app/leagues", req -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> l : leagues) {
                Map<String, Object> m = new LinkedHashMap<>(l);
                m.remove("teams");
                items.add(m);
            }
            Map<String, Object> d = Accounts.map("dataNotice", notice);
            d.put("items", items);
            return ok("", d);
        });
        s.routes.put("api/football/app/matches", req -> {
            // pageType finished (played, newest first) or anything else (coming, soonest first); leagueId filters.
            boolean finished = req.p("pageType").equals("finished");
            int pageNum = Math.max(1, intOr(req.p("pageNum"), 1)), pageSize = Math.max(1, intOr(req.p("pageSize"), 10));
            List<Map<String, Object>> picked = new ArrayList<>();
            for (Map<String, Object> m : matches) {
                if (finished != m.containsKey("score")) continue;
                if (!req.p("leagueId").isEmpty() && !req.p("leagueId").equals(String.valueOf(m.get("leagueId")))) continue;
                picked.add(m);
            }
            picked.sort((a, b) -> finished ? start(b).compareTo(start(a)) : start(a).compareTo(start(b)));
            List<Object> items = new ArrayList<>();
            for (int i = (pageNum - 1) * pageSize; i < picked.size() && i < pageNum * pageSize; i++) {
                items.add(card(picked.get(i), leagues));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total", picked.size());
            d.put("pageNum", pageNum);
            d.put("pageSize", pageSize);
            d.put("items", items);
            d.put("dataNotice", notice);
            return ok("", d);
        });
        for (Map<String, Object> m : matches) {
            s.routes.put("api/football/app/matches/" + m.get("matchId"), req -> {
                Map<String, Object> d = Accounts.map("match", card(m, leagues));
                d.put("dataNotice", notice);
                return ok("", d);
            });
        }
        s.routes.put("api/sports-lottery/nami/mock/snapshot", req -> ok("", snapshot(matches, leagues)));
        s.routes.put("api/sports-lottery/traditional/snapshot", req -> ok("", traditional(matches, leagues)));

        List<Map<String, Object>> records = st.list("sports-results");
        s.routes.put("api/sports-result/history", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            // beforeId pages backwards through the caller's records, 20 at a time.
            long before = req.p("beforeId").matches("\\d+") ? Long.parseLong(req.p("beforeId")) : Long.MAX_VALUE;
            List<Object> items = new ArrayList<>();
            boolean more = false;
            for (int i = records.size() - 1; i >= 0; i--) {
                Map<String, Object> r = records.get(i);
                if (!r.get("uid").equals(session.get("uid")) || ((Number) r.get("id")).longValue() >= before) continue;
                if (items.size() == 20) {
                    more = true;
                    break;
                }
                items.add(settled(r, matches));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("items", items);
            d.put("hasMore", more);
            d.put("nextId", items.isEmpty() ? 0 : ((Map<?, ?>) items.get(items.size() - 1)).get("id"));
            d.put("sourceReady", true);
            return ok("", d);
        });
        s.routes.put("api/sports-result/detail", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> r = own(records, session, req.p("id"));
            if (r == null) return fail(1, "记录不存在");
            return ok("", settled(r, matches));
        });
        s.routes.put("api/sports-result/unsubscribe", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> r = own(records, session, req.p("id"));
            if (r == null) return fail(1, "记录不存在");
            r.put("subscribed", false);
            st.save();
            return ok("已停止提醒", null);
        });
    }

    private static Map<String, Object> own(List<Map<String, Object>> records, Map<String, Object> session, String id) {
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.get("id")).equals(id) && r.get("uid").equals(session.get("uid"))) return r;
        }
        return null;
    }

    static int intOr(String v, int def) {
        return v.matches("\\d{1,6}") ? Integer.parseInt(v) : def;
    }

    /** The traditional issues' times, as the app reads them (it drops the year and the seconds). */
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Kick-off: today's date moved by the fixture's dayOffset, at its time. */
    static LocalDateTime start(Map<String, Object> m) {
        return LocalDate.now().plusDays(((Number) m.get("dayOffset")).longValue()).atTime(LocalTime.parse((String) m.get("time")));
    }

    static String leagueName(List<Map<String, Object>> leagues, Object leagueId) {
        for (Map<String, Object> l : leagues) if (l.get("leagueId").equals(leagueId)) return (String) l.get("leagueName");
        return "";
    }

    static String matchNo(Map<String, Object> m) {
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        return week[start(m).getDayOfWeek().getValue() - 1] + String.format("%03d", ((Number) m.get("matchId")).longValue() % 1000);
    }

    /** FootballMatchCard's fields; a finished fixture shows its score (status 8), a coming one none (status 1). */
    static Map<String, Object> card(Map<String, Object> m, List<Map<String, Object>> leagues) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("matchId", m.get("matchId"));
        c.put("matchNo", matchNo(m));
        c.put("leagueId", m.get("leagueId"));
        c.put("leagueName", leagueName(leagues, m.get("leagueId")));
        for (String k : new String[]{"homeTeamId", "homeTeamName", "awayTeamId", "awayTeamName"}) c.put(k, m.get(k));
        c.put("matchTime", start(m).toString().replace('T', ' '));
        boolean done = m.containsKey("score");
        c.put("matchStatus", done ? 8 : 1);
        c.put("matchStatusText", done ? "完场" : "未开赛");
        List<?> sc = (List<?>) m.get("score");
        c.put("scoreDisplay", done ? sc.get(0) + "-" + sc.get(1) : "");
        c.put("roundNum", m.get("roundNum"));
        for (String k : new String[]{"matchLocation", "weather", "temperature"}) c.put(k, m.get(k));
        c.put("sourcePlatformText", "彩站通资料库");
        return c;
    }

    /** The FOOTBALL tab: every coming fixture with its plays (胜平负, 让球, 总进球, 半全场, 比分) and odds. */
    static Map<String, Object> snapshot(List<Map<String, Object>> matches, List<Map<String, Object>> leagues) {
        List<Object> list = new ArrayList<>();
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        for (Map<String, Object> m : matches) {
            if (m.containsKey("score") || start(m).isBefore(LocalDateTime.now())) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("matchId", String.valueOf(m.get("matchId")));
            x.put("matchNo", matchNo(m));
            x.put("lotteryTab", "FOOTBALL");
            x.put("leagueName", leagueName(leagues, m.get("leagueId")));
            x.put("homeTeam", m.get("homeTeamName"));
            x.put("awayTeam", m.get("awayTeamName"));
            x.put("matchTime", start(m).toString().replace('T', ' '));
            x.put("stopTime", start(m).minusMinutes(5).toString().replace('T', ' '));
            x.put("lotteryType", "竞彩足球");
            x.put("single", ((Number) m.get("matchId")).longValue() % 2 == 0);
            x.put("updatedAt", now);
            x.put("source", "nami_mock");
            x.put("stale", false);
            x.put("oddsChanged", false);
            List<Object> options = new ArrayList<>();
            List<?> odds = (List<?>) m.get("odds"), hOdds = (List<?>) m.get("handicapOdds");
            String line = signed(((Number) m.get("handicap")).intValue());
            String[] spf = {"主胜", "平局", "客胜"}, rq = {"让胜 ", "让平 ", "让负 "}, code = {"3", "1", "0"};
            for (int i = 0; i < 3; i++) options.add(option("spf_" + code[i], "胜平负", spf[i], ((Number) odds.get(i)).doubleValue()));
            for (int i = 0; i < 3; i++) options.add(option("rq_" + code[i], "让球胜平负", rq[i] + line, ((Number) hOdds.get(i)).doubleValue()));
            double base = ((Number) odds.get(1)).doubleValue();
            for (int g = 0; g <= 7; g++) options.add(option("jq_" + g, "总进球", g + "球", base + Math.abs(g - 2.5) * 1.6));
            for (int i = 0; i < HALF_FULL.length; i++) options.add(option("bqc_" + i, "半全场", HALF_FULL[i], base + 1.2 + i * 0.9));
            for (int i = 0; i < SCORES.length; i++) options.add(option("bf_" + i, "比分", SCORES[i], 5.5 + (i % 13) * 2.1));
            x.put("options", options);
            list.add(x);
        }
        List<Object> tabs = new ArrayList<>();
        Map<String, Object> tab = Accounts.map("tab", "FOOTBALL");
        tab.put("matches", list);
        tabs.add(tab);
        Map<String, Object> d = Accounts.map("tabs", tabs);
        d.put("stale", false);
        d.put("source", "nami_mock");
        d.put("updatedAt", now);
        return d;
    }

    private static Map<String, Object> option(String id, String play, String name, double odds) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("optionId", id);
        o.put("playName", play);
        o.put("optionName", name);
        o.put("odds", String.format("%.2f", odds));
        o.put("trend", "SAME");
        o.put("changed", false);
        o.put("singleAllowed", true);
        return o;
    }

    static String signed(int n) {
        return n > 0 ? "+" + n : String.valueOf(n);
    }

    /**
     * 胜负彩 / 任选九 (sfc, fourteen fixtures) and 半全场 (bqc, six) and 进球彩 (jqc, four) issues made of the
     * fixtures in kick-off order: the newest played ones (with results) and the coming ones.
     */
    static Map<String, Object> traditional(List<Map<String, Object>> matches, List<Map<String, Object>> leagues) {
        List<Map<String, Object>> sorted = new ArrayList<>(matches);
        sorted.sort((a, b) -> start(a).compareTo(start(b)));
        List<Map<String, Object>> played = new ArrayList<>(), coming = new ArrayList<>();
        for (Map<String, Object> m : sorted) (m.containsKey("score") ? played : coming).add(m);
        String[][] types = {{"sfc", "胜负彩/任选九", "14"}, {"bqc", "六场半全场", "6"}, {"jqc", "四场进球彩", "4"}};
        List<Object> tabs = new ArrayList<>();
        long now = State.now();
        int issueNo = LocalDate.now().getYear() % 100 * 1000 + LocalDate.now().getDayOfYear() / 3;
        for (String[] t : types) {
            int n = Integer.parseInt(t[2]);
            List<Object> issues = new ArrayList<>();
            issues.add(issue(t[0], String.valueOf(issueNo - 1), played.subList(Math.max(0, played.size() - n), played.size()), leagues));
            if (coming.size() >= n) issues.add(issue(t[0], String.valueOf(issueNo), coming.subList(0, n), leagues));
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("type", t[0]);
            tab.put("title", t[1]);
            tab.put("receivedAt", now);
            tab.put("stale", false);
            tab.put("issues", issues);
            tabs.add(tab);
        }
        return Accounts.map("tabs", tabs);
    }

    private static Map<String, Object> issue(String type, String no, List<Map<String, Object>> ms, List<Map<String, Object>> leagues) {
        Map<String, Object> is = new LinkedHashMap<>();
        LocalDateTime first = start(ms.get(0));
        is.put("issue", no);
        is.put("startAt", first.minusDays(2).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        is.put("endAt", first.minusMinutes(10).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        is.put("endTime", first.minusMinutes(10).format(SECONDS));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ms.size(); i++) {
            Map<String, Object> m = ms.get(i);
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", String.valueOf(m.get("matchId")));
            x.put("position", i + 1);
            x.put("leagueName", leagueName(leagues, m.get("leagueId")));
            x.put("homeTeam", m.get("homeTeamName"));
            x.put("awayTeam", m.get("awayTeamName"));
            x.put("matchTime", start(m).format(SECONDS));
            x.put("result", m.containsKey("score") ? traditionalResult(type, m) : "");
            list.add(x);
        }
        // complete: the issue lists all its fixtures (the app offers only such issues).
        is.put("complete", true);
        is.put("matches", list);
        return is;
    }

    /** sfc: 3/1/0 for the full time; bqc: half and full (e.g. "31"); jqc: home and away goals, 3 meaning 3+. */
    static String traditionalResult(String type, Map<String, Object> m) {
        List<?> sc = (List<?>) m.get("score"), hs = (List<?>) m.get("halfScore");
        int h = ((Number) sc.get(0)).intValue(), a = ((Number) sc.get(1)).intValue();
        int hh = ((Number) hs.get(0)).intValue(), ha = ((Number) hs.get(1)).intValue();
        switch (type) {
            case "bqc": return outcome(hh, ha) + outcome(h, a);
            case "jqc": return Math.min(h, 3) + "" + Math.min(a, 3);
            default: return outcome(h, a);
        }
    }

    static String outcome(int h, int a) {
        return h > a ? "3" : h == a ? "1" : "0";
    }

    /** A record with its result: each choice won, lost or waits for its fixture; overall from them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> settled(Map<String, Object> r, List<Map<String, Object>> matches) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        out.remove("uid");
        Map<String, Object> snapshot = (Map<String, Object>) r.get("snapshot");
        List<Map<String, Object>> choices = snapshot == null ? List.of() : (List<Map<String, Object>>) snapshot.get("choices");
        Map<String, Object> byChoice = new LinkedHashMap<>();
        List<Object> outChoices = new ArrayList<>();
        boolean anyLost = false, allWon = !choices.isEmpty();
        for (Map<String, Object> c : choices) {
            Map<String, Object> m = null;
            for (Map<String, Object> x : matches) if (String.valueOf(x.get("matchId")).equals(String.valueOf(c.get("matchId")))) m = x;
            String status = m == null || !m.containsKey("score") ? "pending" : (wins(c, m) ? "win" : "lose");
            anyLost |= status.equals("lose");
            allWon &= status.equals("win");
            byChoice.put(String.valueOf(c.get("id")), status);
            Map<String, Object> oc = new LinkedHashMap<>(c);
            oc.put("outcome", status);
            oc.put("result", m != null && m.containsKey("score") ? ((List<?>) m.get("score")).get(0) + ":" + ((List<?>) m.get("score")).get(1) : "");
            outChoices.add(oc);
        }
        String overall = anyLost ? "lose" : allWon ? "win" : "pending";
        Map<String, Object> result = Accounts.map("overall", overall);
        result.put("choices", byChoice);
        out.put("status", overall.equals("pending") ? "pending" : "completed");
        out.put("result", result);
        out.put("choices", outChoices);
        out.put("revisions", List.of(Accounts.map("result", result)));
        out.put("sourceReady", true);
        return out;
    }

    /** Whether a choice {market, optionName, line} won by the fixture's half-time and full-time goals. */
    static boolean wins(Map<String, Object> c, Map<String, Object> m) {
        List<?> sc = (List<?>) m.get("score"), hs = (List<?>) m.get("halfScore");
        int h = ((Number) sc.get(0)).intValue(), a = ((Number) sc.get(1)).intValue();
        String market = String.valueOf(c.get("market")), name = String.valueOf(c.get("optionName")).trim();
        String full = outcome(h, a);
        switch (market) {
            case "胜平负":
                return name.equals(full.equals("3") ? "主胜" : full.equals("1") ? "平局" : "客胜");
            case "让球胜平负": {
                String line = String.valueOf(c.getOrDefault("line", m.get("handicap"))).replace("+", "");
                String r = outcome(h + Integer.parseInt(line.isEmpty() ? "0" : line), a);
                return name.startsWith(r.equals("3") ? "让胜" : r.equals("1") ? "让平" : "让负");
            }
            case "总进球":
                return name.equals(Math.min(h + a, 7) + "球");
            case "半全场": {
                String[] w = {"负", "平", "", "胜"};
                String half = outcome(((Number) hs.get(0)).intValue(), ((Number) hs.get(1)).intValue());
                return name.equals(w[Integer.parseInt(half)] + w[Integer.parseInt(full)]);
            }
            case "比分": {
                String exact = h + ":" + a;
                for (String x : SCORES) if (x.equals(exact)) return name.equals(exact);
                return name.equals(full.equals("3") ? "胜其他" : full.equals("1") ? "平其他" : "负其他");
            }
            default:
                return false;
        }
    }
}
