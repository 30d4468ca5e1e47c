/*
 * Plays the video whose URI string arrives in the "data" extra, in a VideoView with standard media
 * controls. The URI is set in onStart. onPause saves the playback position and then stops
 * playback, and onResume seeks back to that position. savedPosition is -1 when no position is
 * waiting to be restored. Completion, prepared and the back and more buttons are handled by
 * listener classes that receive this activity.
 */
package com.nortaza.caizhantong.module.imageselector;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import app.base.BaseActivity;

import app.media.VideoCompletionListener;
import app.media.VideoPreparedListener;
import app.media.VideoClickListener;

public class VideoPlayActivity extends BaseActivity {
    public VideoView videoView;
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout toolbar;
    public ImageView backButton;
    public ImageView moreButton;
    /**
     * A value of -1 means no position is waiting to be restored; any value of 0 or more is a
     * millisecond offset.
     */
    public int savedPosition = -1;
    public String videoPath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        // A translucent status bar lets the video area draw under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(2131427449);

        videoPath = getIntent().getStringExtra("data");

        TextView textView = (TextView) findViewById(2131231937);
        backButton = (ImageView) findViewById(2131231168);
        moreButton = (ImageView) findViewById(2131231184);

        toolbar = (LinearLayout) findViewById(2131231536);

        videoView = (VideoView) findViewById(2131232009);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        backButton.setOnClickListener(new VideoClickListener(this, 0));
        moreButton.setOnClickListener(new VideoClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        // The URI is set before super.onStart, and this runs on every start, so the source is
        // loaded again whenever the activity comes back from the stopped state.
        videoView.setVideoURI(Uri.parse(videoPath));
        super.onStart();
    }

    @Override
    public final void onPause() {
        // The position is read before stopPlayback, because stopping releases the player and its
        // position.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Example: pausing at 12000 ms stores 12000, and resuming seeks there and resets the value
        // to -1 so a later resume does not seek again.
        if (savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Drops the view references before the base class tears down.
        videoView = null;
        moreButton = null;
        super.onDestroy();
    }
}
