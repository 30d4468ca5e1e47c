package o5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Kotlin's collection functions (CollectionsKt) that the app calls.
 */
public abstract class j_2 {
    private static ArrayList copy(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** chunked: lists of size elements, the last one may be shorter */
    public static ArrayList z0(Iterable items, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList chunks = new ArrayList();
        List chunk = null;
        for (Object item : items) {
            if (chunk == null || chunk.size() == size) {
                chunk = new ArrayList(size);
                chunks.add(chunk);
            }
            chunk.add(item);
        }
        return chunks;
    }

    /** distinct, in first-seen order */
    public static ArrayList A0(Iterable items) {
        return new ArrayList(a1(items));
    }

    /** drop the first n elements */
    public static ArrayList B0(Iterable items, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = copy(items);
        return new ArrayList(list.subList(Math.min(n, list.size()), list.size()));
    }

    /** first */
    public static Object E0(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** getOrNull */
    public static Object G0(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** indexOf */
    public static int H0(Iterable items, Object element) {
        if (items instanceof List) {
            return ((List) items).indexOf(element);
        }
        return copy(items).indexOf(element);
    }

    /**
     * joinToString; mask bits mark the arguments left at their defaults (1 separator ", ",
     * 2 prefix, 4 postfix, 32 transform).
     */
    public static String K0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            C5.l_2 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(item));
            } else if (item == null || item instanceof CharSequence) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append(item.toString());
            }
        }
        return sb.append(postfix).toString();
    }

    /** plus(elements) */
    public static ArrayList O0(Collection items, Iterable elements) {
        ArrayList list = new ArrayList(items);
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    /** plus(element) */
    public static ArrayList P0(Collection items, Object element) {
        ArrayList list = new ArrayList(items);
        list.add(element);
        return list;
    }

    /** sorted, natural order */
    public static ArrayList Q0(Iterable items) {
        ArrayList list = copy(items);
        Collections.sort(list);
        return list;
    }

    /** sortedWith */
    public static ArrayList R0(Iterable items, Comparator comparator) {
        ArrayList list = copy(items);
        Collections.sort(list, comparator);
        return list;
    }

    /** take the first n elements */
    public static ArrayList S0(Iterable items, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        Iterator it = items.iterator();
        while (list.size() < n && it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /** toList */
    public static ArrayList W0(Iterable items) {
        return copy(items);
    }

    /** toMutableList */
    public static ArrayList X0(Iterable items) {
        return copy(items);
    }

    /** toSet, in iteration order */
    public static Set a1(Iterable items) {
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
