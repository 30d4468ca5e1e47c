package collections;

import app.collections.ArrayUtils;

/** The array helpers of app.collections.ArrayUtils, under the name some callers use. */
public final class ArrayOps extends ArrayUtils {
    private ArrayOps() {
    }
}
