package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.callbacks.TransformFunction;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Kotlin's array helpers (ArraysKt, SetsKt) under the names the callers use. */
public class ArrayUtils {
    protected ArrayUtils() {
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }

    public static Set setOf(Object... items) {
        return SetsKt.setOf(items);
    }

    public static Set collectionOf(Object... items) {
        return setOf(items);
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static Collection toCollection(Object[] items, Collection target) {
        return ArraysKt.toCollection(items, target);
    }

    public static Integer firstOrNull(int[] items) {
        return ArraysKt.firstOrNull(items);
    }

    public static int[] toIntArray(Integer[] items) {
        return ArraysKt.toIntArray(items);
    }

    public static int[] toPrimitiveArray(Integer[] items) {
        return toIntArray(items);
    }

    /** Joins the bytes with no separator, each written by the transform (a hex digest). */
    public static String joinToString(byte[] bytes, TransformFunction transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((CharSequence) transform.invoke(Byte.valueOf(b)));
        }
        return sb.toString();
    }
}
