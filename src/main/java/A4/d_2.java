// Stands in for a library internal (TaskRunnable kind 18) that the app's screens never reach.
package A4;

public final class d_2 {
    public d_2(int kind, Object target) {
    }
}
