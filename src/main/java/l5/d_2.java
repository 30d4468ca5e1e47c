package l5;

import f5.s_2;

/**
 * Holds one shared f5.s_2 instance, created once at class initialization.
 */
public abstract class d_2 {
    public static final s_2 a = new s_2();
}
