package app.task;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import app.base.BaseActivity;
import app.dialog2.DialogCallback;

/**
 * The storage-permission dialog's buttons (kind 15): confirm asks for the permission under request
 * code 1620, which BaseActivity.onRequestPermissionsResult handles; cancel drops the waiting callback.
 */
public final class StorageDialogCallback implements DialogCallback {
    public final BaseActivity owner;
    public final int kind;
    public final Activity activity;

    public StorageDialogCallback(BaseActivity owner, int kind, Activity activity) {
        this.owner = owner;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1620);
    }

    @Override
    public final void cancel() {
        owner.pendingPermissionCallback = null;
    }
}
