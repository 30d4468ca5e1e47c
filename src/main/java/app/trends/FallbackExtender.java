package app.trends;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import app.util.ToastUtil;

/**
 * Replies of the FJ31X7 trend screen. Kind 0: the snapshot's message is shown and the loading
 * dialog closed. Any other kind: the draw list fills the chart, oldest first, with five empty rows
 * for the coming draws (-10 marks an empty number), and each draw's highlighted numbers (as on
 * the other 7-number trend screens): a number drawn in three draws running, numbers stepping by
 * one across three draws, and runs of three or more consecutive numbers in one draw.
 */
public final class FallbackExtender implements C5.l_2 {
    public final FJ31X7TrendsActivity activity;
    public final int kind;

    public FallbackExtender(FJ31X7TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        FJ31X7TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) obj;
        ArrayList<FuJian31Xuan7Entity> list = new ArrayList<>();
        // A parse error keeps the rows read so far.
        try {
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                ToastUtil.showToast(bean.getMsg());
            }
            JSONArray array = bean.getArray();
            if (array != null) {
                LotteryHelpers.saveTextToFile(array.toString(), "福建31选7");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        list.add(LotteryUtils.ExtenderVersion(item));
                    }
                }
                if (!list.isEmpty()) {
                    int no = list.get(0).getNo();
                    for (int k = 1; k <= 5; k++) {
                        list.add(0, new FuJian31Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no + k, ""));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        Collections.reverse(list);
        markLights(list);
        activity.getBinding().trendView.setData(list);
        if (list.isEmpty()) {
            ToastUtil.showToast("暂无数据");
            activity.getBinding().menuView.setVisibility(4);
        } else {
            activity.getBinding().menuView.setVisibility(0);
        }
        ((app.dialog.TrendViewModel) activity.dataLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }

    private static Set<Integer> numbers(FuJian31Xuan7Entity entity) {
        return entity == null ? Collections.<Integer>emptySet() : LotteryUtils.trayPostcard(entity);
    }

    private static void light(FuJian31Xuan7Entity entity, int number) {
        if (entity != null && entity.getLightList() != null) {
            entity.getLightList().add(number);
        }
    }

    /** Sets each row's light list; a pattern found also marks the neighbours' numbers in it. */
    private static void markLights(List<FuJian31Xuan7Entity> rows) {
        for (int p = 0; p < rows.size(); p++) {
            FuJian31Xuan7Entity row = rows.get(p);
            FuJian31Xuan7Entity m2 = p >= 2 ? rows.get(p - 2) : null;
            FuJian31Xuan7Entity m1 = p >= 1 ? rows.get(p - 1) : null;
            FuJian31Xuan7Entity p1 = p + 1 < rows.size() ? rows.get(p + 1) : null;
            FuJian31Xuan7Entity p2 = p + 2 < rows.size() ? rows.get(p + 2) : null;
            Set<Integer> self = numbers(row);
            Set<Integer> sm2 = numbers(m2), sm1 = numbers(m1), sp1 = numbers(p1), sp2 = numbers(p2);
            Set<Integer> lit = new LinkedHashSet<>();
            for (int n : self) {
                // the same number in three draws running
                if (sm2.contains(n) && sm1.contains(n)) { lit.add(n); light(m2, n); light(m1, n); }
                if (sm1.contains(n) && sp1.contains(n)) { lit.add(n); light(m1, n); light(p1, n); }
                if (sp1.contains(n) && sp2.contains(n)) { lit.add(n); light(p1, n); light(p2, n); }
                // steps by one across three draws, rising then falling
                if (sm2.contains(n - 2) && sm1.contains(n - 1)) { lit.add(n); light(m2, n - 2); light(m1, n - 1); }
                if (sm1.contains(n - 1) && sp1.contains(n + 1)) { lit.add(n); light(m1, n - 1); light(p1, n + 1); }
                if (sp1.contains(n + 1) && sp2.contains(n + 2)) { lit.add(n); light(p1, n + 1); light(p2, n + 2); }
                if (sm2.contains(n + 2) && sm1.contains(n + 1)) { lit.add(n); light(m2, n + 2); light(m1, n + 1); }
                if (sm1.contains(n + 1) && sp1.contains(n - 1)) { lit.add(n); light(m1, n + 1); light(p1, n - 1); }
                if (sp1.contains(n - 1) && sp2.contains(n - 2)) { lit.add(n); light(p1, n - 1); light(p2, n - 2); }
            }
            // three or more consecutive numbers within the draw
            Integer[] sorted = {row.getB1(), row.getB2(), row.getB3(), row.getB4(), row.getB5(), row.getB6(), row.getB7()};
            Arrays.sort(sorted);
            int runStart = 0;
            for (int j = 1; j <= sorted.length; j++) {
                if (j < sorted.length && sorted[j] - sorted[j - 1] == 1) {
                    continue;
                }
                if (j - runStart >= 3) {
                    lit.addAll(Arrays.asList(sorted).subList(runStart, j));
                }
                runStart = j;
            }
            row.setLightList(new ArrayList<>(lit));
        }
    }
}
