// Stands in for a library internal (lifecycle 2.5's savedStateHandlesVM) that the app's screens never reach.
package androidx.lifecycle;

public final class S_2 {
    public static Object f(ViewModelStoreOwner owner) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
