// Stands in for a library internal (DeferredTaskRunner kind 8) that the app's screens never reach.
package b;

public final class j_2 {
    public static void b(j_2 reporter) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
