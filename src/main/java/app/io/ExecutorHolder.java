package app.io;

import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

/** Glide's executors for request callbacks: the calling thread, or the main thread. */
public final class ExecutorHolder {
    public static final Executor DIRECT_EXECUTOR = Executors.directExecutor();
    public static final Executor MAIN_THREAD = Executors.mainThreadExecutor();

    private ExecutorHolder() {
    }
}
