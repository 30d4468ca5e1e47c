package dashboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import app.store2.AppUtils;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Title-bar buttons of the FuCai result board: kind 0 back, 1 share the poster, 2 save the poster
 * to the album, 3 choose the poster style.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FuCaiDashBoardActivity activity;
    public final int kind;

    public ViewClickListener(FuCaiDashBoardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FuCaiDashBoardActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                sharePoster(activity, activity.getBinding().chartContainer, "fucai_board.png");
                return;
            case 2:
                savePoster(activity, activity.getBinding().chartContainer, "czt_fucai_board_");
                return;
            default:
                ButtonClickListener.chooseStyle(activity, activity.currentStyle, (SharedPreferences) activity.prefsHolder.getValue());
        }
    }

    /** The poster (laid out at its full height by the board) drawn on white. */
    static Bitmap capturePoster(FrameLayout poster) {
        if (poster.getWidth() <= 0 || poster.getHeight() <= 0) {
            ToastUtil.showToast("图片生成失败，请稍后重试");
            return null;
        }
        return AppUtils.captureView(poster, poster.getHeight(), -1);
    }

    static void savePoster(Activity activity, FrameLayout poster, String namePrefix) {
        Bitmap bitmap = capturePoster(poster);
        if (bitmap == null) {
            return;
        }
        String result = AppUtils.saveBitmapToGallery(activity, bitmap, namePrefix + System.currentTimeMillis() + ".png", "CZT/Board");
        bitmap.recycle();
        ToastUtil.showToast(result);
    }

    /** Writes the poster to filesDir/images and offers it to the share chooser. */
    static void sharePoster(Activity activity, FrameLayout poster, String fileName) {
        Bitmap bitmap = capturePoster(poster);
        if (bitmap == null) {
            return;
        }
        try {
            File imageDir = new File(activity.getFilesDir(), "images");
            imageDir.mkdirs();
            File imageFile = new File(imageDir, fileName);
            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setClipData(ClipData.newRawUri("开奖海报", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "分享开奖海报"));
        } catch (Throwable e) {
            ToastUtil.showToast("分享图准备失败，请稍后重试");
        } finally {
            bitmap.recycle();
        }
    }
}
