package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Chains work onto a ListenableFuture. */
public final class FutureHelper {
    private final ListenableFuture future;

    private FutureHelper(ListenableFuture future) {
        this.future = future;
    }

    public static FutureHelper from(ListenableFuture future) {
        return new FutureHelper(future);
    }

    /** Runs callback on executor once the future is done. */
    public final void addCallback(Runnable callback, Executor executor) {
        future.addListener(callback, executor);
    }
}
