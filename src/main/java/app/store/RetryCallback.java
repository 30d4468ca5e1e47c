package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;

/** Answer of the auto-draw retry request: handled like AutoDrawCallback of the same type. */
public final class RetryCallback implements C5.l_2 {
    public final AutoDrawCallback callback;

    public RetryCallback(StoreAutoDrawPostActivity activity, String token, int requestId, int type) {
        this.callback = new AutoDrawCallback(activity, token, requestId, type);
    }

    @Override
    public final Object invoke(Object value) {
        return callback.invoke(value);
    }
}
