package l5;

import f5.k_2;

/**
 * Holds one shared f5.k_2 instance, created once at class initialization.
 */
public abstract class c_2 {
    public static final k_2 a = new k_2();
}
