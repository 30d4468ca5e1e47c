/*
 * State and view helpers for a popup that edits a whole-number amount between 1 and 50000. The
 * constructor limits the starting amount to that range and seeds a MultiplierInput. The listener
 * and task classes change that input through performAction, which consults enabledCheck, applies
 * the change, calls updateViews, then reports the text and parsed value to resultCallback.
 * updateViews requires row and confirmButton to be set first, and quickAmountButtons to hold at
 * least three buttons for the 10, 50 and 100 shortcuts.
 */
package app.alvalia;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.collections.CollectionUtils;
import app.math.LotteryHelpers;
import app.merchant.trend.UiActionTask;
import app.store.ActionClickListener2;
import app.store.ShareOptionHandler;
import app.store.StoreActionHandler2;

public final class SelectionPopup {

   public final Activity activity;
   /**
    * Consulted before each edit. When it returns false, the popup closes instead of changing the
    * amount.
    */
   public final UiActionTask enabledCheck;
   /**
    * Receives the raw text and the parsed value, which may be null, after each accepted change.
    */
   public final ShareOptionHandler resultCallback;
   /**
    * DismissListener kind 0 calls this on dismissal with the final amount, or null.
    */
   public final StoreActionHandler2 onClose;
   public final MultiplierInput state;
   /**
    * Assigned outside the constructor. updateViews throws through failUninitialized if it is still
    * null.
    */
   public View row;
   public TextView confirmButton;
   /**
    * Null while no window is open. DismissListener kind 0 clears it on dismissal, so each dismiss
    * call checks for null.
    */
   public PopupWindow popupWindow;
   /**
    * Starts true. It is set false when a disabled check forces dismissal, which tells
    * DismissListener not to report a value.
    */
   public boolean shown;
   /**
    * updateViews reads indexes 0, 1 and 2 and pairs them with 10, 50 and 100, so the buttons must
    * be added in that order.
    */
   public final ArrayList quickAmountButtons;

   public SelectionPopup(Activity activity, LinearLayout anchor, int amount, UiActionTask enabledCheck, ShareOptionHandler resultCallback, StoreActionHandler2 onClose) {
      Intrinsics.checkParam(activity, "activity");
      this.activity = activity;
      this.enabledCheck = enabledCheck;
      this.resultCallback = resultCallback;
      this.onClose = onClose;
      MultiplierInput input = new MultiplierInput();
      // text and value start from the same bounded amount, and freshInput starts true.
      input.text = String.valueOf(LotteryHelpers.coerceInIntRange(amount, 1, 50000));
      input.value = LotteryHelpers.coerceInIntRange(amount, 1, 50000);
      input.freshInput = true;
      this.state = input;
      this.shown = true;
      this.quickAmountButtons = new ArrayList<>();
   }

   // Bit 2 drops the stroke color, bit 4 selects the small corner radius
   public static GradientDrawable defaultBackground(SelectionPopup popup, String backgroundColor, String strokeColor, int mask) {
      String stroke = strokeColor;
      if ((mask & 2) != 0) {
         stroke = null;
      }

      // With mask 4, which createButton and updateViews pass, the stroke is kept and the radius is
      // 8 dp. Without bit 4 the radius is 15 dp.
      return popup.createBackground((mask & 4) != 0 ? 8 : 15, backgroundColor, stroke);
   }

   public final void performAction(ResultSupplier action) {
      // When input is disabled, the action is not run and shown is cleared before dismissing, so
      // no value is reported on close.
      if (!(Boolean)this.enabledCheck.getResult()) {
         this.shown = false;
         PopupWindow window = this.popupWindow;
         if (window != null) {
            window.dismiss();
         }

      } else {
         // The action runs first so that updateViews and the callback both see the changed input.
         action.getResult();
         this.updateViews();
         MultiplierInput input = this.state;
         String text = (String)input.text;
         Integer parsed = input.parseValue();
         this.resultCallback.apply2(text, parsed);
      }
   }

