package o5;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Kotlin's array functions (ArraysKt) that the app calls.
 */
public abstract class i {
    /** toSet, in array order */
    public static Set Y(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    /** asList */
    public static List G(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** contains */
    public static boolean I(Object[] elements, Object element) {
        return Arrays.asList(elements).contains(element);
    }

    /** copyOfRange */
    public static byte[] O(int fromIndex, int toIndex, byte[] bytes) {
        if (toIndex > bytes.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + bytes.length + ").");
        }
        return Arrays.copyOfRange(bytes, fromIndex, toIndex);
    }

    /** joinToString("", transform) over bytes */
    public static String U(byte[] bytes, C5.l_2 transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((CharSequence) transform.invoke(Byte.valueOf(b)));
        }
        return sb.toString();
    }
}
