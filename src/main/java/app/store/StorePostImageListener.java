package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

public final class StorePostImageListener implements V1.g_2 {

    public final StorePostEditorActivity activity;
    public final DraftBlock   holder;

    public StorePostImageListener(StorePostEditorActivity activity, DraftBlock holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void d(Object resource, int dataSource, Object model) {
        // Runs the follow-up for this block shortly after its image is ready
        this.activity.getBinding().editorContent.postDelayed(new TaskRunnable(this.activity, 3, holder), 220L);
    }

    @Override
    public final void m(F1.y_2 exception, W1.h target) {
    }

}
