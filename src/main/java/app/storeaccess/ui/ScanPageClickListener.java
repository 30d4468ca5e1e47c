/*
 * Handles taps on the store scan page by action. Action 0 closes the page, action 1 asks for the
 * camera permission again, and any other action toggles the torch.
 */
package app.storeaccess.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.camera.core.CameraInfo;
import androidx.core.app.ActivityCompat;
import androidx.camera.core.Camera;


import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

public final class ScanPageClickListener implements View.OnClickListener {
    public final int action;
    public final StoreScanActivity activity;

    public ScanPageClickListener(StoreScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StoreScanActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = StoreScanActivity.DEFAULT_STATE;
                activity.finish();
                return;
            }
            case 1: {
                int defaultState = StoreScanActivity.DEFAULT_STATE;
                // Request code 1825 matches the one ScanPermissionRunnable uses, so both
                // permission requests carry the same code.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1825);
                return;
            }
            default: {
                Camera cameraSource = activity.camera;
                // Toggle the torch only when the camera is bound and has a flash unit.
                if (cameraSource != null && cameraSource.getCameraInfo().hasFlashUnit()) {
                    // isPaused holds the torch state here. The XOR flips it and the new value is
                    // what enableTorch receives. The label then offers the opposite action, turn
                    // off while the torch is lit.
                    boolean torchOn = activity.isPaused ^= true;
                    cameraSource.getCameraControl().enableTorch(torchOn);
                    activity.getBinding().torchText.setText(activity.isPaused ? "关闭手电筒" : "打开手电筒");
                }
                return;
            }
        }
    }
}
