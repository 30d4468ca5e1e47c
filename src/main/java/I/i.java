package I;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Small helpers for ListenableFuture. */
public final class i {
    private static final Executor DIRECT = Runnable::run;

    private i() {
    }

    /** A future that is already done with value. */
    public static ListenableFuture c(Object value) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            return "immediateFuture";
        });
    }

    /** Completes completer as future completes; cancelling the completer's future cancels future. */
    public static void e(ListenableFuture future, CallbackToFutureAdapter.Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, DIRECT);
        completer.addCancellationListener(() -> future.cancel(true), DIRECT);
    }
}
