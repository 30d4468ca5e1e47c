package s1;

/** Holds the current value e that listeners are told of. */
public final class e_2 {
    public Object e;
}
