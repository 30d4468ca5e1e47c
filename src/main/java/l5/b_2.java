package l5;

import io.reactivex.internal.schedulers.IoScheduler;

/**
 * Holds one shared io.reactivex.internal.schedulers.IoScheduler instance, created once at class initialization.
 */
public abstract class b_2 {
    public static final IoScheduler a = new IoScheduler();
}
