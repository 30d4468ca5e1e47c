package o5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Kotlin's list builders and overflow throws (CollectionsKt).
 */
public abstract class k_2 {
    /** listOf(elements) */
    public static List m0(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : r_2.a;
    }

    /** mutableListOf(elements) */
    public static ArrayList n0(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** shuffled(random) */
    public static List p0(Iterable items, Random random) {
        List list = j_2.X0(items);
        Collections.shuffle(list, random);
        return list;
    }

    /** throwCountOverflow */
    public static void q0() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** throwIndexOverflow */
    public static void r0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
