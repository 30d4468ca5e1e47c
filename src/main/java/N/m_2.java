// Stands in for a library internal (TaskRunnable kind 20) that the app's screens never reach.
package N;

import java.util.concurrent.Executor;

import android.view.Surface;

public interface m_2 {
    Surface d(Executor executor, androidx.core.util.Consumer<z.h> listener);
}
