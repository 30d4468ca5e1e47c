package app.trends.adapter;

import C5.l_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The function reference String::trim. Java cannot extend Kotlin's FunctionReferenceImpl (a raw
 * Function) and implement Function1 too, so it is a plain function.
 */
public final class TrimFunction implements l_2 {
    /**
     * Single shared instance, used as the per-element mapping in LotteryPosters.selectGames.
     */
    public static final TrimFunction TRIM = new TrimFunction();

    private TrimFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Any non-String argument fails this cast with ClassCastException.
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return StringsKt.trim(p0).toString();
    }
}
