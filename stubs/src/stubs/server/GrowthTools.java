// Stand-in back end: the store's growth tools (api/store-tools/context, display, display-save, weekly,
// authorize), in the shapes StoreGrowthToolsActivity reads. Registered after Shop, so these answer.
// Paid-only tools (copy scenes but the free ones, weekly export) are authorized only for a paid store: the stand-in
// takes no payments, so only a test (State.markPaidForTest) opens them.
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class GrowthTools {
    /** Copy scenes open to every store (the others, like the weekly export, need the membership). */
    static final List<String> FREE_SCENES = List.of("business", "draw");

    private GrowthTools() {
    }

    /** The store as the tools show it: its profile plus hours and page address. */
    static Map<String, Object> store(Map<String, Object> store) {
        Map<String, Object> p = Shop.profile(store);
        p.put("hoursLabel", p.get("businessStart") + "-" + p.get("businessEnd"));
        p.put("url", "https://" + (String.valueOf(p.get("domain")).isEmpty() ? "czt.example/s/" + p.get("slug") : p.get("domain")));
        return p;
    }

    static Map<String, Object> context(Map<String, Object> store) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("store", store(store));
        d.put("professional", Shop.paid(store));
        return d;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> display(Map<String, Object> store) {
        Map<String, Object> cfg = (Map<String, Object>) store.get("displayConfig");
        if (cfg == null) {
            cfg = new LinkedHashMap<>();
            cfg.put("enabled", true);
            cfg.put("rotation", true);
            cfg.put("intervalSeconds", 15);
            cfg.put("theme", "navy");
            cfg.put("idleMinutes", 5);
            cfg.put("items", List.of("welcome", "announcement"));
            cfg.put("posters", List.of("open", "tools"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("store", store(store));
        d.put("config", cfg);
        return d;
    }

    static void register(StandInServer s) {
        State st = s.state;
        Shop.owner(s, "api/store-tools/context", (req, session, store) -> ok("", context(store)));
        Shop.owner(s, "api/store-tools/display", (req, session, store) -> ok("", display(store)));
        Shop.owner(s, "api/store-tools/display-save", (req, session, store) -> {
            Object cfg;
            try {
                cfg = Json.parse(req.p("config"));
            } catch (RuntimeException e) {
                return fail(1, "展示设置格式错误");
            }
            if (!(cfg instanceof Map)) return fail(1, "展示设置格式错误");
            store.put("displayConfig", cfg);
            st.save();
            return ok("展示设置已保存", display(store));
        });
        Shop.owner(s, "api/store-tools/authorize", (req, session, store) -> {
            boolean free = req.p("feature").equals("copy") && FREE_SCENES.contains(req.p("scene"));
            if (!free && !Shop.paid(store)) return fail(1, "该功能需开通店铺会员");
            Map<String, Object> d = context(store);
            d.put("allowed", true);
            d.put("feature", req.p("feature"));
            return ok("", d);
        });
        Shop.owner(s, "api/store-tools/weekly", (req, session, store) -> {
            LocalDate start;
            try {
                start = req.p("week_start").isEmpty() ? LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1)
                        : LocalDate.parse(req.p("week_start"));
            } catch (RuntimeException e) {
                return fail(1, "日期格式错误");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("from", start.toString());
            d.put("to", start.plusDays(6).toString());
            d.put("store", store(store));
            d.put("totals", totals(st, store, start));
            d.put("previous", totals(st, store, start.minusDays(7)));
            List<Object> daily = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate day = start.plusDays(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", day.toString());
                row.put("visitors", visitors(st, store, day, day));
                row.put("future", day.isAfter(LocalDate.now()));
                daily.add(row);
            }
            d.put("daily", daily);
            List<Object> ranking = new ArrayList<>();
            d.put("ranking", ranking);
            return ok("", d);
        });
    }

    static Map<String, Object> totals(State st, Map<String, Object> store, LocalDate start) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("visitors", visitors(st, store, start, start.plusDays(6)));
        t.put("tools", 0);
        int views = 0;
        for (Map<String, Object> v : st.list("visits")) {
            LocalDate d = Shop.day(v.get("at"));
            if (v.get("slug").equals(store.get("slug")) && !d.isBefore(start) && !d.isAfter(start.plusDays(6))) views++;
        }
        t.put("content", views);
        return t;
    }

    /** Distinct visitors (by uid, or one for all anonymous visits) of the store between two days. */
    static int visitors(State st, Map<String, Object> store, LocalDate from, LocalDate to) {
        java.util.Set<Object> who = new java.util.HashSet<>();
        for (Map<String, Object> v : st.list("visits")) {
            LocalDate d = Shop.day(v.get("at"));
            if (v.get("slug").equals(store.get("slug")) && !d.isBefore(from) && !d.isAfter(to)) who.add(String.valueOf(v.get("uid")));
        }
        return who.size();
    }
}
