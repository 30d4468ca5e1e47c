// Stands in for a library internal (action run by TaskRunner kind 25) that the app's screens never reach.
package constraint;

public final class DeferredAction {
    public void execute() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
