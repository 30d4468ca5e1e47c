package app.base;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import app.dialog.DialogHolder2;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActivityRunnable(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BaseActivity object = activity;
        switch (i) {
            case 0:
                // initialized makes this run once; it is also skipped for a finishing or
                // destroyed activity.
                if (object.initialized || object.isFinishing() || object.isDestroyed()) {
                    return;
                }
                object.initialized = true;
                object.onBeforeInit();
                object.onAfterInit();
                return;
            default:
                // showLoadingTask is cleared even when nothing is shown, so a later show can be
                // scheduled.
                object.showLoadingTask = null;
                // The dialog is shown only at STARTED or later.
                if (object.isFinishing() || object.isDestroyed() || object.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
                    return;
                }
                DialogHolder2 holder = (DialogHolder2) object.loadingDialogLazy.getValue();
                Dialog dialog = holder.dialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
