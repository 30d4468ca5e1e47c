package com.nortaza.caizhantong.module.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nortaza.caizhantong.ui.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import databinding.ClipImageBinding;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cropping: a drag far past the image's edge leaves the frame on the image; confirm returns the crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageTest {
    static void drag(View v, float dx) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void cropStaysOnTheImageAndIsReturned() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        CropImageView crop = ((ClipImageBinding) clip.binding$delegate.getValue()).cropView;
        crop.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 720, 1280);
        await(() -> crop.getDrawable() instanceof BitmapDrawable && crop.getCropBitmap(64) != null);

        drag(crop, 5000); // far past the image's left edge
        ((ClipImageBinding) clip.binding$delegate.getValue()).confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(shadowOf(clip).getResultIntent().getStringExtra("path")).toPath());
        Bitmap out = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(640, out.getWidth());
        for (int[] p : new int[][]{{2, 2}, {637, 2}, {2, 637}, {637, 637}}) {
            assertTrue(Color.red(out.getPixel(p[0], p[1])) > 200 && Color.green(out.getPixel(p[0], p[1])) < 50);
        }
    }
}
