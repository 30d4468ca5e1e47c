/*
 * After playback ends, makes the player's more button and toolbar visible again, undoing what the
 * play click hid.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Shows the controls again when playback has finished. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  public final VideoPlayActivity activity;

  public VideoCompletionListener(VideoPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    VideoPlayActivity activity = this.activity;
    // When moreButton is null, neither control is touched, the toolbar included.
    if (activity.moreButton != null) {
      activity.moreButton.setVisibility(View.VISIBLE);
      activity.toolbar.setVisibility(View.VISIBLE);
    }
  }
}
