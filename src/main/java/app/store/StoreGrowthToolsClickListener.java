/*
 * Click handler for the store growth tools screen whose mode picks one of three actions: opening
 * the help tool for the current store, dismissing the activity's popup, or closing the screen.
 */
package app.store;

import android.view.View;
import android.widget.PopupWindow;

import app.common.util.AppHelpers;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

public final class StoreGrowthToolsClickListener implements View.OnClickListener {

    public final int mode;
    public final StoreGrowthToolsActivity activity;
    public StoreGrowthToolsClickListener(StoreGrowthToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        StoreGrowthToolsActivity outerThis = activity;
        switch (this.mode) {
            case 0: {
                StoreBrandContext storeInfo = outerThis.getStoreInfo();
                // Without loaded store info the click does nothing.
                if (storeInfo != null) {
                    AppHelpers.openGrowthTool(outerThis, storeInfo, "help");
                }
            }
            break;
            case 1: {
                PopupWindow popupWindow = outerThis.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    break;
                }
            }
            break;
            default: {
                // Any mode other than 0 and 1 finishes the activity.
                outerThis.finish();
            }
        }
    }
}
