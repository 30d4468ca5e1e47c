package z;

/** The camera preview use case. */
public class f0_2 extends q0_2 {
    public f0_2() {
        super(B.d_2.PREVIEW);
    }
}
