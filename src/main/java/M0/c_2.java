package M0;

/** Extra arguments for creating a view model; the lifecycle version here takes none, so it is always empty. */
public final class c_2 {
    /** The empty extras. */
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
