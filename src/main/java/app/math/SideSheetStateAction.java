/*
 * Applies a fixed target state to a SideSheetBehavior when performStateChange is called, rejecting
 * two states and returning true on every path that does not throw.
 */
package app.math;

import app.accessibility.StateAction;
import app.store.DeferredActionRunnable;
import app.text.TextAppender;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateAction implements StateAction {
    public final int state;

    public final SideSheetBehavior behavior;

    public SideSheetStateAction(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean performStateChange(View view) {
        int i = SideSheetBehavior.w;
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        // States 1 and 2 throw IllegalArgumentException, whose message names them STATE_DRAGGING
        // or STATE_SETTLING.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(TextAppender.appendTail(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = behavior.p;
        // When behavior.p holds a live referent, the change goes through a DeferredActionRunnable
        // that is either posted to that view or run at once; a missing or cleared reference sends
        // the state straight to behavior.r.
        if (viewRef != null && viewRef.get() != null) {
            View child = (View) behavior.p.get();
            DeferredActionRunnable action = new DeferredActionRunnable(state, 15, behavior);
            ViewParent parent = child.getParent();
            // A layout is pending: run the change after it.
            if (parent != null && parent.isLayoutRequested() && child.isAttachedToWindow()) {
                child.post(action);
                return true;
            }
            action.run();
            return true;
        }
        behavior.r(state);
        return true;
    }
}
