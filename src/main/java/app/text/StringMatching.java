package app.text;

/** StringsKt under the name LotteryCalc uses. */
public final class StringMatching extends StringsKt {
    private StringMatching() {
    }
}
