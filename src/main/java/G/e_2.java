package G;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Kotlin's use {} and joinTo helpers, handed on to the standard library. */
public final class e_2 {
    private e_2() {
    }

    /** Appends one element as joinTo does: through transform when given, else by its type. */
    public static void a(Appendable appendable, Object element, Function1 transform) {
        StringsKt.appendElement(appendable, element, transform);
    }

    /** Closes closeable after a use {} block; a close failure is added to cause as suppressed. */
    public static void e(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
