/*
 * Click listener for a store post on the store home screen. Every mode branch calls openPost with
 * the captured StorePost, so mode does not affect the outcome.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.List;

public final class StoreHomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a click opens the post this listener was built for even if the
     * list has changed since.
     */
    public final StorePost entry;
    public final int mode;
    public final StoreHomeActivity activity;

    public StoreHomeClickListener(StoreHomeActivity storeHomeActivity, StorePost storePost, int i) {
        this.mode = i;
        this.activity = storeHomeActivity;
        this.entry = storePost;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.mode != 0) {
            List list = StoreHomeActivity.DEFAULT_ITEMS;
            this.activity.openPost(this.entry);
        } else {
            List list2 = StoreHomeActivity.DEFAULT_ITEMS;
            this.activity.openPost(this.entry);
        }
    }
}
