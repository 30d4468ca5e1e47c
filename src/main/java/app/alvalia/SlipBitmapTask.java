/*
 * Renders the current optimization result into a 720-pixel-wide ARGB bitmap for saving. It first
 * drops the work if the activity is gone or the request is stale. Otherwise it lays out a paper
 * view off screen using the activity's cached PlanPaperContext, scales it onto a canvas and hands
 * the bitmap to a UiDispatchRunnable through the activity's backgroundExecutor. The Glide target
 * held in the shared Ref is cleared on every path. Failures reset loadingFlag, re-enable the save
 * button only when a result is loaded and show the error as a toast.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.merchant.trend.UiDispatchRunnable;
import app.store.StoreBrandContext;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SlipBitmapTask implements Runnable {
    public final AlvaLiaOptimizationActivity activity;
    public final Bitmap bitmap;
    public final LotteryResult result;
    public final int requestId;
    public final List lines;
    public final OptimizationMode mode;
    public final Ref.ObjectRef target;
    public final StoreBrandContext tab;

    /**
     * All inputs are captured at construction, so the render uses the values from when it was
     * scheduled. requestId is later compared against the activity's requestGeneration.
     */
    public SlipBitmapTask(AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i, Ref.ObjectRef targetRef, StoreBrandContext storeBrandContext, LotteryResult lotteryResult, List list, OptimizationMode optimizationMode, Bitmap bitmap) {
        this.activity = alvaLiaOptimizationActivity;
        this.requestId = i;
        this.target = targetRef;
        this.tab = storeBrandContext;
        this.result = lotteryResult;
        this.lines = list;
        this.mode = optimizationMode;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String message;
        Object outcome;
        String message2;
        AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = this.activity;
        int i = this.requestId;
        Ref.ObjectRef target = this.target;
        StoreBrandContext tab = this.tab;
        LotteryResult result = this.result;
        List list = this.lines;
        OptimizationMode mode = this.mode;
        Bitmap bitmap = this.bitmap;
        AlvaLiaOptimizationActivity alvaLiaOptimizationActivity2 = alvaLiaOptimizationActivity;
        // A newer request or a changed snapshot makes this render obsolete
        if (alvaLiaOptimizationActivity.isFinishing() || alvaLiaOptimizationActivity.isDestroyed() || i != alvaLiaOptimizationActivity.requestGeneration || !Intrinsics.areEqual(alvaLiaOptimizationActivity.lastSnapshotKey, alvaLiaOptimizationActivity.buildSnapshotKey())) {
            // On the stale path the pending Glide request is released and loadingFlag is dropped.
            // Unlike the failure path, the save button and toast are left alone.
            com.bumptech.glide.request.RequestFutureTarget pendingTarget = (com.bumptech.glide.request.RequestFutureTarget) target.element;
            if (pendingTarget != null) {
                com.bumptech.glide.Glide.with(alvaLiaOptimizationActivity.getApplicationContext()).clear(pendingTarget);
            }
            alvaLiaOptimizationActivity.loadingFlag = false;
            return;
        }
        try {
            PlanPaperContext planPaperContext = alvaLiaOptimizationActivity.contentRenderer;
            // The renderer is created once and cached on the activity, so later renders reuse it.
            if (planPaperContext == null) {
                planPaperContext = new PlanPaperContext(alvaLiaOptimizationActivity2, tab, alvaLiaOptimizationActivity2.optimizationTab);
                alvaLiaOptimizationActivity.contentRenderer = planPaperContext;
            }
            PlanPaperContext planPaperContext2 = planPaperContext;
            LinearLayout linearLayout = new LinearLayout(alvaLiaOptimizationActivity2);
            linearLayout.setOrientation(1);
            linearLayout.setPadding(alvaLiaOptimizationActivity2.dp(8), alvaLiaOptimizationActivity2.dp(8), alvaLiaOptimizationActivity2.dp(8), alvaLiaOptimizationActivity2.dp(8));
            linearLayout.setBackgroundColor(Color.parseColor("#F1F5F9"));
            // Layout width is the content view's width but at least dp(280), so an unmeasured,
            // zero-width content view still lays out at a usable size.
            int width = alvaLiaOptimizationActivity2.getBinding().content.getWidth();
            int minWidth = alvaLiaOptimizationActivity2.dp(280);
            if (width < minWidth) {
                width = minWidth;
            }
            // Scale the layout so that the image is always 720 px wide
            float f = 720.0f / width;
            linearLayout.addView(planPaperContext2.buildPaper(result, list, mode, alvaLiaOptimizationActivity2.betConfig.parlayType, bitmap));
            // Width is fixed exactly and height is unbounded, so the view reports its full natural
            // height.
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            // Example: width 1080 gives f ≈ 0.667. A measured height of 3000 becomes 2000 px,
            // under the 16000 limit, so the bitmap is 720 × 2000.
            float measuredHeight = linearLayout.getMeasuredHeight() * f;
            if (!(measuredHeight <= 16000.0f)) {
                throw new IllegalArgumentException("图片过长，请分别保存单子");
            }
            linearLayout.layout(0, 0, width, linearLayout.getMeasuredHeight());
            int bitmapHeight = (int) Math.ceil((double) linearLayout.getMeasuredHeight() * f);
            // Also rejects a zero height and keeps the bitmap at no more than 12 million pixels.
            // With 720-px rows that allows up to 16666 rows.
            if (bitmapHeight <= 0 || bitmapHeight * 720L > 12000000L) {
                throw new IllegalArgumentException("图片过长，请分别保存单子");
            }
            Bitmap rendered = Bitmap.createBitmap(720, bitmapHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(rendered);
                // Drawing at layout size through the scale maps the full layout width onto the
                // 720-px bitmap.
                canvas.scale(f, f);
                linearLayout.draw(canvas);
                outcome = rendered;
            } catch (Throwable drawError) {
                // The partly drawn bitmap is recycled so its memory is freed before the error
                // reaches the outer catch.
                rendered.recycle();
                throw drawError;
            }
        } catch (Throwable renderError) {
            outcome = z.c_2.d(renderError);
        }
        com.bumptech.glide.request.RequestFutureTarget pendingTarget2 = (com.bumptech.glide.request.RequestFutureTarget) target.element;
        if (pendingTarget2 != null) {
            // Clearing happens only after rendering has finished, whatever its outcome.
            com.bumptech.glide.Glide.with(alvaLiaOptimizationActivity.getApplicationContext()).clear(pendingTarget2);
        }
        if (!(outcome instanceof n5.g_2)) {
            z.c_2.M(outcome);
            Intrinsics.checkNotNullExpressionValue(outcome, "getOrThrow(...)");
            alvaLiaOptimizationActivity.backgroundExecutor.execute(new UiDispatchRunnable(alvaLiaOptimizationActivity2, (Bitmap) outcome, i, 4));
            return;
        }
        alvaLiaOptimizationActivity.loadingFlag = false;
        alvaLiaOptimizationActivity.getSaveButton().setEnabled(alvaLiaOptimizationActivity.loadedResult != null);
        Throwable error = n5.h.a(outcome);
        // Errors without a message fall back to a generic retry text.
        if (error == null || (message2 = error.getMessage()) == null) {
            message = "图片生成失败，请稍后重试";
        } else {
            message = message2;
        }
        ToastUtil.showToast(message);
    }
}
