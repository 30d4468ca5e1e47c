package l5;

import io.reactivex.internal.schedulers.NewThreadScheduler;

/**
 * Holds one shared f5.k_2 instance, created once at class initialization.
 */
public abstract class c_2 {
    public static final NewThreadScheduler a = new NewThreadScheduler();
}
