/*
 * Handles the response to a store request on the growth tools screen. It builds a fingerprint from
 * the store JSON and puts a new export job for the given list in place of the screen's current
 * one. It then opens the export popup, reports empty progress and hands the work to the screen's
 * executor as a background task.
 */
package app.store;

import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import kotlin.Unit;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class StoreSaveHandler implements TransformFunction {
    public final StoreGrowthToolsActivity activity;
    public final List list;
    public final boolean keepExisting;

    public StoreSaveHandler(StoreGrowthToolsActivity activity, List list, boolean keepExisting) {
        this.activity = activity;
        this.list = list;
        this.keepExisting = keepExisting;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject response = (JSONObject) obj;
            LinkedHashMap map = StoreGrowthToolsActivity.TOOL_LABELS;
            Intrinsics.checkNotNullParameter(response, "d");
            // A missing store object makes getJSONObject throw, and sneakyThrow rethrows it before
            // any state changes.
            JSONObject storeJson = response.getJSONObject("store");
            List templateKeys = PosterRenderer.templateKeys;
            Intrinsics.checkNotNull(storeJson);
            String buildFingerprint = PosterRenderer.buildFingerprint(storeJson);
            StoreGrowthToolsActivity host = this.activity;
            SyncJob previousTask = host.exportTask;
            // Expiry uses the server's own difference, so the device clock's offset does not
            // matter. serverNow 1000 and professionalUntil 61000 give now plus 60000, and an until
            // value before serverNow clamps to now.
            SyncJob exportTask = new SyncJob(host.getSessionKey(), StoreGrowthToolsActivity.copyJson(storeJson), buildFingerprint, this.list, System.currentTimeMillis() + Math.max(0, response.optLong("professionalUntil") - response.optLong("serverNow")));
            // Saved entries from the previous job are copied only when keepExisting is set and
            // that job's signature equals the new fingerprint.
            if (this.keepExisting && Intrinsics.areEqual(previousTask != null ? previousTask.signature : null, buildFingerprint)) {
                exportTask.saved.putAll(previousTask.saved);
            }
            host.exportTask = exportTask;
            host.posterLabels.clear();
            host.showPopup("制作并保存图片", new StoreActionHandler2(host, 3, exportTask));
            host.updateExportProgress(exportTask, "");
            ShopBackgroundTask backgroundTask = new ShopBackgroundTask(this.list, exportTask, host, buildFingerprint, storeJson);
            host.executor.execute(backgroundTask);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
