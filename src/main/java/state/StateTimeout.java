// Stands in for a library internal (state timeout of TaskRunner kind 16) that the app's screens never reach.
package state;

public final class StateTimeout {
    public StateController controller;
}
