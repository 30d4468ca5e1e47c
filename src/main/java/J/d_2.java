// Stands in for a library internal (TaskRunnable kind 20) that the app's screens never reach.
package J;

public final class d_2 implements androidx.core.util.Consumer<z.h> {
    public d_2(Object processor, int kind, N.m_2 request) {
    }

    @Override
    public void accept(z.h event) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
