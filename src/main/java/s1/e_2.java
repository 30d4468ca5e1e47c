package s1;

import java.util.LinkedHashSet;

/** Holds the current value e that listeners are told of. */
public final class e_2 {
    public Object e;
    public final Object c = new Object();
    public final LinkedHashSet<r1.a_2> d = new LinkedHashSet<>();

    /** Stops tracking once the last listener has gone; this stand-in tracks nothing. */
    public void d() {
    }
}
