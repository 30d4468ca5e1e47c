// Stands in for a library internal (WorkManager's constraint controller) that the app's screens never reach.
package app.constraint;

public interface Controller {
}
