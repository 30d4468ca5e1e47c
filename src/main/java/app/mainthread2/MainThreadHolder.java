/*
 * Holds one shared HandlerScheduler that posts to the main looper's thread.
 */
package app.mainthread2;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
   public static final HandlerScheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
