package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.charrange.IntRange;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders and index helpers (CollectionsKt, ArraysKt) under the callers' names. */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static List arrayToList(Object... items) {
        return listOf(items);
    }

    public static List m0(Object... items) {
        return listOf(items);
    }

    public static ArrayList asList(Object... items) {
        return arrayListOf(items);
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static ArrayList arrayListOf(Object... items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static List listOfNotNull(Object... items) {
        return CollectionsKt.listOfNotNull(items);
    }

    public static IntRange indices(Collection items) {
        return new IntRange(0, items.size() - 1, 1);
    }

    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List drop(Iterable items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
