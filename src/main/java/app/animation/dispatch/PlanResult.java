package app.animation.dispatch;

import android.view.View;

/** Holds the view whose alpha AnimatorUpdateDispatcher kind 0 animates. */
public class PlanResult {
    public View view;
}
