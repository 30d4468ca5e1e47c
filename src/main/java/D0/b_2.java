/*
 * Listens for animator duration-scale changes and stores each new value in field g of the d_2 held
 * in the owner's field c.
 */
package D0;

import B3.q0_2;

import android.animation.ValueAnimator;

public final class b_2 implements ValueAnimator.DurationScaleChangeListener {
    public final q0_2 a;

    public b_2(q0_2 owner) {
        this.a = owner;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float value) {
        ((d_2) this.a.c).g = value;
    }
}
