// Stand-in back end: makes the data files shipped beside it, once (java stubs.server.MakeData <dir>):
// draws.json (every game's draws from 2025-11-01 to 2026-12-15, drawn by its rules in Games) and
// football.json (leagues, teams, fixtures with odds, and results of the finished ones). Fixed seed.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class MakeData {
    static final LocalDate FIRST = LocalDate.of(2025, 11, 1);
    static final LocalDate LAST = LocalDate.of(2026, 12, 15);

    private MakeData() {
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/src/stubs/server");
        Random rnd = new Random(20261215L);
        // draws.json: {gameId: [{issue, date, front[], back[], text[]}, ...] oldest first}
        StringBuilder out = new StringBuilder("{\n");
        boolean firstGame = true;
        for (Games.Game g : Games.ALL) {
            if (!firstGame) out.append(",\n");
            firstGame = false;
            out.append(Json.write(g.id)).append(": [\n");
            boolean firstDraw = true;
            for (LocalDate d = FIRST; !d.isAfter(LAST); d = d.plusDays(1)) {
                if (!g.days.isEmpty() && !g.days.contains(d.getDayOfWeek())) continue;
                // The issue counts the game's draw days since 1 January: yyyy + three digits.
                int year = d.getYear();
                int seq = 0;
                for (LocalDate x = LocalDate.of(year, 1, 1); !x.isAfter(d); x = x.plusDays(1)) {
                    if (g.days.isEmpty() || g.days.contains(x.getDayOfWeek())) seq++;
                }
                Map<String, Object> draw = new LinkedHashMap<>();
                draw.put("issue", String.format("%d%03d", year, seq));
                draw.put("date", d.toString());
                List<Integer> front = pick(rnd, g.frontCount, g.frontMin, g.frontMax, g.distinct, List.of());
                draw.put("front", front);
                // 七乐彩's special number is drawn from the balls left after the basic seven.
                draw.put("back", pick(rnd, g.backCount, g.backMin, g.backMax, g.distinct, g.id.equals("qlc") ? front : List.of()));
                List<String> text = new ArrayList<>();
                if ("zodiac".equals(g.backText)) {
                    text.add(Games.ZODIAC[rnd.nextInt(12)]);
                } else if (g.backText != null) {
                    int n = front.get(0);
                    text.add(Games.ZODIAC[(n - 1) % 12]);
                    text.add(Games.SEASON[(n - 1) / 9]);
                    text.add(Games.DIRECTION[(n - 1) % 4]);
                }
                draw.put("text", text);
                if (!firstDraw) out.append(",\n");
                firstDraw = false;
                out.append("  ").append(Json.write(draw));
            }
            out.append("\n]");
        }
        out.append("\n}\n");
        Files.writeString(dir.resolve("draws.json"), out.toString(), StandardCharsets.UTF_8);
        Files.writeString(dir.resolve("football.json"), football(rnd), StandardCharsets.UTF_8);
    }

    /** count numbers in min..max: distinct ones sorted (not in exclude), else digits in drawn order. */
    static List<Integer> pick(Random rnd, int count, int min, int max, boolean distinct, List<Integer> exclude) {
        List<Integer> out = new ArrayList<>();
        if (!distinct) {
            for (int i = 0; i < count; i++) out.add(min + rnd.nextInt(max - min + 1));
            return out;
        }
        List<Integer> pool = new ArrayList<>();
        for (int n = min; n <= max; n++) if (!exclude.contains(n)) pool.add(n);
        Collections.shuffle(pool, rnd);
        out.addAll(pool.subList(0, count));
        Collections.sort(out);
        return out;
    }

    /**
     * Six leagues of eight teams. Each league has finished fixtures (dayOffset -28..-1 from the day the
     * stand-in serves them, with half-time and full-time goals) and coming ones (dayOffset 0..2, with
     * 胜平负 odds and a handicap line with its odds). The stand-in turns dayOffset into dates when it answers.
     */
    static String football(Random rnd) {
        String[][] leagues = {
                {"英超", "ENG1", "英格兰", "曼城,阿森纳,利物浦,切尔西,热刺,纽卡斯尔,阿斯顿维拉,曼联"},
                {"西甲", "ESP1", "西班牙", "皇家马德里,巴塞罗那,马德里竞技,皇家社会,比利亚雷亚尔,贝蒂斯,塞维利亚,毕尔巴鄂竞技"},
                {"意甲", "ITA1", "意大利", "国际米兰,AC米兰,尤文图斯,那不勒斯,罗马,拉齐奥,亚特兰大,佛罗伦萨"},
                {"德甲", "GER1", "德国", "拜仁慕尼黑,多特蒙德,勒沃库森,莱比锡红牛,法兰克福,斯图加特,沃尔夫斯堡,门兴"},
                {"法甲", "FRA1", "法国", "巴黎圣日耳曼,马赛,摩纳哥,里尔,里昂,朗斯,雷恩,尼斯"},
                {"中超", "CHN1", "中国", "上海海港,上海申花,山东泰山,成都蓉城,北京国安,浙江队,天津津门虎,武汉三镇"}};
        List<Object> leagueList = new ArrayList<>();
        List<Object> matches = new ArrayList<>();
        long matchId = 900001;
        String[] weathers = {"晴", "多云", "小雨", "阴"};
        for (int l = 0; l < leagues.length; l++) {
            Map<String, Object> league = new LinkedHashMap<>();
            long leagueId = 101 + l;
            league.put("leagueId", leagueId);
            league.put("leagueCode", leagues[l][1]);
            league.put("leagueName", leagues[l][0]);
            league.put("country", leagues[l][2]);
            league.put("level", 1);
            league.put("logoUrl", "");
            league.put("sortNum", l + 1);
            league.put("status", 1);
            String[] teams = leagues[l][3].split(",");
            List<Object> teamList = new ArrayList<>();
            for (int t = 0; t < teams.length; t++) {
                teamList.add(Map.of("teamId", leagueId * 100 + t + 1, "teamName", teams[t]));
            }
            league.put("teams", teamList);
            leagueList.add(league);
            for (int round = 1; round <= 5; round++) {
                List<Integer> order = new ArrayList<>();
                for (int t = 0; t < teams.length; t++) order.add(t);
                Collections.shuffle(order, rnd);
                for (int k = 0; k < 4; k++) {
                    int home = order.get(2 * k), away = order.get(2 * k + 1);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("matchId", matchId++);
                    m.put("leagueId", leagueId);
                    m.put("roundNum", String.valueOf(round));
                    m.put("homeTeamId", leagueId * 100 + home + 1);
                    m.put("homeTeamName", teams[home]);
                    m.put("awayTeamId", leagueId * 100 + away + 1);
                    m.put("awayTeamName", teams[away]);
                    // rounds 1-4 are played (-28..-1 days), round 5 comes (today .. +2 days)
                    m.put("dayOffset", round < 5 ? -28 + (round - 1) * 7 + k : k % 3);
                    m.put("time", String.format("%02d:%02d", 18 + rnd.nextInt(5), rnd.nextBoolean() ? 0 : 30));
                    m.put("matchLocation", teams[home] + "主场");
                    m.put("weather", weathers[rnd.nextInt(weathers.length)]);
                    m.put("temperature", (5 + rnd.nextInt(20)) + "℃");
                    double h = 1.4 + rnd.nextInt(300) / 100.0, d = 2.9 + rnd.nextInt(100) / 100.0, a = 1.4 + rnd.nextInt(400) / 100.0;
                    m.put("odds", List.of(h, d, a));
                    int handicap = h < a ? -1 : 1;
                    m.put("handicap", handicap);
                    m.put("handicapOdds", List.of(round2(h + (handicap < 0 ? 1.2 : -0.4)), round2(d + 0.3), round2(a + (handicap < 0 ? -0.5 : 1.1))));
                    if (round < 5) {
                        int hh = rnd.nextInt(3), ah = rnd.nextInt(2);
                        m.put("halfScore", List.of(hh, ah));
                        m.put("score", List.of(hh + rnd.nextInt(3), ah + rnd.nextInt(2)));
                    }
                    matches.add(m);
                }
            }
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("dataNotice", "足球资料仅用于信息查询，不构成投注或购彩建议。");
        root.put("leagues", leagueList);
        root.put("matches", matches);
        return Json.write(root).replace("},{", "},\n{") + "\n";
    }

    private static double round2(double v) {
        return Math.round(Math.max(1.05, v) * 100) / 100.0;
    }
}
