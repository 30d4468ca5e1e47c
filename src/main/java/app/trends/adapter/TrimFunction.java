package app.trends.adapter;

import C5.l_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import D5.k_2;

public final class TrimFunction extends FunctionReferenceImpl implements l_2 {
    /**
     * Single shared instance, used as the per-element mapping in LotteryPosters.selectGames.
     */
    public static final TrimFunction TRIM = new TrimFunction(1, L5.i.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any non-String argument fails this cast with ClassCastException.
        String p0 = (String) obj;
        k_2.e(p0, "p0");
        return L5.i.K0(p0).toString();
    }
}
