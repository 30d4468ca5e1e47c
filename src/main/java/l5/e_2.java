/*
 * Creates the default RxJava schedulers once, at class load, by passing each
 * DefaultSingletonSupplier through the matching RxJavaPlugins init hook.
 */
package l5;

import app.util.rx.DefaultSingletonSupplier;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class e_2 {
    public static final io.reactivex.Scheduler a;
    public static final io.reactivex.Scheduler b;
    public static final TrampolineScheduler c;

    static {
        // The single and new-thread results are discarded; only the computation, io and trampoline
        // schedulers are kept, in a, b and c.
        RxJavaPlugins.initSingleScheduler(new DefaultSingletonSupplier(4));
        a = RxJavaPlugins.initComputationScheduler(new DefaultSingletonSupplier(1));
        b = RxJavaPlugins.initIoScheduler(new DefaultSingletonSupplier(2));
        c = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new DefaultSingletonSupplier(3));
    }
}
