package app.lang;

import app.result.ResultKt;

/** The Result helpers of app.result.ResultKt, under the name some callers use. */
public final class Result extends ResultKt {
    private Result() {
    }
}
