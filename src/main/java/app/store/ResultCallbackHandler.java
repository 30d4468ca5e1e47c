/*
 * Adapts a TransformFunction callback by kind: kinds 0 and 1 forward the received DataBean to the
 * callback unchanged, while other kinds treat the input as an Integer id and post a
 * DeferredActionRunnable built from it to the main thread. Every kind returns Unit.INSTANCE.
 */
package app.store;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.TransformFunction;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import java.util.List;

import kotlin.Unit;

public final class ResultCallbackHandler implements TransformFunction {
    public final TransformFunction callback;
    public final int kind;

    public ResultCallbackHandler(TransformFunction transformFunction, int n) {
        this.kind = n;
        this.callback = transformFunction;

    }

    @Override
    public final Object invoke(Object object) {
        Unit unit;

        switch (this.kind) {
            case 0: {
                unit = Unit.INSTANCE;
                DataBean data = (DataBean) object;
                List defaultKeys = StoreOwnerToolActivity.defaultFeatureKeys;
                this.callback.invoke(data);
                break;
            }
            case 1: {
                unit = Unit.INSTANCE;
                DataBean succeeded = (DataBean) object;
                int requestCode = StorePostEditorActivity.$stable;
                this.callback.invoke(succeeded);
                break;
            }
            default: {
                unit = Unit.INSTANCE;
                TransformFunction callback = this.callback;
                // Unboxing needs a non-null Integer; a null input throws NullPointerException here
                // even when callback is null.
                int messageId = (Integer) object;
                if (callback != null) {
                    // Posting to the main looper runs the action later on the UI thread, whichever
                    // thread called invoke; with a null callback nothing is posted.
                    Handler handler = new Handler(Looper.getMainLooper());

                    DeferredActionRunnable anchorOffsetTask = new DeferredActionRunnable(messageId, 10, callback);
                    handler.post(anchorOffsetTask);
                }
            }
        }
        return unit;
    }
}
