package F1;

/** One of the two r_2 parts of a u_2. */
public interface r_2 {
}
