// Stands in for a library internal (state machine of TaskRunner kinds 15 and 16) that the app's screens never reach.
package state;

public final class StateController {
    public int state;

    public void stop(boolean abortInFlight) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void reopen() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
