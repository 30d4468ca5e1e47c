/*
 * Click handler for poster buttons in StoreGrowthToolsActivity, bound to one poster key. Type 0
 * changes the selection and redraws the poster buttons. Any other type selects that poster and
 * opens its preview popup.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {
    public final int type;
    public final StoreGrowthToolsActivity activity;
    public final String key;

    public ToolClickListener(StoreGrowthToolsActivity activity, String key, int type) {
        this.type = type;
        this.activity = activity;
        this.key = key;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final StoreGrowthToolsActivity storeGrowthToolsActivity = this.activity;
        String str = this.key;
        switch (this.type) {
            case 0:
                if (Intrinsics.areEqual(storeGrowthToolsActivity.getPageType(), "batch")) {
                    // On a batch page the click toggles the key: add returns false when the key is
                    // already present, and the key is then removed. On other pages the click
                    // replaces the single posterKey.
                    if (!storeGrowthToolsActivity.selectedPosters.add(str)) {
                        storeGrowthToolsActivity.selectedPosters.remove(str);
                    }
                } else {
                    storeGrowthToolsActivity.posterKey = str;
                }
                storeGrowthToolsActivity.refreshPosterButtons();
                return;
            default:
                // posterKey is set before the popup opens. The popup is titled "海报预览" and given a
                // type 2 GrowthToolCallback for the same key.
                storeGrowthToolsActivity.posterKey = str;
                storeGrowthToolsActivity.showPopup("海报预览", new GrowthToolCallback(storeGrowthToolsActivity, 2, str));
                return;
        }
    }
}
