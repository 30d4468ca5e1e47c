package app.store;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.merchant.trend.UiActionTask;

import java.util.ArrayList;

/**
 * One Runnable for four deferred jobs. Kind, fixed by the constructor, decides how first, second
 * and third are cast. The no-argument form (kind 2) needs all three fields set before run.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public DeferredTask() {
        kind = 2;
    }

    public DeferredTask(I0.i owner, ArrayList list, I0.X_2 entry) {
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

    public DeferredTask(View view, app.insets.U_2 insets, o0.h store, ValueAnimator animator) {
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
                // Attachment is checked again because the view may detach between posting and
                // running. The callback runs only while attached and when the checker yields true.
                if (((FrameLayout) this.first).isAttachedToWindow() && (Boolean) ((ComponentFactory) this.second).getResult()) {
                    ((UiActionTask) third).getResult();
                }
                return;
            }
            case 1:
            {
                ArrayList list = (ArrayList) this.first;
                I0.X_2 entry = (I0.X_2) this.second;
                // Acts only if the entry is still listed, so a repeat run or an earlier removal
                // does nothing.
                if (list.contains(entry)) {
                    list.remove(entry);
                    ((I0.i) third).getClass();
                    ViewHelper.setVisibilityState(entry.c.F, entry.a);
                }
                return;
            }
            case 2:
            {
                // Runs the callable, ignoring any failure, and posts its result to the handler.
                Object result = null;
                try {
                    // A failing callable leaves result null, and null is still posted.
                    result = ((u0.d_2) this.first).call();
                } catch (Exception ignored) {}
                I.h task = new I.h((N.e_2) this.second, 19, result);
                ((Handler) third).post(task);
                return;
            }
            default:
            {
                o0.h store = (o0.h) this.second;
                // The store is applied to the view before the animator starts.
                app.insets.P_2.h((View) this.first, store);
                ((ValueAnimator) third).start();
            }
        }
    }
}
