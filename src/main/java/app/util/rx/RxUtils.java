/*
 * Holds static instances that are created once when the class loads, plus argument checks used
 * across the rx helpers.
 */
package app.util.rx;

import lambdas.ViewModelFactory;

import factories.FunctionFactory;

import app.alvalia.SortComparator;

public abstract class RxUtils {
    public static final ViewModelFactory factory6 = new ViewModelFactory(6);
    public static final FunctionFactory functionFactory = new FunctionFactory(1);
    public static final ViewModelFactory factory3 = new ViewModelFactory(3);
    public static final ViewModelFactory factory4 = new ViewModelFactory(4);
    public static final ViewModelFactory factory7 = new ViewModelFactory(7);
    public static final ViewModelFactory factory8 = new ViewModelFactory(8);
    public static final ViewModelFactory factory5 = new ViewModelFactory(5);
    /**
     * nullSupplier is DefaultSingletonSupplier kind 0, whose call() always returns null.
     */
    public static final DefaultSingletonSupplier nullSupplier = new DefaultSingletonSupplier(0);
    public static final SortComparator sortComparator = new SortComparator(1);
    public static final ViewModelFactory factory9 = new ViewModelFactory(9);

    /**
     * Null-safe equality: (null, null) gives true, (null, "a") gives false, and otherwise the
     * first argument's equals decides.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Zero and negative values fail; for example, (0, "count") throws "count > 0 required but it
     * was 0".
     */
    public static void requirePositiveInt(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }

    /**
     * Does the same as requirePositiveInt but for long values, so a value above the int range such
     * as 3000000000L passes.
     */
    public static void requirePositiveLong(long j, String str) {
        if (j <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + j);
        }
    }
}
