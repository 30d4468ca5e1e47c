// Stands in for a library internal (TaskRunnable kind 15) that the app's screens never reach.
package X;

public interface d_2 {
    void a(Object value);
}
