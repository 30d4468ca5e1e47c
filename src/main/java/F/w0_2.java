// Stands in for a library internal (TaskRunnable kind 14) that the app's screens never reach.
package F;

public interface w0_2 {
    void a(Object value);
}
