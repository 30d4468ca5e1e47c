package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

/** Merged one-argument callbacks of the store screens; kind picks the body. */
public final class ActionCallback implements C5.l_2 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 7: {
                // A content filter tab was picked: its key becomes the filter and the posts load again.
                StoreOwnerToolActivity activity = (StoreOwnerToolActivity) target;
                activity.contentFilter = (String) value;
                activity.loadContentPosts();
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
