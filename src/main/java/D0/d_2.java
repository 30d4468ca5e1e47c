/*
 * Holds a frame provider and shared per-instance state: a map, a list, two tagged helpers bound to
 * this object, a flag and a scale.
 */
package D0;

import B3.q0_2;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class d_2 {
    public static final ThreadLocal i = new ThreadLocal<>();
    public final q0_2 e;
    public q0_2 h;
    public final ArrayMap a = new ArrayMap(0);
    public final ArrayList b = new ArrayList<>();
    public final app.dispatch.TypedDelegate c = new app.dispatch.TypedDelegate(9, this);
    public final app.animation.dispatch.TaskRunner d = new app.animation.dispatch.TaskRunner(9, this);
    public boolean f = false;
    /**
     * Starts at 1.0 and is overwritten by b_2.onChanged whenever the animator duration scale
     * changes.
     */
    public float g = 1.0F;

    public d_2(q0_2 frameProvider) {
        this.e = frameProvider;
    }
}
