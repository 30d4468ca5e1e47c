/*
 * Runnable that scrolls a ScrollView to vertical position y with x fixed at 0. Both mode branches
 * make the same scrollTo call, so mode does not change the result.
 */
package app.store;

import android.widget.ScrollView;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

public final class ScrollToRunnable implements Runnable {
    public final int mode;
    public final ScrollView scrollView;
    public final int y;

    /**
     * Arguments come in the order (view, y, mode), which differs from the field order.
     */
    public ScrollToRunnable(ScrollView scrollView, int i, int i2) {
        this.mode = i2;
        this.scrollView = scrollView;
        this.y = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.mode != 0) {
            this.scrollView.scrollTo(0, this.y);
        } else {
            ScrollView scrollView = this.scrollView;
            List list = StoreOwnerToolActivity.DEFAULT_ITEMS;
            scrollView.scrollTo(0, this.y);
        }
    }
}
