// Stands in for a library internal (CameraX's future timeout resolver) that the app's screens never reach.
package future;

import java.util.concurrent.Executor;

public final class TimeoutResolver {
    public TimeoutResolver(ListFuture future, Executor executor, long timeoutMillis) {
    }
}
