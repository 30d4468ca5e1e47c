package S1;

import n1.j_2;

/** Starts and stops pieces of work. */
public interface k_2 {
    /** Stops the work started with token, for the given stop reason. */
    void L(j_2 token, int reason);
}
