/*
 * Runs one action from the store growth tools screen, chosen by type, using a JSON object that
 * describes the tapped entry. Type 0 navigates by the entry's "target", type 1 switches the
 * displayed help guide, and any other type shows a popup for the entry's question. All branches
 * act through the shared StoreGrowthToolsActivity.
 */
package app.store;

import android.content.Intent;
import android.widget.ScrollView;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

import kotlin.Unit;

import org.json.JSONObject;

import app.common.util.AppHelpers;

public final class StoreGrowthAction implements C5.a_2 {
    /**
     * Entry data read with optString, which gives an empty string for a missing key, so target and
     * the other reads are never null.
     */
    public final JSONObject params;
    public final StoreGrowthToolsActivity activity;
    public final int type;

    public StoreGrowthAction(StoreGrowthToolsActivity storeGrowthToolsActivity, JSONObject jSONObject, int i) {
        this.type = i;
        this.activity = storeGrowthToolsActivity;
        this.params = jSONObject;
    }

    @Override
    public final Object a() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        StoreGrowthToolsActivity activity = this.activity;
        JSONObject params = this.params;

        switch (i) {
            case 0:
                String target = params.optString("target");
                Intent intent;
                // Four targets open a screen directly. Any other target, including an empty one,
                // reaches the share-material code after the switch.
                switch (target) {
                    case "membership":
                        intent = new Intent(activity, StoreMembershipActivity.class);
                        activity.startActivity(intent);
                        return unit;
                    case "share": {
                        StoreBrandContext shareInfo = activity.getStoreInfo();
                        // Share and share-material actions do nothing when the activity has no
                        // store info.
                        if (shareInfo != null) {
                            Intent shareIntent = new Intent(activity, StoreShareActivity.class);
                            shareInfo.writeToIntent(shareIntent);
                            Intent materialIntent = shareIntent.putExtra("store_share_material_entry", true)
                                    .putExtra("store_share_welcome", "开奖数据、选号工具和店主动态集中查看。");
                            activity.startActivity(materialIntent);
                        }
                        return unit;
                    }
                    case "settings":
                        intent = new Intent(activity, StoreOwnerToolActivity.class).putExtra("page", "settings");
                        activity.startActivity(intent);
                        return unit;
                    case "publisher":
                        intent = new Intent(activity, StorePostEditorActivity.class);
                        activity.startActivity(intent);
                        return unit;
                    default:
                        break;
                }
                StoreBrandContext shareInfo = activity.getStoreInfo();
                if (shareInfo != null) {
                    // Only "weekly" opens the weekly material; every other target falls back to
                    // "templates".
                    AppHelpers.openShareMaterial(activity, shareInfo, !target.equals("weekly") ? "templates" : "weekly");
                }
                break;
            case 1:
                // The content is rebuilt with the new key, then the scroll view is reset so the
                // new guide shows from its top.
                activity.helpGuideKey = params.optString("key");
                activity.rebuildContent();
                Object scrollView = activity.scrollViewLazy.getValue();
                ((ScrollView) scrollView).scrollTo(0, 0);
                break;
            default:
                String question = params.optString("question");
                // The popup is shown with a StoreActionHandler2 built from the same activity and
                // params.
                activity.showPopup(question, new StoreActionHandler2(activity, 1, params));
                break;
        }

        return unit;
    }
}
