package collections;

import app.collections.MapUtils;

/** The map helpers of app.collections.MapUtils, under the name some callers use. */
public final class MapOps extends MapUtils {
    private MapOps() {
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
