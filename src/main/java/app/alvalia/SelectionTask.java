/*
 * Amount actions for SelectionPopup, picked by kind. Kind 0 sets the amount to value if it lies
 * within 1 to 50000 and only changes state. Kind 1 runs kind 0 through performAction, so the
 * change is checked, redrawn and reported. Any other kind appends value as a digit after the same
 * enablement check, then redraws and reports.
 */
package app.alvalia;

import android.widget.PopupWindow;

import app.callbacks.ResultSupplier;
import kotlin.Unit;

public final class SelectionTask implements ResultSupplier {

   public final int kind;
   public final SelectionPopup popup;
   public final int value;

   public SelectionTask(SelectionPopup popup, int value, int kind) {
      this.kind = kind;
      this.popup = popup;
      this.value = value;
   }

   @Override
   public Object getResult() {
      SelectionPopup popup;
      switch(this.kind) {
      case 0:
         MultiplierInput input = this.popup.state;
         int amount = this.value;
         boolean inRange;
         // Out-of-range values are ignored without notice; for example, 0 or 50001 leave the text
         // unchanged. An accepted value marks the input fresh before the text is set.
         if (1 <= amount && amount < 50001) {
            inRange = true;
         } else {
            inRange = false;
         }

         if (inRange) {
            input.freshInput = true;
            input.setText(String.valueOf(amount));
         }
         break;
      case 1:
         popup = this.popup;
         popup.performAction(new SelectionTask(popup, this.value, 0));
         break;
      default:
         popup = this.popup;
         if (!(Boolean)popup.enabledCheck.getResult()) {
            popup.shown = false;
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
            }
         } else {
            MultiplierInput state = popup.state;
            // value is passed to appendDigit as a single digit, the same way PadKeyListener and
            // InputActionTask kind 2 use it.
            state.appendDigit(this.value);
            popup.updateViews();
            String text = (String)state.text;
            Integer parsed = state.parseValue();
            popup.resultCallback.apply2(text, parsed);
         }
         break;
      }

      return Unit.INSTANCE;
   }
}
