/*
 * RxJava Worker that posts tasks to a Handler as messages tagged with itself, so dispose can drop
 * all of its pending tasks in one call. The volatile disposed flag is checked before and after
 * posting, and once it is set schedule returns EmptyDisposable.
 */
package app.mainthread2;

import io.reactivex.Scheduler.Worker;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.disposables.Disposable;

public final class HandlerWorker extends Worker {
   public volatile boolean disposed;
   public final Handler handler;

   public HandlerWorker(Handler handler) {
      this.handler = handler;
   }

   @Override
   public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      if (unit == null) {
         throw new NullPointerException("unit == null");
      }
      Object result;
      if (this.disposed) {
         result = EmptyDisposable.INSTANCE;
      } else {
         ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
         Message message = Message.obtain(this.handler, (Runnable)scheduled);
         // Tag the message with this worker so dispose() can remove it
         message.obj = this;
         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         // The second check covers a dispose on another thread between the first check and
         // sending; the message just queued is removed so it does not stay pending.
         if (this.disposed) {
            this.handler.removeCallbacks((Runnable)scheduled);
            result = EmptyDisposable.INSTANCE;
         } else {
            result = scheduled;
         }
      }

      return (Disposable)result;
   }

   @Override
   public void dispose() {
      this.disposed = true;
      // Removes every pending callback and message whose obj is this worker, which is the tag
      // schedule puts on each message.
      this.handler.removeCallbacksAndMessages(this);
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }
}
