/*
 * Maps hardware keys onto the amount popup. Back (code 4) dismisses the popup on key up. Digit
 * keys 0 to 9 (codes 7 to 16) append a digit on key down. Delete (code 67) removes the last
 * character through performAction on key down. Back is consumed on both down and up. Any other key
 * or action returns false, so it keeps its default handling.
 */
package app.alvalia;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PadKeyListener implements View.OnKeyListener {

   public final SelectionPopup popup;

   public PadKeyListener(SelectionPopup popup) {
      this.popup = popup;
   }

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent event) {
      SelectionPopup popup = this.popup;
      boolean handled = true;
      if (keyCode == 4) {
         if (event.getAction() == 1) {
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
            }
         }
      } else {
         // Key codes 7..16 are the digits 0..9
         if (event.getAction() != 0 || 7 > keyCode || keyCode >= 17) {
            if (event.getAction() == 0 && keyCode == 67) {
               popup.performAction(new InputActionTask(popup, 1));
            } else {
               handled = false;
            }
            return handled;
         }

         if (!(Boolean)popup.enabledCheck.getResult()) {
            popup.shown = false;
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
            }
         } else {
            MultiplierInput input = popup.state;
            // The key code minus 7 gives the digit. For example, KEYCODE_5 (12) appends 5.
            input.appendDigit(keyCode - 7);
            popup.updateViews();
            String text = (String)input.text;
            Integer parsed = input.parseValue();
            popup.resultCallback.apply2(text, parsed);
         }
      }

      return handled;
   }
}
