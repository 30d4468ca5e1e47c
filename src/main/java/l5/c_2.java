package l5;

import io.reactivex.internal.schedulers.NewThreadScheduler;

/**
 * Holds one shared io.reactivex.internal.schedulers.NewThreadScheduler instance, created once at class initialization.
 */
public abstract class c_2 {
    public static final NewThreadScheduler a = new NewThreadScheduler();
}
