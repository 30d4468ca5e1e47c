// Stands in for a library internal (emoji2 init callback holder, TaskRunner kind 11) that the app's screens never reach.
package emoji;

public final class CallbackHolder {
    public Object callback;
}
