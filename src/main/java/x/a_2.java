package x;

import java.util.HashMap;

/** The open streams of the cameras, guarded by the lock a; g counts them. */
public final class a_2 {
    public final Object a = new Object();
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public int g;
}
