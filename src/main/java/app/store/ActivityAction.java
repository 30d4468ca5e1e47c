package app.store;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

/** An action on a screen picked by kind. Kind 2 saves the optimization plan image of one line (or all). */
public final class ActivityAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ActivityAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((AlvaLiaOptimizationActivity) target).savePlanImage((Integer) arg);
    }
}
