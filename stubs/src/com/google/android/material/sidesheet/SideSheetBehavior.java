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

    /** The sheet view (Material's viewRef). */
    public java.lang.ref.WeakReference<V> p;

    /** Material's startSettling(child, state, isReleasingView). */
    public void t(android.view.View child, int state, boolean isReleasingView) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
