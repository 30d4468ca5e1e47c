package app.result;

/** ResultKt under the name LotteryCalc uses. */
public final class ResultHelper extends ResultKt {
    private ResultHelper() {
    }
}
