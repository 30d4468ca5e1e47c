package X;

import android.util.ArrayMap;

import java.util.HashSet;

/** Capture callbacks (b) and the executor each runs on (c). */
public final class c_2 {
    public final Object b = new HashSet();
    public final Object c = new ArrayMap();
}
