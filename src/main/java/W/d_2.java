// Stands in for a library internal (DeferredTaskRunner kind 3) that the app's screens never reach.
package W;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public final Registry d = new Registry();
    public Set<a_2> h;

    public void f() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public static final class Registry {
        public final Object a = new Object();
        public final Map<a_2, b_2> b = new HashMap<>();

        public void j(b_2 entry) {
            throw new UnsupportedOperationException("library internal: not served");
        }
    }
}
