package I0;

/** Holds f, the registration that is released when its owner is disposed. */
public class v_2 {
    public Registration f;

    /** A registration that L releases. */
    public interface Registration {
        void L();
    }
}
