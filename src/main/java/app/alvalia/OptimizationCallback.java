/*
 * One callback class handles several results for the optimization activity; kind picks the branch,
 * and obj is cast to the type that branch expects: Integer, JSONObject or String. Kind 0 requests
 * action 2 for a chosen index, kind 1 reloads results and may start a background optimization,
 * kind 2 and the default show the given text and disable saving, and kind 3 clears the status and
 * enables saving when matches are selected.
 */
package app.alvalia;

import C5.l_2;
import app.store.ActivityAction;
import app.store.DeferredActionRunnable;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OptimizationCallback implements l_2 {
    public final int kind;
    public final AlvaLiaOptimizationActivity activity;

    public OptimizationCallback(AlvaLiaOptimizationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Same guard as the button listener's last case: nothing happens before a result
                // is loaded, a toast appears while an image is being generated, otherwise action 2
                // is started carrying the chosen index.
                Integer selectedIndex = (Integer) obj;
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                if (optimizationActivity.loadedResult != null) {
                    if (optimizationActivity.loadingFlag) {
                        ToastUtil.showToast("图片正在生成，请稍候");
                    } else {
                        optimizationActivity.runAction(new ActivityAction(optimizationActivity, 2, selectedIndex));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                JSONObject jsonObject = (JSONObject) obj;
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(jsonObject, "it");
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                optimizationActivity.loadResults();
                // If the selection changed since lastSnapshotKey was taken, nothing is computed
                // and the status asks the user to go back to the match page and come in again.
                if (!Intrinsics.areEqual(optimizationActivity.lastSnapshotKey, optimizationActivity.buildSnapshotKey())) {
                    optimizationActivity.getStatusText().setText("选择已更新，请返回赛事页后重新进入");
                } else {
                    LotteryCalc calc = LotteryCalc.INSTANCE;
                    long betCount = LotteryCalc.computeSummary((List) optimizationActivity.selectedMatches, AlvaLiaBetConfig.copy(optimizationActivity.betConfig, null, 5)).betCount;
                    // Optimization only runs for 1 to 120 bets
                    if (1L <= betCount && betCount < 121L) {
                        // Generation and mode are read once here, so both the delayed runnable and
                        // the background task are tied to this request's generation and mode.
                        final int generation = optimizationActivity.requestGeneration;
                        final OptimizationMode optimizationMode = optimizationActivity.optimizationMode;
                        optimizationActivity.getSaveButton().setEnabled(false);
                        optimizationActivity.getStatusText().setText("正在计算…");
                        DeferredActionRunnable deferredActionRunnable = new DeferredActionRunnable(generation, 6, optimizationActivity);
                        // The deferred runnable is posted with a 5000 ms delay on the main handler
                        // and also handed to UiTask, which is submitted to backgroundExecutor; the
                        // resulting Future is kept in loadTask.
                        optimizationActivity.mainHandler.postDelayed(deferredActionRunnable, 5000L);
                        optimizationActivity.loadTask = optimizationActivity.backgroundExecutor.submit(new UiTask(generation, 1, optimizationMode, optimizationActivity, deferredActionRunnable));
                    } else {
                        // Outside the range the status says bonus optimization supports 1 to 120
                        // bets and asks the user to remove options and try again.
                        optimizationActivity.getStatusText().setText("奖金优化支持1至120注，请减少选项后重试");
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String it = (String) obj;
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(it, "it");
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                optimizationActivity.getSaveButton().setEnabled(false);
                optimizationActivity.getStatusText().setText(it);
                return Unit.INSTANCE;
            }
            case 3: {
                JSONObject data = (JSONObject) obj;
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(data, "it");
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                // Saving is enabled only when selectedMatches is non-empty.
                optimizationActivity.getSaveButton().setEnabled(!((Collection) optimizationActivity.selectedMatches).isEmpty());
                optimizationActivity.getStatusText().setText("");
                return Unit.INSTANCE;
            }
            default: {
                String message = (String) obj;
                int count = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(message, "it");
                AlvaLiaOptimizationActivity optimizationActivity = this.activity;
                optimizationActivity.getSaveButton().setEnabled(false);
                optimizationActivity.getStatusText().setText(message);
                // Unlike kind 2, this branch also disables the calculate button, so the user
                // cannot start another calculation from this state.
                optimizationActivity.getCalculateButton().setEnabled(false);
                return Unit.INSTANCE;
            }
        }
    }
}
