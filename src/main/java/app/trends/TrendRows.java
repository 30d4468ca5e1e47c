package app.trends;

import android.view.View;

import app.base.BaseActivity;
import app.math.LotteryHelpers;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The steps the trend screens share: rows from a trend reply, placeholder rows for the coming
 * draws, the highlight marks, and showing the rows on the chart.
 */
public final class TrendRows {

    private TrendRows() {
    }

    /**
     * Rows of the reply, newest first as served, with five placeholder rows (numbers -10) for the
     * next draws in front when placeholder is given; a non-zero code shows its message. The raw
     * array is kept under the game's name.
     */
    public static ArrayList parse(DataBean bean, String name, Function<JSONObject, Object> parser, IntFunction<Object> placeholder, Function<Object, Integer> noOf) {
        ArrayList rows = new ArrayList();
        try {
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                ToastUtil.showToast(bean.getMsg());
            }
            JSONArray array = bean.getArray();
            if (array != null) {
                LotteryHelpers.saveTextToFile(array.toString(), name);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        rows.add(parser.apply(item));
                    }
                }
                if (placeholder != null && !rows.isEmpty()) {
                    int no = noOf.apply(rows.get(0));
                    for (int k = 1; k <= 5; k++) {
                        rows.add(0, placeholder.apply(no + k));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Oldest first from here, placeholders last.
        Collections.reverse(rows);
        return rows;
    }

    /**
     * Marks, on rows ordered oldest first: a number drawn in three draws running, three numbers
     * on a rising or falling line over three draws, and runs of three or more consecutive numbers
     * in one draw. Each row's own marks replace its list; marks on its neighbours are added to
     * theirs.
     */
    public static void mark(List rows, Function<Object, Set<Integer>> numbersOf, Function<Object, List<Integer>> lightsOf, BiConsumer<Object, List<Integer>> setLights) {
        for (int p = 0; p < rows.size(); p++) {
            Object row = rows.get(p);
            Object[] near = {at(rows, p - 2), at(rows, p - 1), at(rows, p + 1), at(rows, p + 2)};
            List<Set<Integer>> sets = new ArrayList<>();
            for (Object o : near) {
                sets.add(o == null ? Collections.<Integer>emptySet() : numbersOf.apply(o));
            }
            Set<Integer> b2 = sets.get(0), b1 = sets.get(1), a1 = sets.get(2), a2 = sets.get(3);
            Set<Integer> own = numbersOf.apply(row);
            Set<Integer> marks = new LinkedHashSet<>();
            for (int v : own) {
                // the same number in three draws running
                if (b2.contains(v) && b1.contains(v)) {
                    marks.add(v);
                    add(lightsOf, near[0], v);
                    add(lightsOf, near[1], v);
                }
                if (b1.contains(v) && a1.contains(v)) {
                    marks.add(v);
                    add(lightsOf, near[1], v);
                    add(lightsOf, near[2], v);
                }
                if (a1.contains(v) && a2.contains(v)) {
                    marks.add(v);
                    add(lightsOf, near[2], v);
                    add(lightsOf, near[3], v);
                }
                // rising and falling lines over three draws
                for (int d = -1; d <= 1; d += 2) {
                    if (b2.contains(v - 2 * d) && b1.contains(v - d)) {
                        marks.add(v);
                        add(lightsOf, near[0], v - 2 * d);
                        add(lightsOf, near[1], v - d);
                    }
                    if (b1.contains(v - d) && a1.contains(v + d)) {
                        marks.add(v);
                        add(lightsOf, near[1], v - d);
                        add(lightsOf, near[2], v + d);
                    }
                    if (a1.contains(v + d) && a2.contains(v + 2 * d)) {
                        marks.add(v);
                        add(lightsOf, near[2], v + d);
                        add(lightsOf, near[3], v + 2 * d);
                    }
                }
            }
            // runs of three or more consecutive numbers in this draw
            List<Integer> sorted = new ArrayList<>(own);
            Collections.sort(sorted);
            int run = 1;
            for (int i = 0; i + 1 < sorted.size(); i++) {
                if (sorted.get(i + 1) - sorted.get(i) == 1) {
                    run++;
                    if (run >= 3) {
                        marks.addAll(sorted.subList(i + 2 - run, i + 2));
                    }
                } else {
                    run = 1;
                }
            }
            setLights.accept(row, new ArrayList<>(marks));
        }
    }

    /** Gives the chart its rows; with none, shows the no-data notice and hides the chart. */
    public static void show(View chartScroll, List rows, Runnable setData) {
        setData.run();
        if (rows.isEmpty()) {
            BaseActivity.showNoticeToast();
            chartScroll.setVisibility(View.INVISIBLE);
        } else {
            chartScroll.setVisibility(View.VISIBLE);
        }
    }

    private static Object at(List rows, int i) {
        return i >= 0 && i < rows.size() ? rows.get(i) : null;
    }

    private static void add(Function<Object, List<Integer>> lightsOf, Object row, int v) {
        List<Integer> lights = row == null ? null : lightsOf.apply(row);
        if (lights != null) {
            lights.add(v);
        }
    }
}
