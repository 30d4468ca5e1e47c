// Stands in for a library internal (TaskRunnable kind 21) that the app's screens never reach.
package N;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class b_2 implements androidx.core.util.Consumer<Object> {
    public b_2(d_2 processor, z.o0_2 request, SurfaceTexture texture, Surface surface) {
    }

    @Override
    public void accept(Object result) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
