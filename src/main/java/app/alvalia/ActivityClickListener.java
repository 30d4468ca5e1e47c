/*
 * Handles clicks for two buttons on AlvaLiaSelectionActivity, picked by kind. Kind 0 either
 * switches the activity to calculator mode or finishes it. Any other kind switches to plans mode.
 * Each mode change is followed by renderContent, so the screen is redrawn for the new mode.
 */
package app.alvalia;

import android.view.View;

import app.check.Intrinsics;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class ActivityClickListener implements View.OnClickListener {

   public final int kind;
   public final AlvaLiaSelectionActivity activity;

   public ActivityClickListener(AlvaLiaSelectionActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AlvaLiaSelectionActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         // The activity finishes when the preview flag is true or calculator mode is already
         // showing. Otherwise it leaves plans for calculator first, so this button steps back one
         // level at a time.
         if (!(Boolean)activity.previewLazy$delegate.getValue() && !Intrinsics.isEqual(activity.mode, "calculator")) {
            activity.mode = "calculator";
            activity.renderContent();
         } else {
            activity.finish();
         }
         return;
      default:
         activity.mode = "plans";
         activity.renderContent();
      }
   }
}
