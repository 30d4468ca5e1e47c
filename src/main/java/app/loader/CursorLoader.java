/*
 * Runs a ContentResolver query on a thread pool and publishes the resulting Cursor through a
 * MutableLiveData. A LoadTask is stored in loadTask, execute submits its future to the pool,
 * loadInBackground performs the query, and LoadResultHandler on the main looper either passes the
 * cursor to deliverCursor or closes it. cancel moves a running task into cancelledTask, and
 * execute refuses to start anything until that slot is cleared, so at most one cancelled and one
 * current task exist. The cancellationSignal field is shared between the worker and cancel and is
 * only touched inside synchronized(this).
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;
import app.text.StringFormatter;
import app.store2.AppUtils;
import androidx.core.content.ContentResolverCompat;
import androidx.lifecycle.MutableLiveData;

public final class CursorLoader {

    /**
     * Registered on each non-null cursor that loadInBackground returns.
     */
    public final ContentChangeObserver observer;
    public Cursor cursor;
    /**
     * When false, deliverCursor does not publish to liveData, and cancel records contentChanged
     * instead.
     */
    public boolean observed;
    public MutableLiveData liveData;

    public boolean abandoned;
    /**
     * Starts true; while it stays true, deliverCursor closes each cursor it receives instead of
     * keeping it.
     */
    public boolean released;
    public boolean contentChanged;
    /**
     * Checked when a cancelled task reports back: if set, the handler starts a fresh load for an
     * observed loader or sets contentChanged otherwise.
     */
    public boolean pending;

    public Context context;
    public final ThreadPoolExecutor executor;

    public final Uri uri;
    public final String[] projection;
    public final String sortOrder;
    public final String selection;
    public final String[] selectionArgs;

    public CancellationSignal cancellationSignal;
    /**
     * loadTask is the task whose result may be delivered; cancelledTask is a cancelled task whose
     * result has not yet come back. Both are volatile because the worker and main threads read
     * them.
     */
    public volatile LoadTask loadTask;
    public volatile LoadTask cancelledTask;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs) {
        ThreadPoolExecutor threadPoolExecutor = LoadTask.DEFAULT_EXECUTOR;
        this.observed = false;
        this.abandoned = false;
        this.released = true;
        this.contentChanged = false;
        this.pending = false;
        // Holding the application context keeps the loader from pinning an Activity.
        this.context = context.getApplicationContext();
        this.executor = threadPoolExecutor;
        this.observer = new ContentChangeObserver(this);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        // Rows come back ordered by _id, highest first.
        this.sortOrder = "_id DESC";
    }

    /**
     * Does nothing without a current task. If a cancelled task is still outstanding, the current
     * one is simply dropped. Otherwise it is flagged cancelled and its future cancelled without
     * interrupting; only if that cancel succeeds is it parked in cancelledTask and the running
     * query's signal cancelled. In every case loadTask ends null.
     */
    public final void cancel() {
        if (this.loadTask != null) {
            if (!this.observed) {
                this.contentChanged = true;
            }
            if (this.cancelledTask != null) {
                this.loadTask.getClass();
                this.loadTask = null;
                return;
            }
            this.loadTask.getClass();
            LoadTask loadTask = this.loadTask;
            // The flag is set before cancelling the future so that LoadResultHandler discards the
            // result even when the future has already finished and cancel returns false.
            loadTask.cancelled.set(true);
            if (loadTask.future.cancel(false)) {
                this.cancelledTask = this.loadTask;
                // Locks because loadInBackground creates and clears cancellationSignal on the
                // worker thread.
                synchronized (this) {
                    CancellationSignal cancelState = this.cancellationSignal;
                    if (cancelState != null) {
                        cancelState.cancel();
                    }
                }
            }
            this.loadTask = null;
        }
    }

    /**
     * Publishes with setValue on the main thread and postValue elsewhere, as LiveData requires.
     * The previous cursor is closed only after the new one is stored, and only if it differs and
     * is still open, so delivering the same cursor twice leaves it open.
     */
    public final void deliverCursor(Cursor cursor) {
        MutableLiveData liveData;
        if (this.released) {
            if (cursor != null) {
                cursor.close();
                return;
            }
            return;
        }
        Cursor previousCursor = this.cursor;
        this.cursor = cursor;
        if (this.observed && (liveData = this.liveData) != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(cursor);
            } else {
                liveData.postValue(cursor);
            }
        }
        if (previousCursor != null && previousCursor != cursor && !previousCursor.isClosed()) {
            previousCursor.close();
        }
    }

    /**
     * Starts nothing while a cancelled task is outstanding; LoadResultHandler calls this again
     * once it clears cancelledTask. A task starts only from state 1, and any other state throws.
     */
    public final void execute() {
        if (this.cancelledTask == null && this.loadTask != null) {
            this.loadTask.getClass();
            LoadTask loadTask = this.loadTask;
            ThreadPoolExecutor executor = this.executor;
            if (loadTask.state != 1) {
                switch (StringFormatter.indexOfState(loadTask.state)) {
                    case 1:
                        throw new IllegalStateException("Cannot execute task: the task is already running.");
                    case 2:
                        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                    default:
                        throw new IllegalStateException("We should never reach this state");
                }
            }
            // The state becomes 2 before submission, so a second execute of the same task throws
            // instead of submitting it twice.
            loadTask.state = 2;
            loadTask.worker.getClass();
            executor.execute(loadTask.future);
        }
    }

    /**
     * Fails fast with OperationCanceledException when a cancelled task is parked; otherwise
     * creates a new signal under the lock so cancel can abort the query while it runs.
     */
    public final Cursor loadInBackground() {
        Cursor queryCancellable;
        synchronized (this) {
            if (this.cancelledTask != null) {
                throw new OperationCanceledException();
            }
            this.cancellationSignal = new CancellationSignal();
        }
        try {
            queryCancellable = ContentResolverCompat.query(this.context.getContentResolver(), this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder, this.cancellationSignal);
            if (queryCancellable != null) {
                try {
                    // getCount makes the cursor run its query here on the worker thread, before
                    // the observer is attached.
                    queryCancellable.getCount();
                    queryCancellable.registerContentObserver(this.observer);
                } catch (RuntimeException e) {
                    // A cursor that fails after the query is closed before the exception
                    // propagates, so it does not leak.
                    queryCancellable.close();
                    throw e;
                }
            }
        } finally {
            // Cleared in finally, even when the query throws, so a later cancel never fires a
            // signal left over from this query.
            synchronized (this) {
                this.cancellationSignal = null;
            }
        }
        return queryCancellable;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        AppUtils.appendIdentity(this, sb);
        sb.append(" id=");
        // The id written is always 0.
        sb.append(0);
        sb.append("}");
        return sb.toString();
    }
}
