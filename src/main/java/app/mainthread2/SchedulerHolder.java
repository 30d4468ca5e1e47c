package app.mainthread2;

import io.reactivex.exceptions.Exceptions;

public abstract class SchedulerHolder {
   public static final HandlerScheduler scheduler;

   static {
      HandlerScheduler mainScheduler;
      try {
         mainScheduler = MainThreadHolder.MAIN_SCHEDULER;
         // Fails class initialisation with a clear message instead of leaving scheduler null.
         if (mainScheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         // Any failure is rethrown through Exceptions.propagate, so loading this class fails outright.
         throw Exceptions.propagate(e);
      }

      scheduler = mainScheduler;
   }
}
