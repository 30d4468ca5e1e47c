package F;

/** The seven parts a new F1.u_2 is built from. */
public final class n_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
