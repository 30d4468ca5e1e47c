package app.check;

/** Kotlin's Intrinsics.areEqual under the name the football entities use. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
