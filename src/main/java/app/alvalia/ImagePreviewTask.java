package app.alvalia;

import android.graphics.Bitmap;

import app.AppUtils;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import kotlin.text.StringsKt;

public final class ImagePreviewTask implements Runnable {
    public final int kind;
    public final AlvaLiaImagePreviewActivity activity;

    public ImagePreviewTask(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i) {
        this.kind = i;
        this.activity = alvaLiaImagePreviewActivity;
    }

    @Override public final void run() {
        AlvaLiaImagePreviewActivity imagePreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                L5.h pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                imagePreviewActivity.refreshContent();
                break;
            // Save path. When StringsKt.isBlank is false for buildPlanText's message, that message is shown
            // and nothing is saved.
            default:
                L5.h pattern2 = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                String prepareMessage = imagePreviewActivity.buildPlanText();
                if (!StringsKt.isBlank(prepareMessage)) {
                    ToastUtil.showToast(prepareMessage);
                    break;
                }
                // Capture the preview card only once it has been laid out (non-zero size).
                int width = imagePreviewActivity.getBinding().previewCard.getWidth();
                if (width > 0) {
                    int height = imagePreviewActivity.getBinding().previewCard.getHeight();
                    if (height > 0) {
                        // The card is captured at its current height. The file name carries the
                        // current milliseconds, e.g. czt_sports_<millis>.png.
                        Bitmap bitmap = AppUtils.captureView(imagePreviewActivity.getBinding().previewCard, imagePreviewActivity.getBinding().previewCard.getHeight(), -1);
                        StringBuilder sb = new StringBuilder();
                        sb.append("czt_sports_");
                        sb.append(System.currentTimeMillis());
                        sb.append(".png");
                        String result = AppUtils.saveToGallery(imagePreviewActivity, bitmap, sb.toString(), "CZT/AlvaLia");
                        // The success toast shows when StringsKt.startsWith matches the returned text against
                        // "图片"; otherwise the returned text itself is shown.
                        ToastUtil.showToast(StringsKt.startsWith(result, "图片", false) ? "图片已保存到相册" : result);
                        break;
                    }
                }
                // Reached when the card's width or height is still zero.
                ToastUtil.showToast("图片生成失败，请稍后重试");
        }
    }
}
