// Stands in for a library internal (TaskRunnable kind 25) that the app's screens never reach.
package N5;

public final class g_2 {
    public void B(O5.d_2 value) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
