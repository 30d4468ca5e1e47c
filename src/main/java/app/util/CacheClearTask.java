/*
 * Runs one of two cache jobs chosen by kind. Kind 0 deletes the files gathered by
 * CacheDirs.listCacheFiles and passes the number of failed deletions to a DeferredActionRunnable
 * on the UI thread. Because that result is posted with runOnUiThread, run() can be called from a
 * worker thread. Any other kind recreates the activity unless it is finishing.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.store.DeferredActionRunnable;
import app.collections.CollectionUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CacheClearTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public CacheClearTask(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int count = 1;
        Activity activity = this.activity;
        int cacheFileCount = 0;
        switch (this.kind) {
            case 0:
                List<String> list = CacheDirs.CACHE_DIR_NAMES;
                for (File file : (ArrayList<File>) CacheDirs.listCacheFiles(activity)) {
                    // The counter rises only when a file exists but delete() returns false, so
                    // three files with one undeletable give 1. The negative check catches int
                    // overflow and throws instead of wrapping.
                    if (file.exists() && !file.delete() && (cacheFileCount = cacheFileCount + 1) < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
                activity.runOnUiThread(new DeferredActionRunnable(cacheFileCount, 9, activity));
                break;
            default:
                if (!activity.isFinishing()) {
                    // Relaunches through the framework on API 26 and 27, else recreate().
                    ActivityCompat.recreate(activity);
                }
                break;
        }
    }
}
