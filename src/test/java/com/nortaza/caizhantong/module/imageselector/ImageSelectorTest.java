package com.nortaza.caizhantong.module.imageselector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.ResultEntity;
import com.nortaza.caizhantong.module.imageselector.paint.ImagePaintActivity;
import com.nortaza.caizhantong.module.imageselector.paint.ImagePaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import testing.PhoneMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The selector's grid from the device's media store, the limit of nine, and the result. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {
    static void photo(int i, String album) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhoneMedia.add(f, album, i);
    }

    /** A finger's tap in the middle of the view. */
    static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void gridSelectsUpToNineAndReturnsThem() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        // Picasso's own provider, as its manifest entry installs it on a device (Robolectric installs none).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.nortaza.caizhantong.com.squareup.picasso");
        for (int i = 0; i < 10; i++) photo(i, i < 7 ? "Camera" : "Screenshots");
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        await(() -> selector.gridAdapter.getItemCount() == 10);
        RecyclerView grid = selector.findViewById(R.id.picture_recycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < 10; i++) {
            tap(grid.findViewHolderForAdapterPosition(i).itemView);
            shadowOf(Looper.getMainLooper()).idle();
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
        }
        assertEquals(9, selector.selectedList.size());
        assertEquals("发送(9/9)", selector.previewButton.getText().toString());

        selector.previewButton.performClick();
        ShadowActivity shadow = shadowOf(selector);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ResultEntity result = (ResultEntity) shadow.getResultIntent().getSerializableExtra("image_select_result_str");
        assertTrue(selector.isFinishing());
        assertEquals(9, result.getList().size());
    }

    @Test
    public void folderPopupShowsOneAlbum() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.nortaza.caizhantong.com.squareup.picasso");
        for (int i = 0; i < 3; i++) photo(i, i < 2 ? "Camera" : "Screenshots");
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        await(() -> selector.gridAdapter.getItemCount() == 3);
        selector.findViewById(R.id.activity_image_selector_folder).performClick();
        android.widget.ListView list = (android.widget.ListView) selector.mediaPopup.popup.getContentView();
        int at = 0;
        while (!selector.mediaPopup.adapter.folders.get(at).getBucket_display_name().equals("Screenshots")) at++;
        list.performItemClick(null, at, at); // picks the album and closes the popup
        assertTrue(!selector.mediaPopup.popup.isShowing());
        assertEquals(1, selector.gridAdapter.getItemCount());
        assertEquals("Screenshots", selector.albumNameText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slowStrokeIsPainted() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "white.png");
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePaintActivity paint = Robolectric.buildActivity(ImagePaintActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        ImagePaintView view = paint.paintView;
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        // A slow finger: 2 px between move events, left to right across the middle.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int x = 52; x <= 250; x += 2) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + x, android.view.MotionEvent.ACTION_MOVE, x, 150, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 250, 150, 0));
        paint.findViewById(R.id.tv_paint_confirm).performClick();

        assertEquals(ImagePaintActivity.RESULT_PAINTED, shadowOf(paint).getResultCode());
        Bitmap out = BitmapFactory.decodeFile(shadowOf(paint).getResultIntent().getStringExtra("path"));
        int middle = out.getPixel(150, 150);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 80);
    }

    /** A gallery video whose file name has no extension is listed beside the photos. */
    @Test
    public void videoNamedWithoutExtensionIsListed() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.nortaza.caizhantong.com.squareup.picasso");
        photo(0, "Camera");
        File clip = new File(Files.createTempDirectory("gallery").toFile(), "clip");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        ContentValues video = new ContentValues();
        video.put("bucket_id", "Camera");
        video.put("bucket_display_name", "Camera");
        video.put("mime_type", "video/mp4");
        video.put("_display_name", "clip");
        video.put("_data", clip.getPath());
        video.put("date_added", 1);
        video.put("_size", clip.length());
        video.put("duration", 3000);
        video.put("media_type", 3);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://media/external/video/media"), video);
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        await(() -> selector.gridAdapter.getItemCount() == 2);
    }
}
