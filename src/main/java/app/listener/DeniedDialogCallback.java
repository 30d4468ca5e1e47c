package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog2.DialogCallback;

/**
 * The permission-denied dialog's buttons (kind 18): confirm opens the app's system settings page,
 * where the permission can be granted; cancel only closes the dialog.
 */
public final class DeniedDialogCallback implements DialogCallback {
    public final int kind;
    public final Activity activity;

    public DeniedDialogCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public final void cancel() {
    }
}
