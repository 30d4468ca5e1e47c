package h5;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava's error bookkeeping (ExceptionHelper). */
public final class f_2 {
    private f_2() {
    }

    /** Adds error to the errors in field; false once the field is terminated. */
    public static boolean a(AtomicReference field, Throwable error) {
        return ExceptionHelper.addThrowable(field, error);
    }

    /** Takes the errors out of field and marks it terminated. */
    public static Throwable b(AtomicReference field) {
        return ExceptionHelper.terminate(field);
    }

    /** error as an unchecked exception: rethrown when it is an Error, wrapped when checked. */
    public static RuntimeException d(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
