// Stands in for a library internal (TaskRunnable kind 21) that the app's screens never reach.
package P;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i {
    public static void d(AtomicBoolean initialized, boolean expected) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public static void c(Thread glThread) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
