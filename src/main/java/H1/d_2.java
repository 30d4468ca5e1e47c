package H1;

/** A stop request for one piece of work: c is the launcher that stops it. */
public final class d_2 {
    public final Object c;

    public d_2(Object launcher) {
        this.c = launcher;
    }
}
