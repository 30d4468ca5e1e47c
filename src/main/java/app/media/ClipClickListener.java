package app.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;

import databinding.ClipImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Click handlers of {@link ClipImageActivity}: 0 cancels, any other value saves the crop. */
public final class ClipClickListener implements View.OnClickListener {
  public final int action;
  public final ClipImageActivity activity;

  public ClipClickListener(ClipImageActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final ClipImageActivity activity = this.activity;
    if (action == 0) {
      activity.finish();
      return;
    }
    // The square under the crop frame, 640 px a side; nothing happens before the image is shown.
    Bitmap bitmap = ((ClipImageBinding) activity.binding$delegate.getValue()).cropView.getCropBitmap(640);
    if (bitmap == null) {
      return;
    }
    File file = new File(activity.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
        throw new IOException("compress failed");
      }
    } catch (IOException e) {
      file.delete();
      Toast.makeText(activity, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    // -1 is Activity.RESULT_OK; the caller reads the "path" extra.
    activity.setResult(-1, new Intent().putExtra("path", file.getAbsolutePath()));
    activity.finish();
  }
}
