// Stands in for a library internal (CameraX's QuirkSettingsHolder) that the app's screens never reach.
package app.constraint;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class StoreInfo {
    public static final StoreInfo instance = new StoreInfo();

    public final StateObservable stateObservable = new StateObservable();

    public static final class StateObservable {
        public Future<Object> fetch() {
            return CompletableFuture.completedFuture(new QuirkSettings());
        }
    }

    /** Observers of the settings (CameraX's QuirkSettingsHolder.observe). */
    public final Registry registry = new Registry();

    public final class Registry {
        /** The observer gets the current settings on executor. */
        public void register(java.util.concurrent.Executor executor, LazyInitializer observer) {
            executor.execute(() -> {
                try {
                    observer.onNewData(stateObservable.fetch().get());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
