/*
 * Installs the info listener on the player once it is prepared, so that render-start events reach
 * the same player activity.
 */
package app.media;

import android.media.MediaPlayer;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Registers the info listener once the player is prepared. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final VideoPlayActivity activity;

  public VideoPreparedListener(VideoPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    final int i = VideoPlayActivity.DEFAULT_FLAG;
    VideoPlayActivity activity = this.activity;
    // A fresh listener is set on each prepare and replaces any earlier info listener on this
    // player.
    mediaPlayer.setOnInfoListener(new VideoInfoListener(activity));
  }
}
