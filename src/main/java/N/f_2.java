// Stands in for a library internal (TaskRunnable kind 20) that the app's screens never reach.
package N;

import java.util.concurrent.atomic.AtomicBoolean;

import android.view.Surface;

public final class f_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public Thread c;
    public int m;
    public int n;
    public int o;

    public void g(Surface surface) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
