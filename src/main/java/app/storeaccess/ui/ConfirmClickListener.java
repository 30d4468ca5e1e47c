/*
 * Handles taps on the store scan confirm page, chosen by action. Actions 0 and 1 both close the
 * page as cancelled, and any other action drives the confirm button. The button follows the
 * activity flags that ConfirmResponseHandler sets: it finishes on isVerified, repeats the status
 * lookup on hasError, or posts the confirmation when isLoading is set. The confirm reply goes to
 * ConfirmResponseHandler with action 1.
 */
package app.storeaccess.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import app.account.handler.LoginStateKt;
import app.network.RequestHelper;
import app.store.FunctionObserver;

import java.util.TreeMap;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final StoreScanConfirmActivity activity;

    public ConfirmClickListener(StoreScanConfirmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StoreScanConfirmActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                // Result code 0 is Activity.RESULT_CANCELED.
                activity.setResult(0);
                activity.finish();
                return;
            }
            case 1: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                activity.setResult(0);
                activity.finish();
                return;
            }
            default:
                if (activity.isVerified) {
                    // Result code -1 is Activity.RESULT_OK, returned once the session has been
                    // confirmed for this account.
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
                if (activity.hasError) {
                    activity.requestSessionStatus();
                    return;
                }
                if (activity.isLoading) {
                    AccountEntity.Companion.getClass();
                    // When the login check is false the tap does nothing and the button stays
                    // enabled.
                    if (LoginStateKt.syncLoginFlag()) {
                        // Clearing isLoading and disabling the button before the request means a
                        // second tap cannot post a second confirmation.
                        activity.isLoading = false;
                        activity.getBinding().confirmButton.setEnabled(false);
                        activity.getBinding().confirmButton.setText("正在确认");
                        activity.scheduleLoadingHide();
                        TreeMap treeMap = new TreeMap();
                        treeMap.put("token", (String) activity.sessionToken.getValue());
                        TreeMap treeMap2 = new TreeMap(treeMap);
                        activity.getViewModel().getClass();
                        // Both parameter maps carry only the session token taken from the
                        // activity.
                        LiveData liveData = RequestHelper.postWithSeparateParams("/api/store/access/session/confirm", treeMap, treeMap2);
                        ConfirmResponseHandler confirmResponseHandler = new ConfirmResponseHandler(activity, 1);
                        liveData.observe(activity, new FunctionObserver(confirmResponseHandler, 13));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
