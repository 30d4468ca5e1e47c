/*
 * Runs slow work for two screens off the main thread and hands the outcome to the UI thread. Kind
 * 0 computes a prize estimate from a list and a bet config, then posts a DeferredTask to the image
 * preview activity. Kind 1 fetches a store avatar bitmap through Glide, then posts a
 * SlipBitmapTask to the optimization activity. The generic fields first to fifth hold different
 * objects for each kind, the constructor used fixes kind, and run casts the fields to match.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import app.crypto.Crypto;
import app.math.LotteryHelpers;
import kotlin.Result.Failure;
import app.store.StoreBrandContext;
import app.text.HandicapPattern;
import app.text.StringsKt;
import kotlin.jvm.internal.Ref;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int position;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 1 layout: first is the store context, second the optimization activity, third the
     * lottery result, fourth the list and fifth the optimization mode.
     */
    public ImageLoadTask(StoreBrandContext storeBrandContext, AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int position, LotteryResult lotteryResult, List list, OptimizationMode optimizationMode) {
        this.kind = 1;
        this.first = storeBrandContext;
        this.second = alvaLiaOptimizationActivity;
        this.position = position;
        this.third = lotteryResult;
        this.fourth = list;
        this.fifth = optimizationMode;
    }

    /**
     * Kind 0 layout: first is the list, second the bet config, third the preview activity, fourth
     * the text and fifth the layout.
     */
    public ImageLoadTask(List arrayList, AlvaLiaBetConfig alvaLiaBetConfig, AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int position, String text, LinearLayout linearLayout) {
        this.kind = 0;
        this.first = arrayList;
        this.second = alvaLiaBetConfig;
        this.third = alvaLiaImagePreviewActivity;
        this.position = position;
        this.fourth = text;
        this.fifth = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object third = this.third;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        int kind = this.kind;
        switch (kind) {
            case 0:
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                FenRange calculatePrizeEstimate = LotteryHelpers.calculatePrizeEstimate((List) first, (AlvaLiaBetConfig) second);
                // If the thread was interrupted while the estimate ran, the result is dropped and
                // nothing is posted to the UI.
                if (!Thread.currentThread().isInterrupted()) {
                    String text = (String) fourth;
                    LinearLayout linearLayout = (LinearLayout) fifth;
                    AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) third;
                    int previewPosition = this.position;
                    alvaLiaImagePreviewActivity.runOnUiThread(new DeferredTask(alvaLiaImagePreviewActivity, previewPosition, text, linearLayout, calculatePrizeEstimate));
                    return;
                }
                return;
            default:
                int initialCount = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                Ref.ObjectRef popupHolder = new Ref.ObjectRef();
                StoreBrandContext storeBrandContext = (StoreBrandContext) first;
                String avatarUrl = storeBrandContext.avatarUrl;
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) second;
                Bitmap bitmap = null;
                // When StringsKt.s0 holds for the URL, no load is attempted and the bitmap stays
                // null.
                if (!StringsKt.s0(avatarUrl)) {
                    Object loaded;
                    try {
                        // Load the avatar synchronously as a 96x96 bitmap, waiting at most 5 seconds
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(alvaLiaOptimizationActivity.getApplicationContext()).asBitmap()
                                .load(avatarUrl);
                        com.bumptech.glide.request.FutureTarget future = request.submit(96, 96);
                        // The future is stored before the wait, so the UI task receives it even
                        // when the wait fails or times out.
                        popupHolder.element = future;
                        // get blocks the calling thread, so this branch must not run on the main
                        // thread; a timeout or load error is thrown here and caught below.
                        loaded = (Bitmap) future.get(5L, TimeUnit.SECONDS);
                    } catch (Throwable th) {
                        loaded = Crypto.failure(th);
                    }
                    // Any caught failure leaves the bitmap null, and the UI task is still posted,
                    // only without an avatar.
                    if (!(loaded instanceof Failure)) {
                        bitmap = (Bitmap) loaded;
                    }
                }
                List list = (List) fourth;
                OptimizationMode optimizationMode = (OptimizationMode) fifth;
                int slipPosition = this.position;
                LotteryResult lotteryResult = (LotteryResult) third;
                // Everything the UI update needs is captured here, so the activity works only with
                // values fixed at this point.
                alvaLiaOptimizationActivity.runOnUiThread(new SlipBitmapTask(alvaLiaOptimizationActivity, slipPosition, popupHolder, storeBrandContext, lotteryResult, list, optimizationMode, bitmap));
                return;
        }
    }
}
