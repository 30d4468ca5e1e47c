// Stands in for a library internal (TaskRunnable kind 22) that the app's screens never reach.
package w0;

public interface a_2<T> {
    void a(T value);
}
