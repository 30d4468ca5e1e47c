// Stand-in back end: the lottery games the app knows (ids and aliases, trend key, group, number rules).
// MakeData draws each game's numbers by these rules; Lottery answers in the fields the app reads.
package stubs.server;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Games {
    static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final String[] SEASON = {"春", "夏", "秋", "冬"};
    static final String[] DIRECTION = {"东", "南", "西", "北"};

    /** One game. Front/back: count, min, max, distinct (drawn without repeats, sorted) or digits (with repeats, in order). */
    static final class Game {
        final String id;          // the history / latest id (pl3, pl5 for the two 排列 games)
        final String type;        // the trend list type (pls, plw ...)
        final String trendPath;   // api/trend/<trendPath>/get
        final String chartKey;    // key under data.ticai / data.fucai in api/trend/trends/list
        final String group;       // ticai or fucai
        final String name;
        final Set<DayOfWeek> days; // empty: daily
        final int frontCount, frontMin, frontMax, backCount, backMin, backMax;
        final boolean distinct;
        final String backText;    // zodiac (df6j1) or zodiac+season+direction (gdhc1); null otherwise

        Game(String id, String type, String trendPath, String chartKey, String group, String name, DayOfWeek[] days,
             int frontCount, int frontMin, int frontMax, int backCount, int backMin, int backMax, boolean distinct, String backText) {
            this.id = id;
            this.type = type;
            this.trendPath = trendPath;
            this.chartKey = chartKey;
            this.group = group;
            this.name = name;
            this.days = Set.copyOf(Arrays.asList(days));
            this.frontCount = frontCount;
            this.frontMin = frontMin;
            this.frontMax = frontMax;
            this.backCount = backCount;
            this.backMin = backMin;
            this.backMax = backMax;
            this.distinct = distinct;
            this.backText = backText;
        }

        /** Trend rows read b1..bK and r1..rM when the game has a back zone (or text), else n1..nK. */
        boolean hasBack() {
            return backCount > 0 || "zodiac".equals(backText);
        }
    }

    private static final DayOfWeek MON = DayOfWeek.MONDAY, TUE = DayOfWeek.TUESDAY, WED = DayOfWeek.WEDNESDAY,
            THU = DayOfWeek.THURSDAY, FRI = DayOfWeek.FRIDAY, SAT = DayOfWeek.SATURDAY, SUN = DayOfWeek.SUNDAY;
    private static final DayOfWeek[] DAILY = {};

    static final List<Game> ALL = new ArrayList<>();
    static final Map<String, Game> BY_KEY = new LinkedHashMap<>();

    static {
        add(new Game("dlt", "dlt", "daletou", "daLeTou", "ticai", "大乐透", new DayOfWeek[]{MON, WED, SAT}, 5, 1, 35, 2, 1, 12, true, null));
        add(new Game("pl3", "pls", "pailiesan", "paiLieSan", "ticai", "排列三", DAILY, 3, 0, 9, 0, 0, 0, false, null));
        add(new Game("pl5", "plw", "pailiewu", "paiLieWu", "ticai", "排列五", DAILY, 5, 0, 9, 0, 0, 0, false, null));
        add(new Game("qxc", "qxc", "qixingcai", "qiXingCai", "ticai", "七星彩", new DayOfWeek[]{TUE, FRI, SUN}, 6, 0, 9, 1, 0, 14, false, null));
        add(new Game("ssq", "ssq", "shuangseqiu", "shuangSeQiu", "fucai", "双色球", new DayOfWeek[]{TUE, THU, SUN}, 6, 1, 33, 1, 1, 16, true, null));
        add(new Game("fc3d", "fc3d", "fucai3d", "fuCai3D", "fucai", "福彩3D", DAILY, 3, 0, 9, 0, 0, 0, false, null));
        add(new Game("qlc", "qlc", "qilecai", "qiLeCai", "fucai", "七乐彩", new DayOfWeek[]{MON, WED, FRI}, 7, 1, 30, 1, 1, 30, true, null));
        add(new Game("kl8", "kl8", "branefen", "braneFen", "fucai", "快乐8", DAILY, 20, 1, 80, 0, 0, 0, true, null));
        add(local("fj22x5", "ticai", "福建22选5", DAILY, 5, 1, 22, 0, 0, 0, true, null));
        add(local("fj31x7", "ticai", "福建31选7", DAILY, 7, 1, 31, 0, 0, 0, true, null));
        add(local("fj36x7", "ticai", "福建36选7", new DayOfWeek[]{TUE, THU, SAT}, 7, 1, 36, 0, 0, 0, true, null));
        add(local("hlj6j1", "ticai", "黑龙江6+1", new DayOfWeek[]{TUE, FRI}, 6, 0, 9, 1, 0, 9, false, null));
        add(local("hn4j1", "ticai", "海南4+1", new DayOfWeek[]{TUE, FRI, SUN}, 4, 0, 9, 1, 0, 9, false, null));
        add(local("js7ws", "ticai", "江苏7位数", new DayOfWeek[]{TUE, THU, FRI, SUN}, 7, 0, 9, 0, 0, 0, false, null));
        add(local("zj20x5", "ticai", "浙江20选5", DAILY, 5, 1, 20, 0, 0, 0, true, null));
        add(local("df6j1", "fucai", "东方6+1", new DayOfWeek[]{MON, WED, SAT}, 6, 0, 9, 0, 0, 0, false, "zodiac"));
        add(local("gxklsc", "fucai", "广西快乐双彩", DAILY, 7, 1, 24, 0, 0, 0, true, null));
        add(local("hb20x5", "fucai", "河北20选5", DAILY, 5, 1, 20, 0, 0, 0, true, null));
        add(local("hbpl5", "fucai", "河北排列五", new DayOfWeek[]{WED, FRI, SUN}, 5, 0, 9, 0, 0, 0, false, null));
        add(local("hbpl7", "fucai", "河北排列七", new DayOfWeek[]{MON, WED, FRI}, 7, 0, 9, 0, 0, 0, false, null));
        add(local("hd15x5", "fucai", "华东15选5", DAILY, 5, 1, 15, 0, 0, 0, true, null));
        add(local("hlj22x5", "fucai", "黑龙江22选5", DAILY, 5, 1, 22, 0, 0, 0, true, null));
        add(local("hlj36x7", "fucai", "黑龙江36选7", new DayOfWeek[]{MON, WED, SAT}, 7, 1, 36, 0, 0, 0, true, null));
        add(local("hljp62", "fucai", "黑龙江P62", DAILY, 6, 0, 9, 1, 0, 9, false, null));
        add(local("hn22x5", "fucai", "河南22选5", DAILY, 5, 1, 22, 0, 0, 0, true, null));
        add(local("shttcx4", "fucai", "上海天天彩选4", DAILY, 4, 0, 9, 0, 0, 0, false, null));
        add(local("gd36x7", "fucai", "广东36选7", DAILY, 7, 1, 36, 0, 0, 0, true, null));
        add(local("gdhc1", "fucai", "广东好彩1", DAILY, 1, 1, 36, 0, 0, 0, true, "zodiac-season-direction"));
    }

    private Games() {
    }

    private static Game local(String id, String group, String name, DayOfWeek[] days, int fc, int fmin, int fmax,
                              int bc, int bmin, int bmax, boolean distinct, String backText) {
        return new Game(id, id, "local/" + id, id, group, name, days, fc, fmin, fmax, bc, bmin, bmax, distinct, backText);
    }

    private static void add(Game g) {
        ALL.add(g);
        for (String k : new String[]{g.id, g.type, g.trendPath, g.chartKey}) BY_KEY.put(k, g);
    }

    /** By any of its names (dlt, daletou, daLeTou; pl3, pls, pailiesan ...), or null. */
    static Game find(String key) {
        return BY_KEY.get(key);
    }
}
