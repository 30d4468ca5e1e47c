// Stands in for a library internal (TaskRunnable kind 23) that the app's screens never reach.
package O;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class d_2 implements androidx.core.util.Consumer<Object> {
    public d_2(e_2 processor, SurfaceTexture texture, Surface surface) {
    }

    @Override
    public void accept(Object result) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
