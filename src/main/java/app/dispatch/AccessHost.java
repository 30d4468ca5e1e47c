package app.dispatch;

import android.os.SystemClock;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import app.alvalia.CacheRefreshTask;
import app.alvalia.LotteryCalc;
import app.alvalia.SelectionAction;
import app.update.UpdateLifecycleObserver;
import app.update.UpdateManager;

/**
 * Repeating screen tasks, by kind. 4: while live odds are on, refreshes the selection screen's
 * match cache, then again a minute later. 5: reloads the traditional football snapshot, then again
 * a minute later (the screen stops it when paused). 6: on a resumed screen, a silent update check
 * at most once every five minutes for the whole app.
 */
public final class AccessHost implements Runnable {
    public static final long REFRESH_MILLIS = 60000L;
    public static final long UPDATE_CHECK_MILLIS = 300000L;

    public final int kind;
    public final Object target;

    public AccessHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                AlvaLiaSelectionActivity activity = (AlvaLiaSelectionActivity) this.target;
                if (!activity.dynamicOdds) {
                    return;
                }
                LotteryCalc.ioExecutor.execute(new CacheRefreshTask(0, new SelectionAction(activity, 13)));
                activity.mainHandler.postDelayed(this, REFRESH_MILLIS);
                return;
            }
            case 5: {
                TraditionalFootballActivity activity = (TraditionalFootballActivity) this.target;
                activity.loadSnapshot();
                activity.handler.postDelayed(this, REFRESH_MILLIS);
                return;
            }
            default: {
                UpdateLifecycleObserver observer = (UpdateLifecycleObserver) this.target;
                if (!observer.resumed) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                synchronized (UpdateLifecycleObserver.sharedLock) {
                    if (now - UpdateLifecycleObserver.lastCheckMillis < UPDATE_CHECK_MILLIS) {
                        return;
                    }
                    UpdateLifecycleObserver.lastCheckMillis = now;
                }
                UpdateManager.checkForUpdate(observer.updateManager, 0);
            }
        }
    }
}
