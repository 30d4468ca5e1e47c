/*
 * One listener class serves several views of the optimization activity, and kind, fixed at
 * construction, picks the action on each click. Kinds 0 and 1 step the activity's pageIndex down
 * or up and redraw through refreshPage, kind 2 closes the activity, kind 3 calls loadShopData, and
 * any other kind starts action 2 once a result has been loaded.
 */
package app.alvalia;

import android.view.View;

import app.store.ActivityAction;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

/** Click handlers for the optimization page buttons and paging. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final AlvaLiaOptimizationActivity activity;

    public ButtonClickListener(AlvaLiaOptimizationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                // The activity's shared pageIndex is changed before refreshPage runs, so the
                // redraw reads the new value; swapping the two calls would redraw the old page.
                optimizationActivity.pageIndex--;
                optimizationActivity.refreshPage();
                return;
            }
            case 1: {
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                optimizationActivity.pageIndex++;
                optimizationActivity.refreshPage();
                return;
            }
            case 2: {
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                this.activity.finish();
                return;
            }
            case 3: {
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                this.activity.loadShopData();
                return;
            }
            default: {
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                // Nothing happens before loadedResult is set, and while loadingFlag is true the
                // user gets a toast saying the image is still being generated instead of a second
                // action being started.
                if (optimizationActivity.loadedResult == null) return;
                if (optimizationActivity.loadingFlag) {
                    ToastUtil.showToast("图片正在生成，请稍候");
                } else {
                    optimizationActivity.runAction(new ActivityAction(optimizationActivity, 2, null));
                }
                return;
            }
        }
    }
}
