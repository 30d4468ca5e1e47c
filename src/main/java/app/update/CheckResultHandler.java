/*
 * Applies one update-check outcome to UpdateManager on the main thread. An applicable JSONObject
 * release is stored, cached under "last_release" and shown; any other non-n5.g_2 result clears
 * that cache. For an n5.g_2 result, the cached release is reparsed, and a dialog opens only if it
 * is applicable and forced.
 */
package app.update;

import app.util.ToastUtil;

import org.json.JSONObject;

public final class CheckResultHandler implements Runnable {
    public final Object result;
    public final int requestId;
    public final boolean silent;
    public final UpdateManager manager;

    public CheckResultHandler(UpdateManager updateManager, int requestId, Object result, boolean silent) {
        this.manager = updateManager;
        this.requestId = requestId;
        this.result = result;
        this.silent = silent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object cached;
        UpdateManager updateManager = this.manager;
        int id = this.requestId;
        Object value = this.result;
        boolean quiet = this.silent;
        // A result whose requestId no longer matches the manager's, or that arrives while the
        // manager is inactive, is dropped. This leaves checking and the callback untouched, so a
        // stale check cannot override a newer one.
        if (updateManager.isActive() && id == updateManager.requestId) {
            updateManager.checking = false;
            if (!(value instanceof n5.g_2)) {
                JSONObject release = value instanceof n5.g_2 ? null : (JSONObject) value;
                if (release != null && updateManager.isUpdateApplicable(release)) {
                    updateManager.releaseInfo = release;
                    // Caching the raw JSON lets a later failed check still enforce a forced update
                    // without network.
                    updateManager.prefs.edit().putString("last_release", release.toString()).apply();
                    updateManager.showUpdateDialog("");
                    return;
                }
                updateManager.prefs.edit().remove("last_release").apply();
                if (!quiet) {
                    ToastUtil.showToast("当前已是最新版本");
                }
                updateManager.clearCallback();
                return;
            }
            // the check failed: fall back to the last stored release
            try {
                // A missing cache becomes an empty string, which the JSONObject constructor
                // rejects. The catch then yields a non-JSONObject, so cachedRelease is null.
                String string = updateManager.prefs.getString("last_release", "");
                cached = new JSONObject(string == null ? "" : string);
            } catch (Throwable e) {
                cached = z.c_2.d(e);
            }
            JSONObject cachedRelease = cached instanceof n5.g_2 ? null : (JSONObject) cached;
            if (cachedRelease != null && updateManager.isUpdateApplicable(cachedRelease) && UpdateManager.isForceUpdate(cachedRelease)) {
                updateManager.releaseInfo = cachedRelease;
                updateManager.showUpdateDialog("网络暂不可用，当前版本仍需更新；请联网后重试。");
            } else {
                if (!quiet) {
                    ToastUtil.showToast("检查更新失败，请检查网络后重试");
                }
                updateManager.clearCallback();
            }
        }
    }
}
