package J;

/** Image info read from a capture result. */
public final class c_2 {
    public final R.i a;

    public c_2(R.i result) {
        this.a = result;
    }

    /** Timestamp of the capture. */
    public long d() {
        return a.c;
    }
}
