/*
 * Handles the update page's clicks: kind 0 (the back arrow) finishes the activity, and any other
 * kind runs checkForUpdate with argument 3.
 */
package app.update;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final AppUpdateActivity activity;

    public UpdateClickListener(AppUpdateActivity appUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = appUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUpdateActivity appUpdateActivity = this.activity;
        switch (this.kind) {
            case 0:
                int requestCode = AppUpdateActivity.REQUEST_CODE;
                appUpdateActivity.finish();
                return;
            default:
                int checkRequestCode = AppUpdateActivity.REQUEST_CODE;
                // The cast requires actionView's value to be an UpdateManager.
                UpdateManager.checkForUpdate((UpdateManager) appUpdateActivity.actionView.getValue(), 3);
                return;
        }
    }
}
