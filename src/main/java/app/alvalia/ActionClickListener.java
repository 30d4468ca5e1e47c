/*
 * Routes clicks from the image-preview screen by a numeric kind. Kind 0 closes the screen. Kind 1
 * checks the plan text and then either shows the reason it was blocked or runs a checked action.
 * Kind 2 and every other kind open the selection screen for the current tab; kinds other than 2
 * open it in split-only mode. Both launch branches need a tab with at least one selection in
 * LotteryCalc and loaded store info, and otherwise they only show a toast. When store info is
 * present it is written into the launch intent.
 */
package app.alvalia;

import android.content.Intent;
import android.view.View;

import app.dispatch.TypedDelegate;
import app.check.Intrinsics;
import app.store.StoreBrandContext;
import app.text.HandicapPattern;
import app.text.StringsKt;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0, 1 and 2 falls to the split-only launch.
     */
    public final int kind;
    public final AlvaLiaImagePreviewActivity activity;

    public ActionClickListener(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i) {
        this.kind = i;
        this.activity = alvaLiaImagePreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlvaLiaImagePreviewActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                activity.finish();
                return;
            }
            case 1: {
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                // A non-blank result is shown as a toast and ends the click. Only a blank result
                // lets runChecked run a TypedDelegate of kind 4 bound to this activity.
                String blockReason = activity.buildPlanText();
                if (!StringsKt.isBlank(blockReason)) {
                    ToastUtil.showToast(blockReason);
                } else {
                    activity.runChecked(new TypedDelegate(4, activity));
                }
                return;
            }
            case 2: {
                LotteryType tabState = activity.tab;
                if (tabState != null) {
                    LotteryCalc store = LotteryCalc.INSTANCE;
                    // Both conditions must hold: a tab exists and LotteryCalc holds at least one
                    // selection for it. Failing either one falls through to the "select a match
                    // first" toast.
                    if (!LotteryCalc.selectionsForTab(tabState).isEmpty()) {
                        // Checked before the intent is built, so a missing store profile shows the
                        // sync toast and no screen opens.
                        if (activity.getStoreInfo() == null) {
                            ToastUtil.showToast("店铺资料正在同步，请从店主工作台重新进入");
                            return;
                        }
                        StoreBrandContext storeContext = activity.getStoreInfo();
                        Intent intent = new Intent(activity, AlvaLiaSelectionActivity.class)
                                .putExtra("extra_tab", tabState.code);
                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                        // Store info is read a second time here, so this guard keeps writeToIntent
                        // from running on a null value.
                        if (storeContext != null) {
                            storeContext.writeToIntent(intent);
                        }
                        activity.startActivity(intent);
                        return;
                    }
                }
                ToastUtil.showToast("请先选择比赛");
                return;
            }
            default: {
                LotteryType tabState = activity.tab;
                if (tabState != null) {
                    LotteryCalc store = LotteryCalc.INSTANCE;
                    if (!LotteryCalc.selectionsForTab(tabState).isEmpty()) {
                        if (activity.getStoreInfo() == null) {
                            ToastUtil.showToast("店铺资料正在同步，请从店主工作台重新进入");
                            return;
                        }
                        StoreBrandContext storeContext = activity.getStoreInfo();
                        // Same launch as kind 2, plus the split mode and split-only extras for the
                        // selection screen.
                        Intent intent = new Intent(activity, AlvaLiaSelectionActivity.class)
                                .putExtra("extra_tab", tabState.code).putExtra("extra_mode", "split")
                                .putExtra("extra_split_only", true);
                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                        if (storeContext != null) {
                            storeContext.writeToIntent(intent);
                        }
                        activity.startActivity(intent);
                        return;
                    }
                }
                ToastUtil.showToast("请先选择比赛");
                return;
            }
        }
    }
}