   public final GradientDrawable createBackground(int cornerRadius, String backgroundColor, String strokeColor) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.parseColor(backgroundColor));
      drawable.setCornerRadius((float)this.dp(cornerRadius));
      if (strokeColor != null) {
         int width = this.dp(1);
         // Keeps the stroke at least one pixel wide when 1 dp truncates to 0. For example, at
         // density 0.75, dp(1) is 0 and becomes 1.
         if (width < 1) {
            width = 1;
         }

         drawable.setStroke(width, Color.parseColor(strokeColor));
      }

      return drawable;
   }

   public final TextView createButton(String text, float textSize, String tag, ResultSupplier action) {
      TextView button = new TextView(this.activity);
      button.setText(text);
      button.setTextSize(textSize);
      // Gravity 17 is Gravity.CENTER.
      button.setGravity(17);
      button.setTextColor(Color.parseColor("#233653"));
      button.setTypeface(Typeface.DEFAULT);
      button.setBackground(defaultBackground(this, "#F4F6F9", "#E4EAF2", 4));
      button.setTag(tag);
      button.setContentDescription(text);
      button.setOnClickListener(new ActionClickListener2(this, 16, action));
      return button;
   }

   public final int dp(int value) {
      // The cast truncates toward zero. For example, 15 dp at density 2.75 is 41.25, which becomes
      // 41 pixels.
      return (int)((float)value * this.activity.getResources().getDisplayMetrics().density);
   }

   public final void updateViews() {
      TextView confirm = this.confirmButton;
      if (confirm == null) {
         Intrinsics.failUninitialized("confirm");
         throw null;
      } else {
         MultiplierInput input = this.state;
         // Confirm is enabled only while the text parses, and its text color and background are
         // chosen from that state.
         confirm.setEnabled(input.parseValue() != null);
         confirm.setTextColor(Color.parseColor(confirm.isEnabled() ? "#FFFFFF" : "#90A1BA"));
         confirm.setBackground(defaultBackground(this, confirm.isEnabled() ? "#2563EB" : "#DBE4F2", confirm.isEnabled() ? "#2563EB" : "#DBE4F2", 4));
         View row = this.row;
         if (row != null) {
            // The amount field shows input.text and is made non-focusable and non-long-clickable,
            // so a touch cannot open it for editing.
            EditText amountText = (EditText)row.findViewById(2131231769);
            amountText.setText((String)input.text);
            amountText.setMovementMethod(null);
            amountText.setFocusableInTouchMode(false);
            amountText.setFocusable(false);
            amountText.setLongClickable(false);
            row = this.row;
            if (row != null) {
               View minusButton = row.findViewById(2131231770);
               Integer parsed = input.parseValue();
               int amount;
               // Falls back to the last accepted value when the text does not parse. Amount 1
               // disables minus and amount 50000 disables plus.
               if (parsed != null) {
                  amount = parsed;
               } else {
                  amount = input.value;
               }

               minusButton.setEnabled(amount > 1);
               row = this.row;
               if (row != null) {
                  View plusButton = row.findViewById(2131231771);
                  parsed = input.parseValue();
                  if (parsed != null) {
                     amount = parsed;
                  } else {
                     amount = input.value;
                  }

                  boolean canIncrease;
                  if (amount < 50000) {
                     canIncrease = true;
                  } else {
                     canIncrease = false;
                  }

                  plusButton.setEnabled(canIncrease);
                  int index = 0;

                  Iterator iterator = CollectionUtils.toList(new Integer[]{10, 50, 100}).iterator();
                  while (iterator.hasNext()) {
                     int quickAmount = ((Number)iterator.next()).intValue();
                     TextView quickButton = (TextView)this.quickAmountButtons.get(index);
                     // A quick button is highlighted only when the text equals its amount as a
                     // string. For example, text "50" selects the second button.
                     boolean selected = Intrinsics.isEqual((String)input.text, String.valueOf(quickAmount));
                     quickButton.setSelected(selected);
                     quickButton.setTextColor(Color.parseColor(selected ? "#2563EB" : "#496381"));
                     quickButton.setBackground(this.createBackground(7, selected ? "#EDF3FF" : "#F8FAFF", selected ? "#2563EB" : "#DCE5F2"));
                     ++index;

                  }

               } else {
                  Intrinsics.failUninitialized("row");
                  throw null;
               }
            } else {
               Intrinsics.failUninitialized("row");
               throw null;
            }
         } else {
            Intrinsics.failUninitialized("row");
            throw null;
         }
      }
   }
}
