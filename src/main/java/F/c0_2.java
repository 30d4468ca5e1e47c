// Stands in for a library internal (DeferredTaskRunner kind 4) that the app's screens never reach.
package F;

public final class c0_2 {
    public void b() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
