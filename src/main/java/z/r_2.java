package z;

/** The camera could not be set up. */
public final class r_2 extends Exception {
    public r_2(Throwable cause) {
        super(cause);
    }
}
