package F;

/** The result a surface request ends with. */
public interface S0_2 {
}
