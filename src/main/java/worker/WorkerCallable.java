package worker;

import android.os.Binder;
import android.os.Process;

import androidx.core.os.OperationCanceledException;

import app.loader.LoadTask;

import java.util.concurrent.Callable;

/**
 * The background half of a cursor load: marks the task started, runs the query at background
 * priority and hands the cursor (null when the load was cancelled) to the main thread.
 */
public final class WorkerCallable implements Callable<Object> {
    public final int kind;
    public final LoadTask task;

    public WorkerCallable(int kind, LoadTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object call() {
        task.completed.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            try {
                result = task.loader.loadInBackground();
            } catch (OperationCanceledException e) {
                if (!task.cancelled.get()) {
                    throw e;
                }
            }
            Binder.flushPendingCommands();
        } catch (Throwable t) {
            task.cancelled.set(true);
            throw t;
        } finally {
            task.deliverResult(result);
        }
        return result;
    }
}
