// Stands in for a library internal (TaskRunnable kind 27) that the app's screens never reach.
package E;

public final class c_2 {
}
