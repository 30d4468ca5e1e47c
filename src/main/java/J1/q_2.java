package J1;

/** Holds a delay in milliseconds. */
public final class q_2 {
    public final long a;

    public q_2(long delayMillis) {
        this.a = delayMillis;
    }
}
