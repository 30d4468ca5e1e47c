/*
 * Forwards each click to the PostActionListener's onAction, whatever view was clicked.
 */
package app.store;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final PostActionListener listener;

    public ActionClickListener4(PostActionListener fragment, int type) {
        this.type = type;
        this.listener = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same onAction call, so every type value gives the same result.
        switch (this.type) {
            case 0:
                this.listener.onAction();
                return;
            default:
                this.listener.onAction();
                return;
        }
    }
}
