// Stands in for a library internal (emoji2 deferred load, TaskRunner kind 12) that the app's screens never reach.
package emoji;

public final class DeferredTask {
    public void process() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
