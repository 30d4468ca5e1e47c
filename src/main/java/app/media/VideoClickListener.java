/*
 * Handles clicks in the video player: action 0 closes the screen, and any other action starts
 * playback and hides both the more button and the toolbar.
 */
package app.media;

import android.view.View;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Click handlers of {@link VideoPlayActivity}, chosen by {@code action}. */
public final class VideoClickListener implements View.OnClickListener {
  public final int action;
  public final VideoPlayActivity activity;

  public VideoClickListener(VideoPlayActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final VideoPlayActivity activity = this.activity;
    switch (action) {
      case 0:
        final int i = VideoPlayActivity.DEFAULT_FLAG;
        activity.finish();
        return;
      default:
        // The controls come back when VideoCompletionListener sees playback end.
        activity.videoView.start();
        activity.moreButton.setVisibility(View.GONE);
        activity.toolbar.setVisibility(View.GONE);
        return;
    }
  }
}
