/*
 * A single PopupWindow dismiss listener whose kind selects the cleanup for the target it holds.
 * The cleanups are: reporting the amount popup's final value, clearing a play popup and notifying
 * its host, restoring a dimmed activity window, forwarding to one of three callback types, or
 * turning an arrow back. The target is cast to the type its kind expects, so pairing a kind with
 * the wrong target fails with ClassCastException when the popup is dismissed.
 */
package app.alvalia;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.popup.ActionHandler;
import app.base.BaseActivity;
import app.callback.Callback;
import app.store.StoreActionHandler2;

public final class DismissListener implements PopupWindow.OnDismissListener {

   public final int kind;
   public final Object target;

   public DismissListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onDismiss() {
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         SelectionPopup popup = (SelectionPopup)target;
         StoreActionHandler2 onClose = popup.onClose;
         Integer value;
         // A value is reported only if the popup was not force-closed (shown is still true) and
         // input is still enabled. The text is first reset to the last accepted value, so
         // half-typed input is thrown away. Otherwise onClose receives null.
         if (popup.shown && (Boolean)popup.enabledCheck.getResult()) {
            MultiplierInput input = popup.state;
            input.setText(String.valueOf(input.value));
            value = input.value;
         } else {
            value = null;
         }
         onClose.invoke(value);
         // Clearing the reference turns the null-checked dismiss calls in SelectionPopup and its
         // tasks into no-ops once the window is gone.
         popup.popupWindow = null;
         return;
      }
      case 1: {
         PlayPopup anchoredPopup = (PlayPopup)target;
         anchoredPopup.popup = null;
         Activity activity = anchoredPopup.activity;
         // The host callback is skipped while the activity is finishing or destroyed, so no UI
         // work is run on a closing screen.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            anchoredPopup.host.getResult();
         }
         return;
      }
      case 2: {
         // Restore full opacity of the dimmed activity window
         Activity activity = (BaseActivity)target;
         Window window = activity.getWindow();
         WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
         attributes.alpha = 1.0F;
         window.setAttributes(attributes);
         return;
      }
      case 3:
         ((popup.Runnable)target).onPopupDismissed();
         return;
      case 4:
         ((Callback)target).onPopupDismissed();
         return;
      case 5:
         ((app.popup.Callback)target).onPopupDismissed();
         return;
      default: {
         // Rotates the arrow from 180 to 360 degrees over 300 ms, which leaves it at the same
         // orientation as 0 degrees.
         ObjectAnimator animator = ObjectAnimator.ofFloat((ImageView)((ActionHandler)target).arrow, "rotation", new float[]{180.0F, 360.0F});
         animator.setDuration(300L);
         animator.start();
         return;
      }
      }
   }
}
