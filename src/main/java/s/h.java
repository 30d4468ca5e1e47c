package s;

import java.util.HashSet;

/** The capture result listeners (s.i) of a session. */
public final class h {
    public final Object b = new HashSet();
}
