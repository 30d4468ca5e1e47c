package com.nortaza.caizhantong.module.imageselector;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video of the "data" URI plays and comes back at its position after a pause. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    @Test
    public void playsDataUriAndKeepsPositionAcrossPause() {
        String uri = "file:///sdcard/DCIM/clip.mp4";
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("data", uri)).setup();
        VideoPlayActivity player = c.get();
        assertEquals(uri, shadowOf(player.videoView).getVideoURIString());
        player.videoView.seekTo(42_000);

        c.pause().stop();
        player.videoView.seekTo(0); // the stopped player lost its place
        c.restart().start().resume();
        assertEquals(42_000, player.videoView.getCurrentPosition());
    }
}
