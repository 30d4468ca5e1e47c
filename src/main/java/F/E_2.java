package F;

/** What the camera can do. */
public interface E_2 {
    /** Whether the camera can run the use cases of state together with features. */
    boolean supports(Q0.a_2 state, B.c_2 features);
}
