/*
 * Frame callback given a measured dispatch duration. On the next frame it formats the duration,
 * truncated to whole milliseconds, into a "dispatchMs=" string (3.7 gives "dispatchMs=3") and
 * reads the clock; the trace passed in is not stored.
 */
package app.network;

import android.view.Choreographer;

import kotlin.jvm.internal.Intrinsics;

public final class FrameTimingCallback implements Choreographer.FrameCallback {

   public final double durationMs;

   public FrameTimingCallback(TraceId performance, double durationMs) {
      this.durationMs = durationMs;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      Intrinsics.checkNotNullParameter(
              "dispatchMs=" + (long)durationMs, "extra"
      );
      System.nanoTime();
   }
}
