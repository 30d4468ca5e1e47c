package D5;

/** The owner named by function references to local functions; only its class literal is used. */
public final class j_2 {
    private j_2() {
    }
}
