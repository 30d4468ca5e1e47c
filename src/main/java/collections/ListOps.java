package collections;

import app.collections.ListUtils;

/** The list helpers of app.collections.ListUtils, under the name some callers use. */
public final class ListOps extends ListUtils {
    private ListOps() {
    }
}
