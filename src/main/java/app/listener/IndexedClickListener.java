package app.listener;

import android.view.View;
import android.widget.PopupWindow;

import app.callback.Callback;
import app.util.LoginState;
import app.util.PrefsStore;

/**
 * Rows of the image quality popup: index 0, 1 and 2 store 普通 (1), 高清 (2) or 超清 (4) as the
 * image scale and run the popup's extra callback; index 3 (close) only closes the popup.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private static final int[] LEVELS = {1, 2, 4};
    public final Callback popup;
    public final int index;

    public IndexedClickListener(Callback popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PopupWindow window = (PopupWindow) popup.root;
        if (window != null) {
            window.dismiss();
        }
        if (index < LEVELS.length) {
            PrefsStore.putInt(LEVELS[index], LoginState.imageQuality.key);
            if (popup.extra instanceof Runnable) {
                ((Runnable) popup.extra).run();
            }
        }
    }
}
