package o5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (MapsKt) that the app calls.
 */
public abstract class v_2 {
    /** linkedMapOf(pairs) */
    public static LinkedHashMap S(n5.f_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (n5.f_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** mapOf(pair) */
    public static Map U(n5.f_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }

    /** mapOf(pairs) */
    public static Map V(n5.f_2... pairs) {
        if (pairs.length == 0) {
            return MapsKt.emptyMap();
        }
        return S(pairs);
    }

    /** plus(pair): a new map with pair put last */
    public static Map W(Map map, n5.f_2 pair) {
        if (map.isEmpty()) {
            return U(pair);
        }
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.a, pair.b);
        return result;
    }
}
