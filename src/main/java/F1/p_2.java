package F1;

/** The two parts a new m_2 is built from. */
public final class p_2 {
    public Object c;
    public Object d;
}
