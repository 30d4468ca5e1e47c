package W4;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava's argument checks (ObjectHelper). */
public final class i {
    private i() {
    }

    /** Whether a and b are equal, two nulls included. */
    public static boolean a(Object a, Object b) {
        return ObjectHelper.equals(a, b);
    }

    /** object, or a NullPointerException with message when it is null. */
    public static Object b(Object object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
