// Stands in for a library internal (TaskRunnable kind 20) that the app's screens never reach.
package N;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

public final class d_2 implements SurfaceTexture.OnFrameAvailableListener {
    public Executor c;
    public Handler d;
    public final Map<m_2, Surface> h = new HashMap<>();
    public int i_2;
    public f_2 a_5;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
