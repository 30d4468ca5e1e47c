package J;

/** The camera cannot run the requested combination. */
public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
