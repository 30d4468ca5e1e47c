/*
 * Continues a history sync once the list of available years arrives, reporting the outcome to
 * callback as a success flag plus a message. An error ends the sync with false, and an empty year
 * list reports true and leaves local data alone. Otherwise the local latest issue decides between
 * two paths: an incremental request that hands off to StoreGrowthCallback, or a full reload
 * through applyFullHistory.
 */
package app.history;

import app.callback.ObserverWrapper;
import app.data.StoreGrowthRepository;
import app.math.LotteryHelpers;
import app.network.RequestHelper;
import app.store.StoreActionHandler2;
import app.store.StoreGrowthCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import java.util.List;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class HistorySyncCallback implements C5.p_2 {
    public final C5.p_2 callback;
    public final HistoryLotteryType lotteryType;
    public final StoreGrowthRepository repository;
    public final C5.l_2 onResult;

    public HistorySyncCallback(C5.p_2 binaryFunction, HistoryLotteryType historyLotteryType, StoreGrowthRepository repository, C5.l_2 onResult) {
        super();
        this.callback = binaryFunction;
        this.lotteryType = historyLotteryType;
        this.repository = repository;
        this.onResult = onResult;
    }

    @Override
    public final Object d(Object object, Object errorMsg) {
        List years = (List) object;
        String error = (String) errorMsg;
        if (error != null) {
            this.callback.d(Boolean.FALSE, error);
        } else {
            // Years are sorted with the given comparator first, so both the incremental and the
            // full path receive them in that order.
            List sortedYears = CollectionsKt.sortedWith(years, new sorting.SortComparator(2, new functions.FoldAccumulator(7)));
            if (sortedYears.isEmpty()) {
                this.callback.d(Boolean.TRUE, "服务端暂无" + this.lotteryType.getName() + "历史数据，已保持本地数据不变");
            } else {
                // An empty or missing localLatestIssue means nothing is stored locally, so the
                // full history load runs instead.
                String localLatestIssue = LotteryHelpers.readLocalState(this.lotteryType.getId()).optString("localLatestIssue", "");
                if (localLatestIssue.length() > 0) {
                    // Local data exists: only fetch the issues after the local latest one
                    StoreGrowthCallback growthCallback = new StoreGrowthCallback(this.onResult, this.repository, this.lotteryType, sortedYears, this.callback, 2);
                    StoreGrowthRepository repository = this.repository;
                    HistoryLotteryType lotteryType = this.lotteryType;
                    // TreeMap keeps the request parameters in key order, so sinceIssue comes
                    // before type.
                    TreeMap treeMap = new TreeMap<>();
                    treeMap.put("type", lotteryType.getRequestType());
                    treeMap.put("sinceIssue", localLatestIssue);
                    LiveData request = RequestHelper.postRequest("v1/wechat/trends/cache/history/increment", treeMap);
                    ObserverWrapper observerWrapper = new ObserverWrapper(new StoreActionHandler2(growthCallback, 18, lotteryType), 16);
                    // The response is observed with the repository's lifecycle owner, so delivery
                    // follows that owner's lifecycle.
                    request.observe((LifecycleOwner) repository.lifecycleOwner, observerWrapper);
                } else {
                    this.repository.applyFullHistory(this.lotteryType, sortedYears, this.onResult, this.callback);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
