// Stands in for a library internal (entry released by TaskRunner kinds 26 and 28) that the app's screens never reach.
package processing;

public final class ResourceEntry {
    public void release() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
