package D;

/** No combination of the features is supported; a is the one instance. */
public final class b_2 implements e_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public String toString() {
        return "Unsupported";
    }
}
