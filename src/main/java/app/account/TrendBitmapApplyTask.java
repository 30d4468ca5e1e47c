package app.account;

import android.graphics.Bitmap;

import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView;

public final class TrendBitmapApplyTask implements Runnable {
    public final DLTTrendView view;
    public final Bitmap bitmap;
    public final int generation;
    public final int width;
    public final int height;

    public TrendBitmapApplyTask(DLTTrendView view, Bitmap bitmap, int generation, int width, int height) {
        super();
        this.view = view;
        this.bitmap = bitmap;
        this.generation = generation;
        this.width = width;
        this.height = height;
    }


    @Override
    public final void run() {
        // Cleared in both branches, so a stale or failed result never leaves the flag set.
        view.rendering = false;

        final Bitmap bmp = bitmap;
        final int gen = generation;
        final int w = width;
        final int h = height;
        // The bitmap is kept only if no newer generation was requested and the view still has the
        // size it was drawn at. Otherwise it is recycled and, if the result is stale, a new render is requested.
        if (bmp != null && gen == view.version && 
                w == view.getWidth() && h == view.getHeight()) {
            view.cachedBitmap = bmp;
            view.invalidate();
        } else {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            // 尺寸/版本变了，请求重新渲染
            if (bmp != null || gen != view.version || w != view.getWidth() || h != view.getHeight()) {
                view.startRender();
            }
        }
    }
}
