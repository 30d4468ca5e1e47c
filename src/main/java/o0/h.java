package o0;

/** A holder of two values, b and c. */
public final class h {
    public Object b;
    public Object c;

    public h(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
