package z;

/** The still image capture use case. */
public class S_2 extends q0_2 {
    public S_2() {
        super(B.d_2.IMAGE_CAPTURE);
    }
}
