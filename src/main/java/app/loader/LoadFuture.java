package app.loader;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import worker.WorkerCallable;

/** The future a load runs in; a load cancelled before it started still reports back (with null). */
public final class LoadFuture extends FutureTask<Object> {
    public final LoadTask task;

    public LoadFuture(LoadTask task, WorkerCallable worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            deliverIfNotStarted(get());
        } catch (InterruptedException e) {
            // Nothing to deliver.
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            deliverIfNotStarted(null);
        }
    }

    private void deliverIfNotStarted(Object result) {
        if (!task.completed.get()) {
            task.deliverResult(result);
        }
    }
}
