/*
 * Shows the result of saving the weekly report as a toast: type 0 reports success, and any other
 * type reports failure.
 */
package app.store;

import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

public final class SaveWeeklyReportTask implements Runnable {
    public final int type;
    public final StoreGrowthToolsActivity activity;
    public final String requestToken;

    public SaveWeeklyReportTask(StoreGrowthToolsActivity activity, String requestToken, int type) {
        this.type = type;
        this.activity = activity;
        this.requestToken = requestToken;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.requestToken;
        StoreGrowthToolsActivity storeGrowthToolsActivity = this.activity;
        switch (this.type) {
            case 0:
                // The toast appears only while requestToken is still the current session, so a
                // result that arrives after the session changed shows nothing.
                if (storeGrowthToolsActivity.isCurrentSession(str)) {
                    ToastUtil.showToast("周报已保存");
                }
                return;
            default:
                if (storeGrowthToolsActivity.isCurrentSession(str)) {
                    ToastUtil.showToast("周报保存失败，请重试");
                }
                return;
        }
    }
}
