/*
 * Gives the delayed feedback for an invalid account. Kind 0 is started on a worker thread: it
 * waits 300 ms, closes the loading dialog and posts kind 1 to the UI thread, where the
 * account-format toast is shown.
 */
package app.info.listeners;

import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;

public final class ChangeAccountRunnable implements Runnable {
    public final ChangeAccountActivity activity;
    public final int kind;

    public ChangeAccountRunnable(ChangeAccountActivity changeAccountActivity, int i) {
        this.kind = i;
        this.activity = changeAccountActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChangeAccountActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ChangeAccountActivity.DEFAULT_VALUE;
                try {
                    // An interrupted sleep is ignored, so the dialog is still dismissed and the
                    // toast still posted.
                    Thread.sleep(300L);
                } catch (Exception unused) {
                }
                activity.dismissLoadingDialog();
                activity.runOnUiThread(new ChangeAccountRunnable(activity, 1));
                return;
            default:
                activity.getClass();
                ToastUtil.showToast("账号格式不符合要求！");
                return;
        }
    }
}
