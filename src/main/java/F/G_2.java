// Stands in for a library internal (TaskRunnable kind 11) that the app's screens never reach.
package F;

public interface G_2 {
    E_2 o();
}
