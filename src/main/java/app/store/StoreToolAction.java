/*
 * Small command object run through ResultSupplier: action 0 resets the audience, 1 opens the
 * edit-history sheet for the current post, and any other value goes back; every branch returns
 * Unit.
 */
package app.store;

import android.widget.PopupWindow;

import app.callbacks.ResultSupplier;
import app.network.RequestHelper;
import app.util.ReliabilityMonitor;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class StoreToolAction implements ResultSupplier {
    public final int action;
    public final StoreOwnerToolActivity activity;

    public StoreToolAction(int action, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.action = action;
        this.activity = storeOwnerToolActivity;
    }

    public final Object getResult() {
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                storeOwnerToolActivity.resetAudience();
                return unit;
            case 1:
                // With no post detail loaded nothing happens, not even the popup dismissal.
                OwnerPost merchantPost = storeOwnerToolActivity.postDetail;
                if (merchantPost != null) {
                    // The previous popup is dismissed first so only one sheet is open, and its
                    // field is then replaced by the new sheet.
                    PopupWindow popupWindow = storeOwnerToolActivity.filterPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // The incremented id is captured before the request starts and handed to
                    // HistoryLoader with the sheet and the shared string holder.
                    int requestId = ++storeOwnerToolActivity.historyRequestId;
                    Ref.ObjectRef objectRef = new Ref.ObjectRef();
                    objectRef.element = "";
                    PopupWindow showBottomSheet = ReliabilityMonitor.showBottomSheet(storeOwnerToolActivity, "修改记录", storeOwnerToolActivity.buildEmptyHint("正在读取修改记录"));
                    storeOwnerToolActivity.filterPopup = showBottomSheet;
                    showBottomSheet.setOnDismissListener(new PopupDismissListener(storeOwnerToolActivity, showBottomSheet, 0));
                    TreeMap treeMap = new TreeMap();
                    treeMap.put("id", merchantPost.id);
                    storeOwnerToolActivity.getViewModel();
                    // Posts the post id as the only body entry; observing with the activity as
                    // lifecycle owner ties delivery of the reply to the activity's lifecycle.
                    androidx.lifecycle.LiveData postRequest = RequestHelper.postRequest("/api/store/post/history", treeMap);
                    HistoryLoader historyLoader = new HistoryLoader(requestId, 0, objectRef, storeOwnerToolActivity, showBottomSheet);
                    postRequest.observe(storeOwnerToolActivity, new FunctionObserver(historyLoader, 6));
                }
                return unit;
            default:
                storeOwnerToolActivity.onBackPressed();
                return unit;
        }
    }
}
