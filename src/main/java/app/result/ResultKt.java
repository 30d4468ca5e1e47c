package app.result;

import kotlin.Result;

/**
 * Kotlin's Result as the generated code holds it: a value, or a Result.Failure holding the
 * exception. Results, Outcomes, FailureFactory and Crypto give the same helpers under other names.
 */
public class ResultKt {
    protected ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The exception of a failure, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable getFailure(Object result) {
        return exceptionOrNull(result);
    }
}
