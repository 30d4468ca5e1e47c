// Stands in for a library internal (pending output of TaskRunner kind 27) that the app's screens never reach.
package output;

public final class PendingOutput {
    public boolean released;

    public void finish() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
