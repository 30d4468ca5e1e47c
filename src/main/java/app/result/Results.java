package app.result;

/** The Result helpers of ResultKt, under the name some callers use. */
public final class Results extends ResultKt {
    private Results() {
    }
}
