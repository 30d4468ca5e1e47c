// Stands in for a library internal (CameraX's list future) that the app's screens never reach.
package future;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListFuture {
    public ListFuture(List<?> futures, boolean allMustSucceed, Executor executor) {
    }
}
