/*
 * Resumes saving the share image once a permission is granted. Both type values do the same thing:
 * clear StoreShareActivity's pendingSavePermission flag and then call saveShareImage.
 */
package app.store;

import app.base.PermissionCallback;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

public final class StoreShareCallback implements PermissionCallback {
    public final int type;
    public final StoreShareActivity activity;

    public StoreShareCallback(StoreShareActivity storeShareActivity, int i) {
        this.type = i;
        this.activity = storeShareActivity;
    }

    @Override // app.base.PermissionCallback
    public final void onGranted() {
        switch (this.type) {
            case 0:
                StoreShareActivity storeShareActivity = this.activity;
                // The flag is cleared before saveShareImage runs, so it is already false by the
                // time the save starts.
                storeShareActivity.pendingSavePermission = false;
                storeShareActivity.saveShareImage();
                return;
            default:
                // Identical to case 0, so type has no effect on behaviour here.
                StoreShareActivity shareActivity = this.activity;
                shareActivity.pendingSavePermission = false;
                shareActivity.saveShareImage();
                return;
        }
    }
}
