/*
 * Clears an activity's reference to its popup once that popup is dismissed. type picks the
 * activity: 0 is StoreOwnerToolActivity, 1 is StorePostEditorActivity, and any other value is
 * TraditionalFootballActivity. activity must be of the matching class, or the cast in onDismiss
 * throws ClassCastException.
 */
package app.store;

import android.widget.PopupWindow;

import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final BaseActivity activity;
    public final PopupWindow popup;

    public PopupDismissListener(BaseActivity activity, PopupWindow popup, int type) {
        this.type = type;
        this.activity = activity;
        this.popup = popup;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                StoreOwnerToolActivity storeOwnerToolActivity = (StoreOwnerToolActivity) this.activity;
                // The identity check means dismissing an old popup does not clear a newer popup
                // that has already replaced it.
                if (storeOwnerToolActivity.historyPopup == this.popup) {
                    storeOwnerToolActivity.historyPopup = null;
                    // Bumping the id makes HistoryLoader drop any history response still in flight
                    // for this popup, because its captured sequence no longer matches.
                    storeOwnerToolActivity.historyRequestId++;
                    return;
                }
                return;
            case 1:
                StorePostEditorActivity storePostEditorActivity = (StorePostEditorActivity) this.activity;
                if (storePostEditorActivity.popupWindow == this.popup) {
                    storePostEditorActivity.popupWindow = null;
                    return;
                }
                return;
            default:
                TraditionalFootballActivity traditionalFootballActivity = (TraditionalFootballActivity) this.activity;
                if (traditionalFootballActivity.popupWindow == this.popup) {
                    traditionalFootballActivity.popupWindow = null;
                    return;
                }
                return;
        }
    }
}
