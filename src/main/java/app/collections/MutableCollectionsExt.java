package app.collections;

import java.util.Collection;

/** Kotlin's MutableCollection.addAll(Iterable). */
public final class MutableCollectionsExt {
    private MutableCollectionsExt() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return ListUtil.addAll(target, items);
    }
}
