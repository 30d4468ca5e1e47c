package l5;

import W4.g_2;

import f5.w_2;

import m1.B_2;

/**
 * Built once, in textual order. The two calls whose results are not kept still run during
 * initialization.
 */
public abstract class e_2 {
    public static final Q4.w_2 a;
    public static final Q4.w_2 b;
    public static final w_2 c;

    static {
        B_2.b(new g_2(4));
        a = B_2.b(new g_2(1));
        b = B_2.b(new g_2(2));
        c = w_2.c;
        B_2.b(new g_2(3));
    }
}
