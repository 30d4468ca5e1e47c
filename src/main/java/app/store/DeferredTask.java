/*
 * Runnable whose constructor chooses a kind, and only kind 0 does any work. Kind 0 runs the
 * UiActionTask only if, when the posted task finally runs, the container is still attached to a
 * window and the ComponentFactory result is true. The view can be detached between posting and
 * running, so that check is made again at this point.
 */
package app.store;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.merchant.trend.UiActionTask;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final int kind;
    /**
     * What first, second and third hold depends on the kind; for kind 0 they are the container,
     * the checker and the callback.
     */
    public Object first;
    public Object second;
    public Object third;

    public DeferredTask() {
        kind = 2;
    }

    public DeferredTask(Object owner, ArrayList list, Object entry) {
        kind = 1;
        this.third = owner;
        this.first = list;
        this.second = entry;
    }

    public DeferredTask(FrameLayout container, ComponentFactory checker, UiActionTask callback) {
        kind = 0;
        this.first = container;
        this.second = checker;
        this.third = callback;
    }

    public DeferredTask(View view, Object insets, Object store, ValueAnimator animator) {
        kind = 3;
        this.first = view;
        this.second = store;
        this.third = animator;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                // The cast unboxes getResult, so a null or non-Boolean result throws here instead
                // of skipping the callback.
                if (((FrameLayout) this.first).isAttachedToWindow() && (Boolean) ((ComponentFactory) this.second).getResult()) {
                    ((UiActionTask) third).getResult();
                }
                return;
            }
            // Kinds 1 to 3 are library internals (fragment special effects, a font request's
            // callback, an insets animation) that no screen posts.
            case 1:
                throw new UnsupportedOperationException("fragment container changes are a library internal");
            case 2:
                throw new UnsupportedOperationException("font request callbacks are a library internal");
            default:
                throw new UnsupportedOperationException("window insets animations are a library internal");
        }
    }
}
