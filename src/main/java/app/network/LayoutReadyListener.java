package app.network;

import android.view.ViewTreeObserver;

/** Lets a pre-draw pass go ahead only once the shared flag has been set. */
public final class LayoutReadyListener implements ViewTreeObserver.OnPreDrawListener {

   public final kotlin.jvm.internal.Ref.BooleanRef laidOut;

   public LayoutReadyListener( kotlin.jvm.internal.Ref.BooleanRef laidOut) {
      this.laidOut = laidOut;
   }

   @Override
   public final boolean onPreDraw() {
      // Returning false cancels the current draw, so nothing draws until the flag turns true.
      return laidOut.element;
   }
}
