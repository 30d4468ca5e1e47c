package app.collections;

/** The list builders of CollectionUtils, under the name some callers use. */
public final class CollectionsUtil extends CollectionUtils {
    private CollectionsUtil() {
    }
}
