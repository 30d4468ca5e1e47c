package app.store;

import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

public final class DelayedEditorFocusRunnable implements Runnable {
    public final StorePostEditorActivity activity;
    public final boolean flag;
    public final EditText field;

    public DelayedEditorFocusRunnable(StorePostEditorActivity activity, boolean flag, EditText field) {
        this.activity = activity;
        this.flag = flag;
        this.field = field;
    }

    @Override
    public final void run() {
        int i = StorePostEditorActivity.$stable;
        // The focused block is scrolled into view at once, and the StorePostEditorTask in mode 4 follows 480 ms
        // later.
        this.activity.scrollToFocusedBlock(this.flag);
        this.field.postDelayed(new StorePostEditorTask(this.activity, 4), 480L);
    }
}
