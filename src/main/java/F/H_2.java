// Stands in for a library internal (TaskRunnable kind 12) that the app's screens never reach.
package F;

public final class H_2 implements androidx.lifecycle.Observer<Object> {
    public H_2(int kind, A4.d_2 target) {
    }

    @Override
    public void onChanged(Object value) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
