/*
 * Applies results loaded for the store growth tools screen, with the mode picking which one: store
 * context, weekly report, display settings, or the outcome of saving display settings. New JSON is
 * compared with the cached copy on the activity through isSameReport. A real change leads to
 * syncContext and, when the affected page is showing, to rebuildContent. Lookups on the JSON that
 * throw are rethrown unchanged.
 */
package app.store;

import android.widget.TextView;

import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Result callbacks for StoreGrowthToolsActivity; the mode selects which result is handled.
 */
public final class StoreGrowthToolsCallback implements C5.p_2 {

    public final int mode;

    public final StoreGrowthToolsActivity activity;

    public StoreGrowthToolsCallback(StoreGrowthToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        try {
            StoreGrowthToolsActivity act = activity;
            JSONObject d = (JSONObject) p0;
            Boolean flag = (Boolean) p1;
            switch (this.mode) {
                case 0: {
                    // In mode 0 the flag is the enabled state for saving; in the default mode it
                    // reports whether the save succeeded.
                    boolean enabled = flag;
                    boolean changed = false;
                    JSONObject store = d.optJSONObject("store");
                    String slug = store != null ? store.optString("slug") : null;
                    StoreBrandContext info = act.getStoreInfo();
                    // Ignore results that belong to another store
                    if (info != null && Intrinsics.areEqual(slug, info.slug)) {
                        JSONObject old = act.contextJson;
                        // changed is true when there was no earlier context or isSameReport finds
                        // the new one different.
                        if (old == null || !StoreGrowthToolsActivity.isSameReport(old, d)) {
                            changed = true;
                        }
                        // Data and the enabled flag are stored even when the JSON is unchanged, so
                        // saveEnabled always follows the latest result for this store.
                        act.contextJson = d;
                        act.saveEnabled = enabled;
                        if (enabled) {
                            act.syncContext();
                        }
                        // On the templates and batch pages a full rebuild happens only for changed
                        // data with no posters selected; otherwise the selection is kept and only
                        // the summary label, the save button and the poster images are refreshed.
                        if (CollectionsKt.listOf(new String[]{"templates", "batch"}).contains(act.getPageType())) {
                            if (changed && act.selectedPosters.isEmpty()) {
                                act.rebuildContent();
                            } else {
                                TextView summaryView = act.selectionLabel;
                                if (summaryView != null) {
                                    summaryView.setText(act.selectionSummary());
                                }
                                TextView applyButton = act.saveButton;
                                if (applyButton != null) {
                                    applyButton.setEnabled(enabled);
                                }
                                act.loadPosterImages();
                            }
                        } else if (changed && !act.isLoading
                                && (!Intrinsics.areEqual(act.getPageType(), "copy") || act.scriptText.length() <= 0)) {
                            // Other pages rebuild only for changed data while isLoading is false,
                            // and the copy page also needs an empty scriptText, so typed script
                            // text is not replaced.
                            act.rebuildContent();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    JSONObject old = act.weeklyJson;
                    // The weekly report is replaced and redrawn only when it differs; an identical
                    // report changes nothing.
                    if (old == null || !StoreGrowthToolsActivity.isSameReport(old, d)) {
                        act.weeklyJson = d;
                        act.syncContext();
                        if (Intrinsics.areEqual(act.getPageType(), "weekly")) {
                            act.rebuildContent();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    JSONObject old = act.displayJson;
                    // Unsaved local edits are not overwritten by incoming data
                    if (old == null || !act.isLoading && !StoreGrowthToolsActivity.isSameReport(old, d)) {
                        act.displayJson = d;
                        act.syncContext();
                        if (!act.isLoading) {
                            // getJSONObject throws if config is missing, and the exception leaves
                            // through sneakyThrow after displayJson has already been replaced.
                            JSONObject config = d.getJSONObject("config");
                            act.editedDisplayJson = StoreGrowthToolsActivity.copyJson(config);
                        }
                        if (Intrinsics.areEqual(act.getPageType(), "display")) {
                            act.rebuildContent();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    boolean success = flag;
                    // exporting is cleared on both outcomes; a failed save changes nothing else
                    // and shows no message here.
                    act.exporting = false;
                    if (success) {
                        act.displayJson = d;
                        JSONObject config = d.getJSONObject("config");
                        // The editable copy is reset from the saved config and isLoading is
                        // cleared, so later display results may replace it again.
                        act.editedDisplayJson = StoreGrowthToolsActivity.copyJson(config);
                        act.isLoading = false;
                        act.syncContext();
                        ToastUtil.showToast("店内展示设置已保存");
                        act.rebuildContent();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Rethrows checked JSON exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
