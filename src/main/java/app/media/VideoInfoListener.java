/*
 * Watches player info events and, on the rendering-start event, makes the video view's background
 * transparent so the frames show through. Every other event is reported back to the player as
 * unhandled.
 */
package app.media;

import android.media.MediaPlayer;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Clears the video background once rendering has started. */
public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
  public final VideoPlayActivity activity;

  public VideoInfoListener(VideoPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onInfo(MediaPlayer player, int what, int extra) {
    VideoPlayActivity activity = this.activity;
    // 3: MEDIA_INFO_VIDEO_RENDERING_START
    if (what == 3) {
      // Colour 0 is fully transparent ARGB.
      activity.videoView.setBackgroundColor(0);
      return true;
    } else {
      final int i = VideoPlayActivity.DEFAULT_FLAG;
      activity.getClass();
      return false;
    }
  }
}
