package collections;

import app.collections.CollectionSizeKt;

/** The collection size helper of app.collections.CollectionSizeKt, under the name some callers use. */
public final class Sizes extends CollectionSizeKt {
    private Sizes() {
    }
}
