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
}
