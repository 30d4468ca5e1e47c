package app.rx.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background schedulers of the network code (RxJava's computation scheduler for mapping, its
 * io scheduler for requests) and one shared executor for background tasks.
 */
public final class SchedulerHolder {
    public static final Scheduler firstScheduler = Schedulers.computation();
    public static final Scheduler secondScheduler = Schedulers.io();
    public static final ExecutorService IO = Executors.newCachedThreadPool();
    public static final ExecutorService instance = IO;

    private SchedulerHolder() {
    }
}
