package z;

import java.util.concurrent.Executor;

import android.util.Size;
import android.view.Surface;

/** A configuration of a use case. */
public class o0_2 {
    /** The resolution asked for (TaskRunnable kinds 21, 23). */
    public Size b;
    /** Whether the request is for the secondary stream (TaskRunnable kind 23). */
    public boolean e;

    public void a(Surface surface, Executor executor, androidx.core.util.Consumer<?> resultListener) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void b(Executor executor, app.store.TransformationListener listener) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
