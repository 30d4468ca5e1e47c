/*
 * Delivers a DataBean to a RetryCallback, and reschedules work on the main looper for responses
 * with code -1.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.alvalia.UiTask;

import com.nortaza.caizhantong.http.DataBean;

import java.io.File;
import java.util.TreeMap;

/* Retries a response with code -1 after a delay while the retry count is below 2; any other response goes to the callback. */
public final class RetryingResponseCallback extends BeanSubscriber {

   public final int retryCount;
   public final RetryCallback callback;
   public final File cacheFile;
   public final TreeMap cacheMap;

   public RetryingResponseCallback(int retryCount, RetryCallback callback, File cacheFile, TreeMap cacheMap) {
      super(null, 3);
      this.retryCount = retryCount;
      this.callback = callback;
      this.cacheFile = cacheFile;
      this.cacheMap  = cacheMap;
   }

   @Override
   public final void deliver(DataBean bean) {
      Integer code = bean.getCode();
      // Code 0 is delivered at once; a null code fails both checks and is also delivered.
      if (code != null && code == 0) {
         callback.invoke(bean);
         return;
      }
      code = bean.getCode();
      if (code != null && code == -1 && retryCount < 2) {
         // The delay grows linearly: retryCount 0 waits 600 ms and 1 waits 1200 ms; at 2 the code
         // -1 bean is passed to the callback instead.
         new Handler(Looper.getMainLooper()).postDelayed(new UiTask(retryCount, 7, cacheMap, cacheFile, callback), (long) ((retryCount + 1) * 600));
         return;
      }
      callback.invoke(bean);
   }
}
