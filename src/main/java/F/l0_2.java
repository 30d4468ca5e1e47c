package F;

/** Receives a value (an observer or consumer). */
public interface l0_2<T> {
    void d(T value);
}
