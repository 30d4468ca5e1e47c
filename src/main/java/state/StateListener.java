// Stands in for a library internal (state listener of TaskRunner kind 15) that the app's screens never reach.
package state;

public final class StateListener {
    public StateController controller;
}
