package app.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView;

/**
 * Draws the chart off-screen at the size captured when the task was scheduled. The result, or null
 * on failure, is always posted back to the view's thread along with its generation.
 */
public final class TrendBitmapRenderTask implements Runnable {
    public final DLTTrendView view;
    public final int width;
    public final int height;
    public final int generation;

    public TrendBitmapRenderTask(DLTTrendView view, int width, int height, int generation) {
        super();
        this.view = view;
        this.width = width;
        this.height = height;
        this.generation = generation;
    }
    
    @Override
    public final void run() {
        // 执行渲染任务
        Bitmap newBitmap = null;
        // Any Throwable, out-of-memory included, recycles the partial bitmap and posts null; the
        // apply step then renders again only if the size or version changed meanwhile.
        try {
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas targetCanvas = new Canvas(newBitmap);
            view.drawChart(targetCanvas);
        } catch (Throwable t) {
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            newBitmap = null;
        }

        // 将新 Bitmap 应用到主线程
        view.post(new TrendBitmapApplyTask(view, newBitmap, generation, width, height));
    }
}
