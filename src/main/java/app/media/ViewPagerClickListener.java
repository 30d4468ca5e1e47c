/*
 * Handles clicks in the image pager: action 0 opens the currently shown image in the paint screen
 * and waits for a result, and any other action closes the pager.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.module.imageselector.paint.ImagePaintActivity;

/** Click handlers of {@link ImageViewPagerActivity}, chosen by {@code action}. */
public final class ViewPagerClickListener implements View.OnClickListener {
  public final int action;
  public final ImageViewPagerActivity activity;

  public ViewPagerClickListener(ImageViewPagerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final ImageViewPagerActivity activity = this.activity;
    switch (action) {
      case 0:
        // Open the current image for painting.
        String data = ((MediaEntity) activity.selectEntity.getList().get(activity.viewPager.getCurrentItem())).getData();
        int index = activity.viewPager.getCurrentItem();
        Intent intent = new Intent(activity, ImagePaintActivity.class);
        intent.putExtra("path", data);
        intent.putExtra("index", index);
        // Request code 1 identifies this launch when its result comes back to the activity.
        activity.startActivityForResult(intent, 1);
        return;
      default:
        final int j = ImageViewPagerActivity.DEFAULT_FLAG;
        activity.finish();
        return;
    }
  }
}
