/*
 * Click handler for the amount popup's controls, picked by kind. Kind 0 only marks the input
 * fresh. Kinds 1 and 2 step the amount down or up by one. Any other kind deletes the last
 * character through performAction. The stepping kinds follow performAction's order: check
 * enabledCheck, change the input, refresh the views, then pass the text and parsed value to
 * resultCallback.
 */
package app.alvalia;

import android.view.View;
import android.widget.PopupWindow;

public final class OptionClickListener implements View.OnClickListener {

   public final int kind;
   public final SelectionPopup popup;

   public OptionClickListener(SelectionPopup popup, int kind) {
      this.kind = kind;
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      SelectionPopup popup;
      switch(this.kind) {
      case 0:
         // Only the flag changes here; nothing is redrawn or reported.
         this.popup.state.freshInput = true;
         return;
      case 1:
         popup = this.popup;
         // When input is disabled, shown is cleared before the dismiss, so DismissListener kind 0
         // passes null to onClose instead of a value.
         if (!(Boolean)popup.enabledCheck.getResult()) {
            popup.shown = false;
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
               return;
            }
         } else {
            MultiplierInput input = popup.state;
            // The step is applied before updateViews, which reads the new amount to enable or
            // disable the minus and plus buttons. For example, going from 2 to 1 disables minus.
            input.adjustBy(-1);
            popup.updateViews();
            String text = (String)input.text;
            Integer value = input.parseValue();
            popup.resultCallback.apply2(text, value);
            return;
         }
         break;
      case 2:
         popup = this.popup;
         if (!(Boolean)popup.enabledCheck.getResult()) {
            popup.shown = false;
            PopupWindow window = popup.popupWindow;
            if (window != null) {
               window.dismiss();
               return;
            }
         } else {
            MultiplierInput input = popup.state;
            input.adjustBy(1);
            popup.updateViews();
            String text = (String)input.text;
            Integer value = input.parseValue();
            popup.resultCallback.apply2(text, value);
            return;
         }
         break;
      default:
         popup = this.popup;
         // An InputActionTask of kind 0 (delete last character) is used so that the enablement
         // check, redraw and report come from performAction.
         popup.performAction(new InputActionTask(popup, 0));
      }

   }
}
