// Stands in for a library internal (CameraX extensions' vendor version reader) that the app's screens never reach.
package app.image;

import future.FutureState;
import future.ListenerNode;
import future.WaiterNode;
import shape.DrawTarget;

public final class AudienceRow extends LotteryUtils {
    @Override
    public boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public void putNext(WaiterNode waiter, WaiterNode next) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public void putThread(WaiterNode waiter, Thread thread) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public void applyTo(DrawTarget drawTarget, float f, float f2) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public FunctionReference getVersion() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
