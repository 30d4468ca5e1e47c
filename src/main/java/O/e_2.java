// Stands in for a library internal (TaskRunnable kind 23) that the app's screens never reach.
package O;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

public final class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    public Executor c;
    public Handler d;
    public int e;
    public final Map<N.m_2, Surface> h = new HashMap<>();
    public SurfaceTexture i_2;
    public SurfaceTexture j;
    public N.f_2 a_5;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
