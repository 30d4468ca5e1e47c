/*
 * Represents one load attempt of a CursorLoader. It bundles a WorkerCallable, the LoadFuture that
 * CursorLoader.execute submits, a cancelled flag that LoadResultHandler reads, and a one-shot
 * latch released when the result is handled. The state moves from 1 when built, to 2 when
 * CursorLoader.execute submits it, to 3 once LoadResultHandler has handled its result. Results go
 * through one LoadResultHandler on the main looper, created lazily and shared by all tasks.
 */
package app.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import threading.PriorityThreadFactory;
import worker.WorkerCallable;

public final class LoadTask implements Runnable {

    public volatile int state;

    /**
     * The shared pool keeps 5 core threads, queues up to 10 tasks, then adds threads up to 128
     * that idle out after 1 second; with 128 running and 10 queued, the 139th concurrent task is
     * rejected by the pool's default handler.
     */
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR;
    /**
     * Starts as the same pool as DEFAULT_EXECUTOR.
     */
    public static volatile ThreadPoolExecutor activeExecutor;

    public static LoadResultHandler mainHandler;

    public final CursorLoader loader;

    public final AtomicBoolean cancelled;
    public final AtomicBoolean completed;

    public final WorkerCallable worker;
    public final LoadFuture future;
    public final CountDownLatch latch;

    static {
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(1);
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(10);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, linkedBlockingQueue, priorityThreadFactory);
        DEFAULT_EXECUTOR = threadPoolExecutor;
        activeExecutor = threadPoolExecutor;
    }

    public LoadTask(CursorLoader cursorLoader) {
        this.loader = cursorLoader;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.completed = new AtomicBoolean();
        WorkerCallable workerCallable = new WorkerCallable(2, this);
        this.worker = workerCallable;
        this.future = new LoadFuture(this, workerCallable);
        // A count of one, released once by LoadResultHandler after this task's result is handled.
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void run() {
        this.loader.execute();
    }

    /**
     * The handler is created under the class lock so concurrent first calls share one instance.
     * The result is wrapped with this task in a code-1 message and handled later on the main
     * thread.
     */
    public final void deliverResult(Object result) {
        Handler handler;
        synchronized (LoadTask.class) {
            if (mainHandler == null) {
                mainHandler = new LoadResultHandler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.obtainMessage(1, new LoadResult(this, result)).sendToTarget();
    }
}
