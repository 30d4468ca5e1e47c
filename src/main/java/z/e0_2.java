package z;

/** Takes a new configuration of a use case. */
public interface e0_2 {
    void w(o0_2 config);
}
