package F;

/** What the camera can do. */
public interface E_2 {
    /** The camera's state as it changes (TaskRunnable kinds 11, 12). */
    androidx.lifecycle.LiveData<Object> b();

    /** Whether the camera can run the use cases of state together with features. */
    boolean supports(Q0.a_2 state, B.c_2 features);
}
