/*
 * Runs either a plain re-render of the football screen (kind 0) or, for any other kind, the
 * schedule-load failure state.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

public final class TraditionalFootballTask implements Runnable {
    public final int kind;
    public final TraditionalFootballActivity activity;

    public TraditionalFootballTask(TraditionalFootballActivity traditionalFootballActivity, int i) {
        this.kind = i;
        this.activity = traditionalFootballActivity;
    }

    @Override public final void run() {
        TraditionalFootballActivity tfActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                tfActivity.renderContent();
                break;
            }
            default:
                // Skipped once the activity is finishing or destroyed. Otherwise loading is
                // cleared, the tabs are emptied and the notice is set before renderContent, so the
                // redraw shows the retry message.
                if (!tfActivity.isFinishing() && !tfActivity.isDestroyed()) {
                    tfActivity.loading = false;
                    tfActivity.tabs = kotlin.collections.CollectionsKt.emptyList();
                    tfActivity.notice = "赛程加载失败，请点击刷新重试";
                    tfActivity.renderContent();
                }
                break;
        }
    }
}
