package app.collections;

import java.util.Set;

import kotlin.collections.EmptySet;

/** Kotlin's shared empty set, under the name some callers use. */
public final class EmptySets {
    public static final Set EMPTY = EmptySet.INSTANCE;

    private EmptySets() {
    }
}
