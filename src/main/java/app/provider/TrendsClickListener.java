package app.provider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.history.LotteryTypes;
import app.popup.Callback;
import app.store.StoreBrandContext;

import app.common.util.IntentExtras;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

import java.util.ArrayList;

/**
 * Header buttons of the trends list: kind 0 back, 1 the list settings (which games show), 2 number
 * search (a game picked from the popup list), 3 the trend image style.
 */
public final class TrendsClickListener implements View.OnClickListener {
    public final TrendsViewFragment fragment;
    public final int kind;

    public TrendsClickListener(TrendsViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TrendsViewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1:
                fragment.openPage(LocalListChangeActivity.class);
                return;
            case 2: {
                ArrayList types = LotteryTypes.buildVisibleTypes();
                ArrayList<String> names = new ArrayList<>();
                for (Object type : types) {
                    names.add(((HistoryLotteryType) type).getName());
                }
                ((Callback) fragment.headerHolder.getValue()).show("号码查询", names, index -> {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, HistorySearchActivity.class).putExtra("type", ((HistoryLotteryType) types.get((Integer) index)).getId());
                        StoreBrandContext storeInfo = IntentExtras.fromIntent(activity.getIntent());
                        if (storeInfo != null) {
                            storeInfo.writeToIntent(intent);
                        }
                        activity.startActivity(intent);
                    }
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            default:
                fragment.openPage(TrendImageStyleActivity.class);
        }
    }
}
