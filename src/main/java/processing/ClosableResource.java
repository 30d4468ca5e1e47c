// Stands in for a library internal (resource closed by TaskRunner kind 24) that the app's screens never reach.
package processing;

public final class ClosableResource {
    public void close() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
