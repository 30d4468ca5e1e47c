package B3;

/** Holds one object for its users in c. */
public final class q0_2 {
    public Object c;

    public q0_2(Object target) {
        this.c = target;
    }
}
