package app.store;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.image.LotteryUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overlay showing an image's upload progress, with tap-to-retry after failure.
 */
public final class UploadStatusView extends View {
    public String uploadState;
    public int progress;

    public final void updateState(ImageUploadState imageUploadState) {
        this.uploadState = imageUploadState.status;
        this.progress = imageUploadState.progress;
        // Only "ready" hides the view. Any other state, including unknown ones, stays visible.
        setVisibility(Intrinsics.areEqual(this.uploadState, "ready") ? 8 : 0);
        String str = this.uploadState;
        // Any state other than failed or queued is described as uploading with its percentage.
        setContentDescription(Intrinsics.areEqual(str, "failed") ? "图片上传失败，点击重试" : Intrinsics.areEqual(str, "queued") ? "图片等待上传" : DataSourceChecks.joinWithInt(this.progress, "图片上传中，已完成", "%"));
        // Only a failed upload accepts taps.
        setClickable(Intrinsics.areEqual(this.uploadState, "failed"));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring uses the shorter side from the top-left corner, so a non-square view leaves
        // space on one side.
        LotteryUtils.query(canvas, 0.0f, 0.0f, Math.min(getWidth(), getHeight()), this.uploadState, this.progress);
    }

    public UploadStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
