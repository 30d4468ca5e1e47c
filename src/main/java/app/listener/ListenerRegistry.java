// Stands in for a library internal (WorkManager's constraint tracker) that the app's screens never reach.
package app.listener;

public interface ListenerRegistry {
}
