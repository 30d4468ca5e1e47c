package F;

/** Tags attached to a capture; b is the empty set. */
public final class c1_2 {
    public static final c1_2 b = new c1_2();
}
