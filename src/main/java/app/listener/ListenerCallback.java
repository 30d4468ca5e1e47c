// Stands in for a library internal (WorkManager's battery-not-low tracker) that the app's screens never reach.
package app.listener;

public interface ListenerCallback {
}
