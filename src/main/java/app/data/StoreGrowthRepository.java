package app.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callbacks.BinaryFunction;
import app.callbacks.TransformFunction;
import app.history.HistorySyncCallback;
import app.math.LotteryHelpers;
import app.network.RequestHelper;
import app.util.HistoryYearSync;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Brings one game's stored draw history up to date from the server: the years the server holds
 * first, then only the issues after the stored latest one (when something is stored) or each year
 * in turn, then any year not pulled yet. Progress texts go to the progress callback; the end
 * (success, message) to the done callback, which is both a C5.p_2 and a BinaryFunction.
 */
public final class StoreGrowthRepository {
    public final LifecycleOwner lifecycleOwner;
    public final RequestHelper requestHelper;

    public StoreGrowthRepository(LifecycleOwner lifecycleOwner, RequestHelper requestHelper) {
        this.lifecycleOwner = lifecycleOwner;
        this.requestHelper = requestHelper;
    }

    public final void updateHistory(HistoryLotteryType type, C5.l_2 progress, Object done) {
        progress.invoke("正在获取" + type.getName() + "的年份...");
        TreeMap map = new TreeMap();
        map.put("type", type.getRequestType());
        HistorySyncCallback next = new HistorySyncCallback((C5.p_2) done, type, this, progress);
        LiveData request = RequestHelper.postRequest("api/lottery/history/query", map);
        request.observe(this.lifecycleOwner, value -> {
            DataBean bean = (DataBean) value;
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                String msg = bean.getMsg();
                next.d(new ArrayList(), msg == null || msg.isEmpty() ? "年份获取失败" : msg);
                return;
            }
            ArrayList years = new ArrayList();
            JSONObject data = bean.getData();
            JSONArray array = data != null ? data.optJSONArray("years") : null;
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String year = array.optString(i);
                    if (!year.isEmpty()) {
                        years.add(year);
                    }
                }
            }
            next.d(years, null);
        });
    }

    /** Nothing stored yet: every year, one request each. */
    public final void applyFullHistory(HistoryLotteryType type, List years, C5.l_2 progress, C5.p_2 done) {
        progress.invoke("共" + years.size() + "个年份，开始拉取...");
        fetchNextPage(type, new ArrayList(years), 0, progress, (BinaryFunction) done);
    }

    /** Pulls years[index] (HistoryYearSync stores it and asks for the next); past the end, done. */
    public final void fetchNextPage(HistoryLotteryType type, ArrayList years, int index, TransformFunction progress, BinaryFunction done) {
        if (index >= years.size()) {
            done.apply2(Boolean.TRUE, type.getName() + "历史数据已更新，本地共" + LotteryHelpers.loadYearRecords(type.getId()).size() + "条");
            return;
        }
        String year = (String) years.get(index);
        progress.invoke("正在拉取" + year + "年数据...");
        TreeMap map = new TreeMap();
        map.put("type", type.getRequestType());
        map.put("year", year);
        HistoryYearSync store = new HistoryYearSync(done, year, type, progress, this, years, index);
        LiveData request = RequestHelper.postRequest("api/lottery/history/query", map);
        request.observe(this.lifecycleOwner, store::invoke);
    }

    /** After an incremental update: pulls the server's years that were never pulled here. */
    public final void checkMissingYears(HistoryLotteryType type, List years, TransformFunction progress, BinaryFunction done) {
        Set<String> pulled = new HashSet<>();
        JSONArray pulledYears = LotteryHelpers.loadHistoryJson(type.getId()).optJSONArray("pulledYears");
        if (pulledYears != null) {
            for (int i = 0; i < pulledYears.length(); i++) {
                pulled.add(pulledYears.optString(i));
            }
        }
        ArrayList missing = new ArrayList();
        for (Object year : years) {
            if (!pulled.contains(year)) {
                missing.add(year);
            }
        }
        fetchNextPage(type, missing, 0, progress, done);
    }
}
