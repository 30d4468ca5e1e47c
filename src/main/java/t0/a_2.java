package t0;

/** Makes a new object each time n is called. */
public interface a_2 {
    Object n();
}
