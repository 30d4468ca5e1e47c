package I1;

/** One of the four e_2 parts of an F1.u_2. */
public interface e_2 {
}
