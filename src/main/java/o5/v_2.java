package o5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (MapsKt) that the app calls.
 */
public abstract class v_2 {
    /** linkedMapOf(pairs) */
    public static LinkedHashMap S(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** mapOf(pair) */
    public static Map U(Pair pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** mapOf(pairs) */
    public static Map V(Pair... pairs) {
        if (pairs.length == 0) {
            return MapsKt.emptyMap();
        }
        return S(pairs);
    }

    /** plus(pair): a new map with pair put last */
    public static Map W(Map map, Pair pair) {
        if (map.isEmpty()) {
            return U(pair);
        }
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }
}
