package F;

/** Receives the result of a surface request. */
public interface P0_2 {
    void a(S0_2 result);
}
