/*
 * Waits for root to be attached to a window, then unregisters itself and posts a DeferredTask on
 * container. That task checks attachment and the ComponentFactory result again before it runs the
 * UiActionTask. Detach events are ignored.
 */
package app.store;

import android.view.View;
import android.widget.FrameLayout;

import app.merchant.trend.UiActionTask;

public final class AttachPostListener implements View.OnAttachStateChangeListener {
    public final FrameLayout root;
    public final FrameLayout container;
    public final ComponentFactory checker;
    public final UiActionTask callback;

    public AttachPostListener(FrameLayout root, FrameLayout container, ComponentFactory checker, UiActionTask callback) {
        this.root = root;
        this.container = container;
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first means the task is posted only once per registration, even if
        // root is attached again later.
        root.removeOnAttachStateChangeListener(this);
        ComponentFactory checker = this.checker;
        UiActionTask callback = this.callback;
        FrameLayout container = this.container;
        container.post(new DeferredTask(container, checker, callback));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {}
}
