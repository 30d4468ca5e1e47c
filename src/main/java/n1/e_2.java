package n1;

import java.util.ArrayList;

/** Runs work and tells its listeners (j, guarded by the lock k) when a piece of work ends. */
public final class e_2 {
    public final ArrayList j = new ArrayList();
    public final Object k = new Object();
}
