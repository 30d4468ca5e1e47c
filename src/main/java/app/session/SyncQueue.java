// Stands in for a library internal (CameraX's capture session) that the app's screens never reach.
package app.session;

public final class SyncQueue {
    public final Object lock = new Object();
    public Worker worker;
    public int state;

    public void finish() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public interface Worker {
        void stop();
    }
}
