package J;

/** Use case helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Whether useCase records video. */
    public static boolean B(z.q0_2 useCase) {
        return useCase != null && useCase.a == B.d_2.VIDEO_CAPTURE;
    }
}
