package F;

/** The attach state of one use case: e attached, f active. */
public final class e1_2 {
    public boolean e;
    public boolean f;
}
