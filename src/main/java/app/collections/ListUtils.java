package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.callbacks.TransformFunction;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list and iterable helpers (CollectionsKt) under the names the callers use; some callers
 * still use the short names of the shrunk build (F0, G0, K0, R0).
 */
public class ListUtils {
    protected ListUtils() {
    }

    /**
     * joinToString with Kotlin's defaults: a null prefix or postfix is empty and a null transform
     * uses each element's text. The last argument is the default-mask of the generated call.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            TransformFunction transform, int mask) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append(separator == null ? ", " : separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(item));
            } else if (item == null || item instanceof CharSequence) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append(item);
            }
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            TransformFunction transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinList(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            TransformFunction transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String K0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            TransformFunction transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> distinct(Iterable<T> items) {
        return CollectionsKt.distinct(items);
    }

    public static List distinctValues(Iterable items) {
        return distinct(items);
    }

    public static List toDistinctList(Iterable items) {
        return distinct(items);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static List copyOf(Iterable items) {
        return toList(items);
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T elementOrNull(List<T> list, int index) {
        return getOrNull(list, index);
    }

    public static Object G0(List list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T first(Iterable<T> items) {
        return CollectionsKt.first(items);
    }

    public static Object F0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object firstElement(List list) {
        return firstOrNull(list);
    }

    public static <T> T last(List<T> list) {
        return CollectionsKt.last(list);
    }

    public static ArrayList plus(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    public static List plusElement(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static ArrayList minus(Iterable items, Iterable removed) {
        return new ArrayList(CollectionsKt.minus(items, removed));
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    public static <T extends Comparable> List<T> sorted(Iterable<T> items) {
        return CollectionsKt.sorted(items);
    }

    public static List sortedList(Iterable items) {
        return sorted(items);
    }

    public static List toSortedListCopy(Iterable items) {
        return sorted(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List R0(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    public static <T> List<T> take(Iterable<T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List takeFirst(Iterable items, int count) {
        return take(items, count);
    }

    public static List takeLast(List list, int count) {
        return CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> drop(Iterable<T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static List filterNotNull(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }

    public static List chunked(Iterable items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    public static List chunkedList(Iterable items, int size) {
        return chunked(items, size);
    }

    public static Comparable minOrNull(Iterable items) {
        Comparable min = null;
        for (Object item : items) {
            if (min == null || min.compareTo(item) > 0) {
                min = (Comparable) item;
            }
        }
        return min;
    }

    public static int indexOfElement(Iterable items, Object element) {
        return CollectionsKt.indexOf(items, element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
