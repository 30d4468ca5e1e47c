/*
 * Runs a wrapped ResultSupplier and discards its result. Kind 0 returns Boolean.TRUE and any other
 * kind returns Unit.INSTANCE, so one action can serve callers that expect a boolean and callers
 * that expect a unit value.
 */
package app.alvalia;

import app.callbacks.ResultSupplier;
import kotlin.Unit;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class ChainedTask implements ResultSupplier {

   public final int kind;
   public final ResultSupplier inner;

   public ChainedTask(int kind, ResultSupplier inner) {
      this.kind = kind;
      this.inner = inner;
   }

   @Override
   public Object getResult() {
      ResultSupplier inner = this.inner;
      switch(this.kind) {
      case 0: {
         Object token = AlvaLiaSelectionActivity.callbackToken;
         inner.getResult();
         return Boolean.TRUE;
      }
      default: {
         inner.getResult();
         return Unit.INSTANCE;
      }
      }
   }
}
