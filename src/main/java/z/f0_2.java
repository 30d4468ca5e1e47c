package z;

/** The camera preview use case. */
public class f0_2 extends q0_2 {
    public f0_2() {
        super(B.d_2.PREVIEW);
    }

    // Stands in for a library internal (DeferredTaskRunner's last kind) that the screens never reach.
    public void o() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
