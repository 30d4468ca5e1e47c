// Stands in for a library internal (TaskRunnable kind 13) that the app's screens never reach.
package F;

import java.util.Set;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class N_2 {
    public final Object a = new Object();
    public Set<G_2> c;
    public Object d;
    public CallbackToFutureAdapter.Completer<Void> e;
}
