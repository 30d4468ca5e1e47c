// Stands in for a library internal (DeferredTaskRunner kind 3) that the app's screens never reach.
package W;

public final class a_2 {
}
