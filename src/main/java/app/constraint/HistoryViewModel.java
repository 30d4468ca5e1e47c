// Stands in for a library internal (WorkManager's constraint trackers) that the app's screens never reach.
package app.constraint;

import android.content.Context;
import app.listener.ListenerCallback;
import app.listener.ListenerRegistry;

public final class HistoryViewModel {
    public ListenerRegistry batteryRegistry;
    public ListenerCallback listenerHolder;
    public ListenerRegistry locationRegistry;
    public ListenerRegistry networkRegistry;
    public Context context;
}
