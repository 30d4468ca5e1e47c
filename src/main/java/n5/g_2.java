package n5;

import java.io.Serializable;

/**
 * A failed outcome holding its error (Kotlin's Result.Failure). Outcomes that are not a g_2
 * are the value itself.
 */
public final class g_2 implements Serializable {
    public final Throwable a;

    public g_2(Throwable a) {
        this.a = a;
    }

    @Override
    public final String toString() {
        return "Failure(" + a + ")";
    }
}
