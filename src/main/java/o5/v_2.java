package o5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (MapsKt) that the app calls.
 */
public abstract class v_2 {
    /** getValue: the value, or NoSuchElementException for a missing key */
    public static Object R(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** linkedMapOf(pairs) */
    public static LinkedHashMap S(n5.f_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(T(pairs.length));
        for (n5.f_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** mapCapacity */
    public static int T(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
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

    /** toMutableMap */
    public static LinkedHashMap Y(Map map) {
        return new LinkedHashMap(map);
    }
}
