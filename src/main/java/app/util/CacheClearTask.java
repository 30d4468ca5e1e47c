package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import app.store.DeferredActionRunnable;
import app.collections.CollectionUtils;
import app.recreate.LifecycleCallback;
import app.recreate.RecreateHelper;
import app.tasks.PostedAction;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * kind 0 deletes the cache files and reports back on the UI thread. Any other kind recreates the
 * activity.
 */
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
                    // The counter only goes up when delete fails, so it counts files left behind.
                    // The check below catches the counter wrapping past the int maximum.
                    if (file.exists() && !file.delete() && (cacheFileCount = cacheFileCount + 1) < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
                // The count is handed over on the UI thread because this may run on another
                // thread.
                activity.runOnUiThread(new DeferredActionRunnable(cacheFileCount, 9, activity));
                break;
            default:
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class cls = RecreateHelper.activityClass;
                        activity.recreate();
                    } else {
                        Class cls2 = RecreateHelper.activityClass;
                        // On API 26 and 27 the reflected relaunch method is required. Without it
                        // the code falls through to a plain recreate.
                        boolean pendingReplacement = sdkInt == 26 || sdkInt == 27;
                        Method method = RecreateHelper.relaunchMethod;
                        if (!pendingReplacement || method != null) {
                            if (RecreateHelper.relaunchMethodPrimary != null || RecreateHelper.relaunchMethodAlt != null) {
                                try {
                                    // A null token or instance also leads to the plain recreate
                                    // below.
                                    Object token = RecreateHelper.activityTokenField.get(activity);
                                    if (token != null) {
                                        Object obj = RecreateHelper.activityInstanceField.get(activity);
                                        if (obj != null) {
                                            Application application = activity.getApplication();
                                            // The callback is registered before the posted action.
                                            // It is passed to a second posted action on both the
                                            // success and failure paths.
                                            LifecycleCallback lifecycleCallback = new LifecycleCallback(activity);
                                            application.registerActivityLifecycleCallbacks(lifecycleCallback);
                                            RecreateHelper.mainHandler.post(new PostedAction(lifecycleCallback, 13, token));
                                            // count stays 1 only on API 26 and 27. Only there is
                                            // the relaunch method invoked; other versions recreate
                                            // directly.
                                            if (sdkInt != 26 && sdkInt != 27) {
                                                count = 0;
                                            }
                                            try {
                                                if (count != 0) {
                                                    method.invoke(obj, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } catch (Throwable e) {
                                                RecreateHelper.mainHandler.post(new PostedAction(application, 14, lifecycleCallback));
                                                // The rethrown error is caught by the outer catch,
                                                // so a plain recreate still follows.
                                                throw e;
                                            }
                                            RecreateHelper.mainHandler.post(new PostedAction(application, 14, lifecycleCallback));
                                            return;
                                        }
                                    }
                                } catch (Throwable unused) {
                                    // Fall back to a plain recreate below.
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                break;
        }
    }
}
