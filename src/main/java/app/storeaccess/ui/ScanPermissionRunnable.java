/*
 * Runs steps for the store scan page by action. Action 0 starts the camera when the permission is
 * held; otherwise it shows the permission panel and requests the permission. Any other action
 * resets the tip text and the analyzer's processing flag.
 */
package app.storeaccess.ui;

import androidx.core.app.ActivityCompat;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

public final class ScanPermissionRunnable implements Runnable {
    public final int action;
    public final StoreScanActivity activity;

    public ScanPermissionRunnable(StoreScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StoreScanActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = StoreScanActivity.DEFAULT_STATE;
                // 0 is PackageManager.PERMISSION_GRANTED. Visibility 8 is View.GONE and 0 is
                // View.VISIBLE.
                if (ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.getBinding().permissionView.setVisibility(8);
                    activity.startCamera();
                } else {
                    activity.getBinding().permissionView.setVisibility(0);
                    // The request uses code 1825, the same code as action 1 of
                    // ScanPageClickListener.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1825);
                }
                return;
            }
            default: {
                int defaultState = StoreScanActivity.DEFAULT_STATE;
                activity.getBinding().tipText.setText("将店铺电脑上的登录二维码放入框内");
                // Clearing processing together with resetting the tip returns the page to waiting
                // for a code.
                activity.qrAnalyzer.processing = false;
                return;
            }
        }
    }
}
