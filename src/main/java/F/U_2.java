package F;

/** A surface that is released once its users are done with it. */
public interface U_2 {
    void j();
}
