package t;

/** The camera service could not be reached. */
public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
