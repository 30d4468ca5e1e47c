package u1;

/** Identity of one run of a piece of work: its id and generation. */
public final class k_2 {
    public final String a;
    public final int b;

    public k_2(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }
}
