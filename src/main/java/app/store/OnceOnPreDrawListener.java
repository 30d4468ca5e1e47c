/*
 * Holds back drawing of a view until a shared flag turns true, then removes itself so that later
 * frames draw freely.
 */
package app.store;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final View view;

    public OnceOnPreDrawListener(kotlin.jvm.internal.Ref.BooleanRef flag, View view) {
        this.flag = flag;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (this.flag.element) {
            View view = this.view;
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        // Returning false cancels the current frame, so the view does not draw while the flag is
        // false.
        return this.flag.element;
    }
}
