package z;

import java.util.Collection;

/** Identifies a camera by its ids. */
public final class o_2 {
    public final Collection a;
    public final Object b;

    public o_2(Collection ids, Object compatibilityId) {
        this.a = ids;
        this.b = compatibilityId;
    }
}
