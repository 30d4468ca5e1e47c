package app.info;

import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

/**
 * Runs shortly after the profile tab resumes. Kind 0 (every resume but the first) redraws the
 * login header and reloads the unread count and the store entry; kind 1 (every resume) refreshes
 * the account info quietly, without the spinner.
 */
public final class DelayedAction implements Runnable {
    public final InfoFragment fragment;
    public final int kind;

    public DelayedAction(InfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InfoFragment fragment = this.fragment;
        if (this.kind == 0) {
            fragment.updateLoginUi();
            fragment.loadUnreadCount();
            fragment.loadStoreContext();
        } else {
            fragment.updateAccountInfo(false);
        }
    }
}
