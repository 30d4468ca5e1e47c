// Stands in for a library internal (TaskRunnable kind 28) that the app's screens never reach.
package Q0;

public final class d_2 {
    public Object b;
}
