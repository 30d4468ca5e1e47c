package r1;

/** Told of a new value. */
public interface a_2 {
    void a(Object value);
}
