package l5;

import io.reactivex.internal.schedulers.SingleScheduler;

/**
 * Holds one shared io.reactivex.internal.schedulers.SingleScheduler instance, created once at class initialization.
 */
public abstract class d_2 {
    public static final SingleScheduler a = new SingleScheduler();
}
