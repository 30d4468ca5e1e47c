/*
 * Edits the input of a SelectionPopup, picked by kind. Kinds 0 and 1 delete the last character.
 * Kind 2 appends a 0 digit and reports the new amount. Any other kind closes the popup when the
 * text parses. Kinds 0 and 1 only change state: OptionClickListener and PadKeyListener pass them
 * to performAction, which checks enablement, refreshes the views and reports afterwards.
 */
package app.alvalia;

import android.widget.PopupWindow;

import app.callbacks.ResultSupplier;
import kotlin.Unit;
import app.text.StringsKt;

public final class InputActionTask implements ResultSupplier {

   public final int kind;
   public final SelectionPopup popup;

   public InputActionTask(SelectionPopup popup, int kind) {
      this.kind = kind;
      this.popup = popup;
   }

   @Override
   public Object getResult() {
      Unit result;
      SelectionPopup popup;
      switch(this.kind) {
      case 0:
         MultiplierInput input = this.popup.state;
         // Backspace clears freshInput before trimming the text, the opposite of quick-amount
         // picks, which set it.
         input.freshInput = false;
         input.setText(StringsKt.removeLastChar((String)input.text));
         result = Unit.INSTANCE;
         break;
      case 1:
         MultiplierInput keyInput = this.popup.state;
         keyInput.freshInput = false;
         keyInput.setText(StringsKt.removeLastChar((String)keyInput.text));
         result = Unit.INSTANCE;
         break;
      case 2:
         popup = this.popup;
         // Kind 2 repeats performAction's steps inline. When input is disabled it marks the popup
         // as not shown and dismisses it. Otherwise it appends 0, refreshes the views, and sends
         // the text and parsed value to resultCallback.
         if (!(Boolean)popup.enabledCheck.getResult()) {
            popup.shown = false;
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
            }
         } else {
            MultiplierInput state = popup.state;
            state.appendDigit(0);
            popup.updateViews();
            String text = (String)state.text;
            Integer parsed = state.parseValue();
            popup.resultCallback.apply2(text, parsed);
         }

         result = Unit.INSTANCE;
         break;
      default:
         popup = this.popup;
         // Confirm closes the popup only when the text parses. A null parse leaves the popup open
         // so the user can fix the entry.
         if (popup.state.parseValue() != null) {
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
            }
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
