/*
 * Runs the two steps of a prize estimate for the home activity, and the constructor used picks the
 * step. Kind 0 hands a kind-1 copy to the activity's single-thread executor, keeps its Future in
 * calcFuture, and posts a DeferredActionRunnable for the same round 5000 ms later on the main
 * handler. Kind 1 computes the estimate off the UI thread and posts the result back with
 * runOnUiThread.
 */
package app.alvalia;

import android.app.Activity;

import app.math.LotteryHelpers;
import app.text.HandicapPattern;
import app.store.DeferredActionRunnable;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class SelectionSubmitTask implements Runnable {
    public final int kind;
    public final ArrayList groups;
    public final AlvaLiaBetConfig source;
    public final AlvaLiaHomeActivity activity;
    public final int round;
    public final String title;

    /**
     * Activity-first parameter order yields kind 0, the scheduling step.
     */
    public SelectionSubmitTask(AlvaLiaHomeActivity alvaLiaHomeActivity, ArrayList groups, AlvaLiaBetConfig source, int round, String title) {
        this.kind = 0;
        this.activity = alvaLiaHomeActivity;
        this.groups = groups;
        this.source = source;
        this.round = round;
        this.title = title;
    }

    /**
     * Groups-first parameter order yields kind 1, the computing step; the two constructors differ
     * only in argument order, so swapping the arguments changes behaviour.
     */
    public SelectionSubmitTask(ArrayList groups, AlvaLiaBetConfig source, AlvaLiaHomeActivity alvaLiaHomeActivity, int round, String title) {
        this.kind = 1;
        this.groups = groups;
        this.source = source;
        this.activity = alvaLiaHomeActivity;
        this.round = round;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity;
        String title;
        switch (this.kind) {
            case 0:
                AlvaLiaHomeActivity alvaLiaHomeActivity = this.activity;
                ExecutorService executorService = alvaLiaHomeActivity.singleThreadExecutor;
                ArrayList arrayList = this.groups;
                int round = this.round;
                // The single-thread executor runs submitted estimates one at a time, in submission
                // order.
                alvaLiaHomeActivity.calcFuture = executorService.submit(new SelectionSubmitTask(arrayList, this.source, alvaLiaHomeActivity, round, this.title));
                DeferredActionRunnable deferredActionRunnable = new DeferredActionRunnable(round, 5, alvaLiaHomeActivity);
                // Posted independently of the estimate, so it runs after 5000 ms whether or not
                // the computation has finished by then.
                alvaLiaHomeActivity.mainHandler.postDelayed(deferredActionRunnable, 5000L);
                alvaLiaHomeActivity.prizeUpdateTask = deferredActionRunnable;
                return;
            default:
                HandicapPattern handicapPattern = AlvaLiaHomeActivity.scorePattern;
                FenRange calculatePrizeEstimate = LotteryHelpers.calculatePrizeEstimate(this.groups, this.source);
                // If the worker thread was interrupted, for example by cancelling the Future with
                // interruption, the computed result is dropped and nothing is posted;
                // isInterrupted leaves the flag set.
                if (!Thread.currentThread().isInterrupted()) {
                    activity = this.activity;
                    int uiRound = this.round;
                    title = this.title;
                    // Carries round and title alongside the result, so the UI-side task gets the
                    // same round that scheduled this computation.
                    activity.runOnUiThread(new UiTask(activity, uiRound, title, calculatePrizeEstimate, 0));
                    return;
                }
                return;
        }
    }
}
