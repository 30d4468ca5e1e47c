package failures;

import app.result.ResultKt;

/** Makes the failure value of a Kotlin Result. */
public final class FailureFactory extends ResultKt {
    private FailureFactory() {
    }

    public static Object create(Throwable exception) {
        return createFailure(exception);
    }
}
