package app.provider;

import android.view.View;

/** The views of a confirm dialog built on the common dialog layout (dialog_base). */
public final class ActionHandler {
    public final View root;
    public final View titleView;
    public final View messageView;
    public final View cancelView;
    public final View confirmView;

    public ActionHandler(View root, View titleView, View messageView, View cancelView, View confirmView) {
        this.root = root;
        this.titleView = titleView;
        this.messageView = messageView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
}
