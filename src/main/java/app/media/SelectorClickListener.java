/*
 * Routes clicks in the multi-image selector to one of four behaviours picked by the action code
 * given at construction: close the screen, show the media popup, hand the current selection back
 * to the caller as a result, or open a pager preview of that selection. The result and the preview
 * both wrap the activity's selectedList, as a ResultEntity or a SelectEntity respectively, under
 * the same extra key.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.ResultEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;

/** Click handlers of {@link ImageSelectorActivity}, chosen by {@code action}. */
public final class SelectorClickListener implements View.OnClickListener {
  /**
   * Action code: 0 closes, 1 shows the popup, 2 returns the result, and any other value opens the
   * preview.
   */
  public final int action;
  public final ImageSelectorActivity activity;

  public SelectorClickListener(ImageSelectorActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final ImageSelectorActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          int i = ImageSelectorActivity.DEFAULT_FLAG;
          activity.finish();
          return;
        }
      case 1:
        activity.mediaPopup.show();
        return;
      case 2:
        {
          final int i = ImageSelectorActivity.DEFAULT_FLAG;
          // Return the selection to the caller.
          Intent intent = new Intent();
          intent.putExtra("image_select_result_str", new ResultEntity(activity.selectedList));
          // -1 is Activity.RESULT_OK, so the caller receives a successful result that carries the
          // wrapped selection.
          activity.setResult(-1, intent);
          activity.finish();
          return;
        }
      default:
        {
          final int j = ImageSelectorActivity.DEFAULT_FLAG;
          // Preview the selection.
          Intent intent = new Intent(activity, ImageViewPagerActivity.class);
          intent.putExtra("image_select_result_str", new SelectEntity(activity.selectedList));
          activity.startActivity(intent);
          return;
        }
    }
  }
}
