package lang;

import kotlin.Unit;

/** Kotlin's Unit under the name the result handlers return. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
