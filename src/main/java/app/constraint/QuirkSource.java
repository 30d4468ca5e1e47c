// Stands in for a library internal (the interface d_2's library kinds implement) that the app's screens never reach.
package app.constraint;

public interface QuirkSource {
}
