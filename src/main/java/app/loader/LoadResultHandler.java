/*
 * Handles load results on the looper it is built with; LoadTask builds it on the main looper.
 * Message code 1 carries a finished result, code 2 only touches the task, and other codes are
 * ignored. For a result, a cancelled or superseded task has its cursor closed and, if it is the
 * loader's cancelledTask, frees that slot and restarts loading; the current task of a loader that
 * is not abandoned has its cursor delivered. The task's latch is counted down in every result
 * branch, then its state set to 3.
 */
package app.loader;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public final class LoadResultHandler extends Handler {

    public LoadResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        LoadResult result = (LoadResult) message.obj;
        int what = message.what;
        if (what != 1) {
            if (what == 2) {
                result.task.getClass();
                return;
            }
            return;
        }
        LoadTask loadTask = result.task;
        // The result's first argument is the cursor, which may be null.
        Object obj = result.args[0];
        if (loadTask.cancelled.get()) {
            // A cancelled task's cursor is discarded; a pending reload is started if needed
            CountDownLatch countDownLatch = loadTask.latch;
            try {
                CursorLoader cursorLoader = loadTask.loader;
                Cursor cursor = (Cursor) obj;
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // Only the task parked by cancel frees the slot; a task dropped without being
                // parked just has its cursor closed.
                if (cursorLoader.cancelledTask == loadTask) {
                    if (cursorLoader.pending) {
                        if (cursorLoader.observed) {
                            // The execute below returns at once because cancelledTask still points
                            // at this task; the new LoadTask is actually submitted by the execute
                            // after the slot is cleared.
                            cursorLoader.cancel();
                            cursorLoader.loadTask = new LoadTask(cursorLoader);
                            cursorLoader.execute();
                        } else {
                            cursorLoader.contentChanged = true;
                        }
                    }
                    SystemClock.uptimeMillis();
                    cursorLoader.cancelledTask = null;
                    // With the slot empty, this submits whatever task is now current, including
                    // one created just above.
                    cursorLoader.execute();
                }
            } finally {
                // Counting down in finally releases any thread waiting on the latch even if
                // closing the cursor or restarting throws.
                countDownLatch.countDown();
            }
        } else {
            try {
                CursorLoader cursorLoader2 = loadTask.loader;
                // A result from a task that is no longer the loader's current one is handled like
                // a cancelled result.
                if (cursorLoader2.loadTask != loadTask) {
                    Cursor cursor2 = (Cursor) obj;
                    if (cursor2 != null && !cursor2.isClosed()) {
                        cursor2.close();
                    }
                    if (cursorLoader2.cancelledTask == loadTask) {
                        if (cursorLoader2.pending) {
                            if (cursorLoader2.observed) {
                                cursorLoader2.cancel();
                                cursorLoader2.loadTask = new LoadTask(cursorLoader2);
                                cursorLoader2.execute();
                            } else {
                                cursorLoader2.contentChanged = true;
                            }
                        }
                        SystemClock.uptimeMillis();
                        cursorLoader2.cancelledTask = null;
                        cursorLoader2.execute();
                    }
                } else if (cursorLoader2.abandoned) {
                    Cursor cursor3 = (Cursor) obj;
                    if (cursor3 != null && !cursor3.isClosed()) {
                        cursor3.close();
                    }
                } else {
                    // The task is cleared before delivery, so once deliverCursor runs the loader
                    // has no load in flight.
                    cursorLoader2.pending = false;
                    SystemClock.uptimeMillis();
                    cursorLoader2.loadTask = null;
                    cursorLoader2.deliverCursor((Cursor) obj);
                }
            } finally {
                loadTask.latch.countDown();
            }
        }
        // State 3 marks the task as handled; only result messages reach this line.
        loadTask.state = 3;
    }
}
