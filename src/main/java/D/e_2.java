package D;

/** The outcome of resolving a feature group: a_2, b_2, c_2 or d_2. */
public interface e_2 {
}
