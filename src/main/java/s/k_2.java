package s;

import x.a_2;

/** A camera factory: the state of its streams (b) and the coordinator it shuts down (j). */
public final class k_2 {
    public final a_2 b;
    public final Stoppable j;

    public k_2(a_2 streams, Stoppable coordinator) {
        this.b = streams;
        this.j = coordinator;
    }

    /** Something the factory stops when the camera shuts down. */
    public interface Stoppable {
        void f();
    }
}
