// Stands in for a library internal (DeferredTaskRunner kind 18) that the app's screens never reach.
package s;

import java.util.ArrayList;
import java.util.List;

public final class P_2 {
    public final Object a_5 = new Object();
    public final List<Object> b = new ArrayList<>();

    public void j(List<Object> batch) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
