/*
 * Delays a fragment's first initialization in two steps, with the kind chosen by constructor
 * argument order: a view-first task reposts a fragment-first task on the same view after 96 ms.
 * The second task calls onBeforeInit and then onAfterInit, but only if that view is still the
 * fragment's rootView, the fragment is added, and viewCreated is still false.
 */
package app.base;

import android.view.View;

import com.nortaza.caizhantong.base.BaseFragment;

// Kind 0 posts kind 1 after a short delay; kind 1 runs the fragment's deferred init once.
public final class DelayedShowTask implements Runnable {
    public final int kind;
    public final View view;
    public final BaseFragment fragment;

    public DelayedShowTask(View view, BaseFragment baseFragment) {
        this.kind = 0;
        this.view = view;
        this.fragment = baseFragment;
    }

    public DelayedShowTask(BaseFragment baseFragment, View view) {
        this.kind = 1;
        this.fragment = baseFragment;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.postDelayed(new DelayedShowTask(this.fragment, this.view), 96L);
                return;
            default:
                // The rootView check stops a task queued for a view that has since been replaced.
                // Setting viewCreated before the calls turns any later duplicate task into a
                // no-op.
                if (this.fragment.rootView == this.view && this.fragment.isAdded() && !this.fragment.viewCreated) {
                    this.fragment.viewCreated = true;
                    this.fragment.onBeforeInit();
                    this.fragment.onAfterInit();
                    return;
                }
                return;
        }
    }
}
