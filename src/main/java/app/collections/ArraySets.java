package app.collections;

/** The array helpers of ArrayUtils, under the name some callers use. */
public final class ArraySets extends ArrayUtils {
    private ArraySets() {
    }
}
