package a2;

/** One action with no argument and no result. */
public interface a_2 {
    void m();
}
