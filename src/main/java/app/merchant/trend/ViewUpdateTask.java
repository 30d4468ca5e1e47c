/*
 * Defers a View update to a() chosen by kind: kind 0 passes value to setVisibility, and any other
 * kind casts target to TextView and sets value as its text color.
 */
package app.merchant.trend;

import android.view.View;
import android.widget.TextView;
import kotlin.Unit;

public final class ViewUpdateTask implements C5.a_2 {

    public final View target;
    public final int value;
    public final int kind;

    public ViewUpdateTask(View target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object a() {
        if (kind == 0) {
            target.setVisibility(value);
            return Unit.INSTANCE;
        } else {
            ((TextView) target).setTextColor(value);
            return Unit.INSTANCE;
        }
    }
}
