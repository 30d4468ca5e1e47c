// Stands in for a library internal (DeferredTaskRunner kind 19) that the app's screens never reach.
package s;

public final class i0_2 {
    public void c(i0_2 request) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
