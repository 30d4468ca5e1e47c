package n1;

import u1.k_2;

/** Told when a piece of work has run, and whether it must be scheduled again. */
public interface b_2 {
    void e(k_2 id, boolean needsReschedule);
}
