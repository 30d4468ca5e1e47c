package n5;

/**
 * Lazy value whose initializer runs once, under a lock (Kotlin's SynchronizedLazyImpl).
 */
public final class j_2 implements c_2 {
    private static final Object UNSET = new Object();

    private C5.a_2 initializer;
    private volatile Object value = UNSET;

    public j_2(C5.a_2 initializer) {
        this.initializer = initializer;
    }

    public j_2(kotlin.jvm.functions.Function0 initializer) {
        this((C5.a_2) initializer::invoke);
    }

    @Override
    public final Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.a();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public final String toString() {
        return value != UNSET ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
