package D5;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that Kotlin code calls, handed on to kotlin.jvm.internal.Intrinsics.
 */
public final class k_2 {
    private k_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void d(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    public static void e(Object object, String paramName) {
        Intrinsics.checkNotNullParameter(object, paramName);
    }

    public static int f(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static String g(String message) {
        return message;
    }

    public static Throwable i(Throwable throwable, String className) {
        // Drops the frames up to the last one of className, as Intrinsics does for its own throws.
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int n = 0; n < stack.length; n++) {
            if (className.equals(stack[n].getClassName())) {
                last = n;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
