// Stands in for a library internal (TaskRunnable kind 14) that the app's screens never reach.
package F;

public final class r0_2 {
    public Object a;
}
