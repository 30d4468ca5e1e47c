package app.rx.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's background threads: firstScheduler maps responses off the main thread,
 * secondScheduler runs the network calls, and IO (also reached as instance) runs plain
 * background tasks such as uploads and image saves.
 */
public final class SchedulerHolder {
    public static final Scheduler firstScheduler = Schedulers.computation();
    public static final Scheduler secondScheduler = Schedulers.io();
    public static final ExecutorService IO = Executors.newCachedThreadPool();
    public static final ExecutorService instance = IO;

    private SchedulerHolder() {
    }
}
