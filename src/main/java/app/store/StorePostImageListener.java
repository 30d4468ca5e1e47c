/*
 * Glide listener for a draft block image in the store post editor: once the image is ready it
 * schedules a follow-up task for that block, and load failures pass through untouched.
 */
package app.store;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

public final class StorePostImageListener implements com.bumptech.glide.request.RequestListener {

    public final StorePostEditorActivity activity;
    public final DraftBlock   holder;

    public StorePostImageListener(StorePostEditorActivity activity, DraftBlock holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Runs the follow-up for this block shortly after its image is ready
        this.activity.getBinding().editorContent.postDelayed(new TaskRunnable(this.activity, 3, holder), 220L);
        // Returning false lets Glide deliver the image to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false keeps Glide's normal failure handling.
        return false;
    }

}
