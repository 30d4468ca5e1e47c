package o5;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * The shared empty map (Kotlin's EmptyMap).
 */
public final class s_2 extends AbstractMap implements Serializable, E5.a_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }

    @Override
    public final Set entrySet() {
        return t_2.a;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
