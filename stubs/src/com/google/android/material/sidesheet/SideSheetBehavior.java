// Stands in for a library internal (DeferredTaskRunner kind 21) that the app's screens never reach.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public Settler i;
    public int h;

    public void r(int state) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public static final class Settler {
        public boolean f() {
            throw new UnsupportedOperationException("library internal: not served");
        }
    }
}
