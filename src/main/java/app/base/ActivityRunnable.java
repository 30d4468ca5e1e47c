package app.base;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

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
                // onContentReady makes this run once; it is also skipped for a finishing or
                // destroyed activity.
                if (object.onContentReady || object.isFinishing() || object.isDestroyed()) {
                    return;
                }
                object.onContentReady = true;
                object.onFirstVisible();
                object.onVisible();
                return;
            default:
                // pendingShow is cleared even when nothing is shown, so a later show can be
                // scheduled.
                object.pendingShow = null;
                // The dialog is shown only at STARTED or later.
                if (object.isFinishing() || object.isDestroyed() || object.d.d.compareTo(Lifecycle.State.STARTED) < 0) {
                    return;
                }
                F4.f_2 lazyValue = (F4.f_2) object.dialogHolder.getValue();
                Dialog dialog = lazyValue.a;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
