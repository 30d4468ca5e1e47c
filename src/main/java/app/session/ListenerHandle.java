// Stands in for a library internal (a CameraX session entry with its close callbacks) that the app's screens never reach.
package app.session;

import app.constraint.Callback;

import java.util.List;

public final class ListenerHandle {
    public final Object lock = new Object();
    public List<Callback> callbacks;
    public Tracker tracker;
    public ListenerGroup group;

    public interface Tracker {
        void release();
    }
}
