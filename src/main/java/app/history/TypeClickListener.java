/*
 * Opens a screen for one lottery type when a row button is tapped. kind 0 launches
 * HistoryListActivity and any other value launches HistorySearchActivity. Either way the type's id
 * goes in the "type" extra, which SearchScreenLazy reads back through findById. The adapter's host
 * is read at click time, so it may be set after binding; while it is null a tap does nothing.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import app.account.handler.CompatHolder;
import app.check.Intrinsics;

import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

public final class TypeClickListener implements View.OnClickListener {
    /**
     * 0 for the list button and 1 for the search button, as LotteryTypeAdapter sets them.
     */
    public final int kind;
    public final LotteryTypeAdapter adapter;
    public final HistoryLotteryType type;

    public TypeClickListener(LotteryTypeAdapter lotteryTypeAdapter, HistoryLotteryType historyLotteryType, int i) {
        this.kind = i;
        this.adapter = lotteryTypeAdapter;
        this.type = historyLotteryType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        HistoryHomeActivity historyHomeActivity;
        HistoryLotteryType type = this.type;
        LotteryTypeAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                CompatHolder compatHolder = adapter.host;
                if (compatHolder != null) {
                    Intrinsics.checkNotNullParameter(type, "type");
                    // host.target must be a HistoryHomeActivity, or this cast throws
                    // ClassCastException.
                    historyHomeActivity = (HistoryHomeActivity) compatHolder.target;
                    Intent intent2 = new Intent(historyHomeActivity, HistoryListActivity.class);
                    intent2.putExtra("type", type.getId());
                    int i = HistoryHomeActivity.DEFAULT_VALUE;
                    historyHomeActivity.startWithHook(intent2);
                    return;
                }
                return;
            default:
                CompatHolder compatHolder2 = adapter.host;
                if (compatHolder2 != null) {
                    Intrinsics.checkNotNullParameter(type, "type");
                    historyHomeActivity = (HistoryHomeActivity) compatHolder2.target;
                    intent = new Intent(historyHomeActivity, HistorySearchActivity.class);
                    intent.putExtra("type", type.getId());
                    historyHomeActivity.startWithHook(intent);
                    return;
                }
                return;
        }
    }
}
