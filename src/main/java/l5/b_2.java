package l5;

import f5.j_2;

/**
 * Holds one shared f5.j_2 instance, created once at class initialization.
 */
public abstract class b_2 {
    public static final j_2 a = new j_2();
}
