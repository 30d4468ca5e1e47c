/*
 * Runs one bonus calculation for a selection screen and hands the result back to the screen. The
 * constructor captures the activity, the request groups, the config, the params and three UI
 * arguments. run computes a LotteryResult through OptimizeCalculator and replaces any failure with
 * a zero result carrying a message. It then posts a SelectionUpdateRunnable to the activity's UI
 * thread.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.util.Map;

public final class RetryCallback implements Runnable {

   public final boolean flag;
   public final int index;
   public final AlvaLiaBetConfig options;
   public final CalculationGroups request;
   public final Object params;
   public final int mode;
   public final AlvaLiaSelectionActivity activity;

   /**
    * Every argument is stored as given, without validation.
    */
   public RetryCallback(AlvaLiaSelectionActivity activity, CalculationGroups request, AlvaLiaBetConfig options, Map params, int index, boolean flag, int mode) {
      this.activity = activity;
      this.request = request;
      this.options = options;
      this.params = params;
      this.index = index;
      this.flag = flag;
      this.mode = mode;
   }

   // Runs the calculation and posts the outcome to the UI thread; a failure becomes a result carrying an error message.
   @Override
   public final void run() {
      CalculationGroups request = this.request;
      AlvaLiaBetConfig options = this.options;
      Object params = this.params;
      Object callbackToken = AlvaLiaSelectionActivity.callbackToken;

      Object outcome;
      try {
         Object companion = app.alvalia.OptimizeCalculator.INSTANCE;
         outcome = app.alvalia.OptimizeCalculator.calculateBonus$default(request.groups, options, (Map)params, false, 8);
      } catch (Throwable error) {
         outcome = z.c_2.d(error);
      }

      // When n5.h.a returns non-null for the outcome, a fixed-message result replaces it.
      // Otherwise the outcome is cast to LotteryResult.
      LotteryResult result = (LotteryResult)(n5.h.a(outcome) != null
            ? new LotteryResult(0L, 0L, null, "计算失败，请检查选择后重试", 47) : outcome);

      // Android views may only be changed on the main thread, hence runOnUiThread. index, flag and
      // mode are passed on unchanged.
      this.activity.runOnUiThread(new SelectionUpdateRunnable(this.activity, this.index, result, this.flag, this.mode));
   }
}
