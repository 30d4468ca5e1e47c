// Stands in for a library internal (pending request of TaskRunner kind 23) that the app's screens never reach.
package processing;

public final class PendingRequest {
    public boolean released;

    public void finish() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
