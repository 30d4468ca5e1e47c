/*
 * Supplies values and actions for StoreMaterialCenterActivity through one C5.a_2 implementation,
 * with the branch picked by the type int given at construction. Some branches build and return an
 * object: store info, a bar view or a container layout. The others start another screen or finish
 * the activity and return Unit.INSTANCE. The launch branches read the store info from
 * activity.safeAreaView.getValue() and copy it onto the outgoing intent with writeToIntent.
 */
package app.store;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.IntentExtras;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMaterialCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StoreMaterialSupplier implements C5.a_2 {
    public final int type;

    public StoreMaterialSupplier(StoreMaterialCenterActivity activity, int tabIndex) {
        this.type = tabIndex;
        this.activity = activity;
    }
    public final StoreMaterialCenterActivity activity;

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        // Types 0 to 5 have their own cases. Any other value finishes the activity.
        switch (this.type) {
            case 0:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    StoreBrandContext storeInfo = IntentExtras.readStoreInfo(activity.getIntent());
                    // When the launching intent carries no store info, a fixed placeholder
                    // StoreBrandContext is returned, so this branch never returns null.
                    return storeInfo == null ? new StoreBrandContext("store", "店铺", "店", "", "brand.example") : storeInfo;
                }

            case 1:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    View dIVSafeAreaBar = new View(activity);
                    dIVSafeAreaBar.setBackgroundColor(Color.parseColor("#2563EB"));
                    // The bar is full width (-1 is MATCH_PARENT) and its height comes from a
                    // dimension resource.
                    dIVSafeAreaBar.setLayoutParams(new LinearLayout.LayoutParams(-1, dIVSafeAreaBar.getResources().getDimensionPixelSize(2131100674)));
                    return dIVSafeAreaBar;
                }

            case 2:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    LinearLayout linearLayout = new LinearLayout(activity);
                    // 1 is LinearLayout.VERTICAL, so children stack top to bottom.
                    linearLayout.setOrientation(1);
                    linearLayout.setBackgroundColor(Color.parseColor("#F8FAFC"));
                    return linearLayout;
                }

            case 3:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    StoreBrandContext storeInfo = (StoreBrandContext) activity.safeAreaView.getValue();
                    Intent intent = new Intent(activity, LotteryHomeActivity.class).putExtra("lottery_material_mode", true);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    // Missing store info is allowed here: the lottery home still opens in material
                    // mode, just without store extras. Branches 4 and 5 instead pass the value to
                    // Intrinsics.checkNotNullParameter and then call writeToIntent on it unconditionally.
                    if (storeInfo != null) {
                        storeInfo.writeToIntent(intent);
                    }
                    activity.startActivity(intent);
                    return unit;
                }

            case 4:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    StoreBrandContext brandInfo = (StoreBrandContext) activity.safeAreaView.getValue();
                    Intrinsics.checkNotNullParameter(brandInfo, "brand");
                    Intent intent = new Intent(activity, StoreShareActivity.class);

                    // The store fields are written first, then the share-specific extras are
                    // chained onto the same intent, which putExtra returns.
                    brandInfo.writeToIntent(intent);
                    Intent shareIntent = intent.putExtra("store_share_material_entry", true)
                            .putExtra("store_share_welcome", "开奖数据、选号工具和店主动态集中查看。");
                    Intrinsics.checkNotNullExpressionValue(shareIntent, "putExtra(...)");

                    activity.startActivity(shareIntent);

                    return unit;
                }

            case 5:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    StoreBrandContext storeInfo2 = (StoreBrandContext) activity.safeAreaView.getValue();
                    Intrinsics.checkNotNullParameter(storeInfo2, "storeBrand");
                    Intent intent = new Intent(activity, SelectActivity.class);
                    intent.putExtra("extra_scene", "store");
                    storeInfo2.writeToIntent(intent);
                    activity.startActivity(intent);
                    return unit;
                }

            default:
                {
                    int state = StoreMaterialCenterActivity.DEFAULT_STATE;
                    activity.finish();
                    return unit;
                }
        }
    }
}
