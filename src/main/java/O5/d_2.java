// Stands in for a library internal (TaskRunnable kind 25) that the app's screens never reach.
package O5;

public final class d_2 {
}
