package app.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty, read-only list. */
public final class EmptyCollection {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
