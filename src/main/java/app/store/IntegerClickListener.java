/*
 * Forwards a click to handler with the stored integer boxed. Both mode branches do the same thing,
 * so mode does not change the result. The clicked view is not used.
 */
package app.store;

import android.view.View;

public final class IntegerClickListener implements View.OnClickListener {
   public final C5.l_2 handler;
   public final int argument;
   public final int mode;

   public IntegerClickListener(C5.l_2 handler, int argument, int mode) {
      this.mode = mode;
      this.handler = handler;
      this.argument = argument;
   }

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0: {
            Integer arg0 = argument;
            handler.invoke(arg0);
            break;
         }
         default: {
            Integer arg1 = argument;
            handler.invoke(arg1);
         }
      }
   }
}
