package app.common.util;

import io.reactivex.exceptions.Exceptions;

/** RxJava's check for errors that must not be caught (Exceptions.throwIfFatal). */
public final class l_2 {
    private l_2() {
    }

    /** Rethrows error when it is a VirtualMachineError, ThreadDeath or LinkageError. */
    public static void g0(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
