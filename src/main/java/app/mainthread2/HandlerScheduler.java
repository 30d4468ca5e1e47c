/*
 * RxJava Scheduler that runs work on the thread of one Android Handler. Workers are HandlerWorker
 * instances sharing that handler, and direct schedules are wrapped in ScheduledRunnable and posted
 * with a delay.
 */
package app.mainthread2;

import io.reactivex.Scheduler;
import io.reactivex.Scheduler.Worker;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {
   public final Handler handler;

   public HandlerScheduler(Handler handler) {
      this.handler = handler;
   }

   @Override
   public Worker createWorker() {
      return new HandlerWorker(this.handler);
   }

   @Override
   public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
      if (unit == null) {
         throw new NullPointerException("unit == null");
      }
      ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
      // TimeUnit.toMillis truncates, so delays below one millisecond post with zero delay.
      this.handler.postDelayed(scheduled, unit.toMillis(delay));
      return (Disposable)scheduled;
   }
}
