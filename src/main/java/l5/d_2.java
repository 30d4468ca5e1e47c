package l5;

import io.reactivex.internal.schedulers.SingleScheduler;

/**
 * Holds one shared f5.s_2 instance, created once at class initialization.
 */
public abstract class d_2 {
    public static final SingleScheduler a = new SingleScheduler();
}
