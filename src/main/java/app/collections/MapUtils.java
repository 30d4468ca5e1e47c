package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import app.lang.Pair;

/** Kotlin's map builders (mapOf, linkedMapOf, toMap, plus ...) for the app's Pair. */
public class MapUtils {
    protected MapUtils() {
    }

    /** Kotlin's mapCapacity: a HashMap capacity that holds this many entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static LinkedHashMap linkedMapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap linkedMapOfPairs(Pair... pairs) {
        return linkedMapOf(pairs);
    }

    public static Map mapOf(Pair... pairs) {
        return linkedMapOf(pairs);
    }

    public static Map mapOfPairs(Pair... pairs) {
        return linkedMapOf(pairs);
    }

    public static Map mapOfAll(Pair... pairs) {
        return linkedMapOf(pairs);
    }

    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static Map plus(Map map, Pair pair) {
        if (map.isEmpty()) {
            return mapOf(pair);
        }
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.first, pair.second);
        return result;
    }

    /** The value for the key; a missing key throws NoSuchElementException. */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static Object getValueOrThrow(Map map, Object key) {
        return getValue(map, key);
    }
}
