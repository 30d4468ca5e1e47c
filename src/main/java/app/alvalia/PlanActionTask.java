/*
 * Actions on one saved plan (a JSON object) in AlvaLiaSelectionActivity, picked by kind. Kinds 0
 * and 1 open a confirm dialog whose action is a kind 3 (restore) or kind 2 (delete) task for the
 * same activity and plan. Delete rewrites the tab's plan list in PlanStore without the plan's id,
 * then redraws. Restore loads the plan into the current tab, switches to calculator mode and
 * refreshes. If restore fails, a toast shows the error message.
 */
package app.alvalia;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.crypto.Crypto;
import app.result.ResultKt;
import kotlin.Unit;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class PlanActionTask implements ResultSupplier {

   public final int kind;
   public final AlvaLiaSelectionActivity activity;
   public final JSONObject plan;

   public PlanActionTask(AlvaLiaSelectionActivity activity, JSONObject plan, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.plan = plan;
   }

   @Override
   public Object getResult() {
      Unit unit = Unit.INSTANCE;
      AlvaLiaSelectionActivity activity = this.activity;
      JSONObject plan = this.plan;
      switch(this.kind) {
      case 0: {
         Object token = AlvaLiaSelectionActivity.callbackToken;
         activity.showConfirmDialog("恢复方案", "会替换当前彩种的编辑内容，不改变其他本页暂存方案。", new PlanActionTask(activity, plan, 3));
         return unit;
      }
      case 1: {
         Object token = AlvaLiaSelectionActivity.callbackToken;
         activity.showConfirmDialog("删除本页方案", "仅删除这个本页暂存方案。", new PlanActionTask(activity, plan, 2));
         return unit;
      }
      case 2: {
         Object token = AlvaLiaSelectionActivity.callbackToken;
         LotteryType tab = activity.currentTab;
         String id = plan.optString("id");
         Intrinsics.checkValue(id, "optString(...)");
         Intrinsics.checkParam(tab, "tab");
         Map store = PlanStore.store;
         String key = PlanStore.storageKey(tab, "plans");
         ArrayList plans = PlanStore.loadPlans(tab);
         // The filter keeps the order of the other plans and drops every plan with a matching id,
         // including duplicates. If nothing matches, the list is written back unchanged.
         ArrayList remaining = new ArrayList<>();
         for (Object item : plans) {
            if (!Intrinsics.isEqual(((JSONObject)item).optString("id"), id)) {
               remaining.add(item);
            }
         }
         // The filtered list is stored as a JSON array string under the tab's plans key, then the
         // content is redrawn so the deleted plan disappears.
         store.put(key, new JSONArray(remaining).toString());
         activity.renderContent();
         return unit;
      }
      default: {
         Object token = AlvaLiaSelectionActivity.callbackToken;
         Object result;
         // Any Throwable from restoring or refreshing is wrapped by Crypto.failure and unwrapped
         // by ResultKt.getFailure only to show its message. Unit is returned either way, so the
         // error never reaches the caller. If restorePlan throws, mode stays unchanged because it
         // is assigned afterwards.
         try {
            LotteryType tab = activity.currentTab;
            String id = plan.optString("id");
            Intrinsics.checkValue(id, "optString(...)");
            PlanStore.restorePlan(tab, id);
            activity.mode = "calculator";
            activity.refreshSelection();
            result = unit;
         } catch (Throwable error) {
            result = Crypto.failure(error);
         }

         Throwable failure = ResultKt.getFailure(result);
         if (failure != null) {
            String message = failure.getMessage();
            ToastUtil.showToast(message);
         }
         return unit;
      }
      }
   }
}
