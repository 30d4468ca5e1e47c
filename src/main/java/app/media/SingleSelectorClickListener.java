/*
 * Handles clicks in the single-image selector: action 0 closes the screen, and any other action
 * shows the activity's action handler if one is set.
 */
package app.media;

import android.view.View;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity;

import app.popup.ActionHandler;

/** Click handlers of {@link ImageSelectorSingleActivity}, chosen by {@code action}. */
public final class SingleSelectorClickListener implements View.OnClickListener {
  public final int action;
  public final ImageSelectorSingleActivity activity;

  public SingleSelectorClickListener(ImageSelectorSingleActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final ImageSelectorSingleActivity activity = this.activity;
    switch (action) {
      case 0:
        final int i = ImageSelectorSingleActivity.DEFAULT_FLAG;
        activity.finish();
        return;
      default:
        // The handler may be unset, and a click with none does nothing beyond returning.
        ActionHandler provider = activity.actionHandler;
        if (provider != null) {
          provider.show();
        }
        return;
    }
  }
}
