package animation;

import android.util.Property;
import android.view.Choreographer;

import java.util.ArrayList;

import B3.q0_2;

import D0.d_2;
import D0.h;

/** A value that a spring moves towards its final position, one frame at a time. */
public final class SpringAnimation {
    public Object target;
    public Property property;
    public float value;
    public float velocity;
    public long lastFrameTime;
    public boolean running;
    public boolean endRequested;
    public float pendingPosition = Float.MAX_VALUE;
    public h spring;
    public final ArrayList endListeners = new ArrayList();

    /** This thread's animation handler, made on first use with the thread's Choreographer. */
    public static d_2 getAnimationHandler() {
        d_2 handler = (d_2) d_2.i.get();
        if (handler == null) {
            handler = new d_2(new q0_2(Choreographer.getInstance()));
            d_2.i.set(handler);
        }
        return handler;
    }

    /** Writes value to the animated property of the target. */
    public void setAnimationValue(float value) {
        property.set(target, value);
    }
}
