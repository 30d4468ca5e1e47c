package app.insets;

import java.util.WeakHashMap;

/** The per-view map the insets code reads before it sets a listener. */
public final class J_2 {
    private J_2() {
    }

    public static final WeakHashMap a = new WeakHashMap();
}
