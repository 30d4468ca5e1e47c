package app.store;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final D5.n_2 flag;
    public final View view;

    public OnceOnPreDrawListener(D5.n_2 flag, View view) {
        this.flag = flag;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (this.flag.a) {
            View view = this.view;
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        return this.flag.a;
    }
}
