/*
 * Loads the shared sports tab cache from a persistent store on a worker thread, then returns
 * control to the main thread to notify a listener. A kind-0 task does the load while holding the
 * lock of LotteryCalc.INSTANCE and then posts a kind-1 copy of itself to the main looper. A kind-1
 * task only calls the listener's getResult.
 */
package app.alvalia;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.network.CacheEntry;
import app.network.MerchantCache;
import app.collections.UnitValue;

public final class CacheRefreshTask implements Runnable {
    public final int kind;
    public final ResultSupplier listener;

    public CacheRefreshTask(int kind, ResultSupplier listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String key = "public-sports-v1:https://api.xbc.plus/";
                ResultSupplier resultSupplier = this.listener;
                LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                // Holding this lock keeps sourceKey, tabCache and lastHash consistent with any
                // other code that synchronizes on the same instance.
                synchronized (lotteryCalc) {
                    // Reset the cached state when the source key changed
                    if (!Intrinsics.a(LotteryCalc.sourceKey, key)) {
                        LotteryCalc.tabCache = UnitValue.INSTANCE;
                        LotteryCalc.lastHash = Integer.MIN_VALUE;
                        LotteryCalc.sourceKey = key;
                    }
                    // Integer.MIN_VALUE marks that no tabs have been loaded for the current key,
                    // so the store is read at most until one load succeeds; a null entry leaves
                    // the state untouched.
                    if (LotteryCalc.lastHash == Integer.MIN_VALUE) {
                        CacheEntry cacheEntry = MerchantCache.PUBLIC_STORE.read(key, 900000L, System.currentTimeMillis());
                        if (cacheEntry != null) {
                            lotteryCalc.updateTabs(cacheEntry.text, false);
                        }
                    }
                }
                // Posted after the lock is released and whether or not an entry was found, so the
                // listener runs every time, on the main thread.
                new Handler(Looper.getMainLooper()).post(new CacheRefreshTask(1, resultSupplier));
                return;
            default:
                this.listener.getResult();
                return;
        }
    }
}
