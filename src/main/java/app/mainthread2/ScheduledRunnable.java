/*
 * Wraps a task posted to a Handler so it can be cancelled with removeCallbacks through dispose.
 * Any Throwable from the task goes to EntityFactory.handleError instead of leaving run.
 */
package app.mainthread2;

import android.os.Handler;

import app.entity.EntityFactory;

import io.reactivex.disposables.Disposable;

public final class ScheduledRunnable implements Runnable, Disposable {
   public final Handler handler;
   public final Runnable task;
   public volatile boolean disposed;

   public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
   }

   @Override
   public void dispose() {
      this.disposed = true;
      this.handler.removeCallbacks(this);
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public void run() {
      try {
         this.task.run();
      } catch (Throwable e) {
         // The error is passed on here, so it does not propagate into the handler's looper.
         EntityFactory.handleError(e);
      }
   }
}
