package outcome;

import app.result.ResultKt;

/** The Result helpers of app.result.ResultKt, under the name some callers use. */
public final class Outcomes extends ResultKt {
    private Outcomes() {
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
