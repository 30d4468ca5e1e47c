// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of the bound camera: the torch state is only kept. */
public final class CameraControl {
    public volatile boolean torchOn;

    public ListenableFuture<Void> enableTorch(boolean torch) {
        torchOn = torch;
        ResolvableFuture<Void> done = ResolvableFuture.create();
        done.set(null);
        return done;
    }
}
