package app.store;

import android.widget.TextView;

import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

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
                    // Unboxing a null flag throws NullPointerException, so mode 0 and the default
                    // mode need a non-null flag.
                    boolean enabled = flag;
                    // This is true when there was no earlier store data or the new JSON differs,
                    // and only then is a full re-render allowed.
                    boolean changed = false;
                    JSONObject store = d.optJSONObject("store");
                    String slug = store != null ? store.optString("slug") : null;
                    StoreBrandContext info = act.getStoreInfo();
                    // Ignore results that belong to another store
                    if (D5.k_2.a(slug, info.slug)) {
                        JSONObject old = act.storeData;
                        if (old == null || !StoreGrowthToolsActivity.sameJson(old, d)) {
                            changed = true;
                        }
                        // Data and the enabled flag are stored even when the JSON is unchanged, so
                        // toolsEnabled always follows the latest result for this store.
                        act.storeData = d;
                        act.toolsEnabled = enabled;
                        if (enabled) {
                            act.refreshSummary();
                        }
                        // On the templates and batch tabs, a full render happens only when the
                        // data changed and nothing is selected, which keeps the current selection;
                        // otherwise only the summary, apply button and list are refreshed.
                        if (o5.k_2.m0(new String[]{"templates", "batch"}).contains(act.getCurrentTab())) {
                            if (changed && act.selectedItems.isEmpty()) {
                                act.renderContent();
                            } else {
                                TextView summaryView = act.selectionSummaryView;
                                if (summaryView != null) {
                                    summaryView.setText(act.getSelectionSummary());
                                }
                                TextView applyButton = act.applyButton;
                                if (applyButton != null) {
                                    applyButton.setEnabled(enabled);
                                }
                                act.refreshList();
                            }
                        } else if (changed && !act.hasUnsavedChanges
                                && (!D5.k_2.a(act.getCurrentTab(), "copy") || act.copyText.length() <= 0)) {
                            // On other tabs, changed data re-renders only when there are no
                            // unsaved edits and the copy tab holds no copy text.
                            act.renderContent();
                        }
                    }
                    return n5.m_2.a;
                }
                case 1: {
                    JSONObject old = act.weeklyData;
                    // Weekly data is replaced only when it is missing or different, so a repeated
                    // result causes no re-render.
                    if (old == null || !StoreGrowthToolsActivity.sameJson(old, d)) {
                        act.weeklyData = d;
                        act.refreshSummary();
                        if (D5.k_2.a(act.getCurrentTab(), "weekly")) {
                            act.renderContent();
                        }
                    }
                    return n5.m_2.a;
                }
                case 2: {
                    JSONObject old = act.displayData;
                    // Unsaved local edits are not overwritten by incoming data
                    if (old == null || !act.hasUnsavedChanges && !StoreGrowthToolsActivity.sameJson(old, d)) {
                        act.displayData = d;
                        act.refreshSummary();
                        // This can only be false when there was no earlier data; the config is
                        // then left alone so local edits stay.
                        if (!act.hasUnsavedChanges) {
                            // getJSONObject throws JSONException when "config" is missing.
                            JSONObject config = d.getJSONObject("config");
                            act.displayConfig = StoreGrowthToolsActivity.parseDisplayConfig(config);
                        }
                        if (D5.k_2.a(act.getCurrentTab(), "display")) {
                            act.renderContent();
                        }
                    }
                    return n5.m_2.a;
                }
                default: {
                    boolean success = flag;
                    // The saving flag is cleared on both success and failure; on failure nothing
                    // else changes and the edits stay unsaved.
                    act.savingDisplay = false;
                    if (success) {
                        act.displayData = d;
                        JSONObject config = d.getJSONObject("config");
                        act.displayConfig = StoreGrowthToolsActivity.parseDisplayConfig(config);
                        act.hasUnsavedChanges = false;
                        act.refreshSummary();
                        ToastUtil.showToast("店内展示设置已保存");
                        act.renderContent();
                    }
                    return n5.m_2.a;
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
