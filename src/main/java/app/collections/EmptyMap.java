package app.collections;

/** Kotlin's EmptyMap: the shared empty map UnitValue. */
public final class EmptyMap {
    public static final UnitValue INSTANCE = UnitValue.INSTANCE;

    private EmptyMap() {
    }
}
