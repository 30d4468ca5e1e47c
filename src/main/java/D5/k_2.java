package D5;

import java.util.Arrays;

/**
 * What is left of the stand-in for kotlin.jvm.internal.Intrinsics: the stack-trace trimming that
 * Intrinsics keeps to itself (package-private sanitizeStackTrace), and the message it passes on.
 */
public final class k_2 {
    private k_2() {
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
}
