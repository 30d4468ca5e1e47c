// Stands in for a library internal (emoji2 init callback holder, TaskRunner kind 11) that the app's screens never reach.
package emoji;

public final class CallbackHolder {
    public Object callback;
    /** Whether the camera control is active; a request made while inactive waits in pending. */
    public boolean active;
    public boolean pending;
    /** The camera control that sends the session update. */
    public Object source;
    /** Where the update's listener runs. */
    public Object executor;
}
