package l5;

/**
 * Holds one shared io.reactivex.internal.schedulers.ComputationScheduler instance, created once at class initialization.
 */
public abstract class a_2 {
    public static final io.reactivex.internal.schedulers.ComputationScheduler a = new io.reactivex.internal.schedulers.ComputationScheduler();
}
