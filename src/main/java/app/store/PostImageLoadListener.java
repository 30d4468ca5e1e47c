package app.store;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/**
 * Listener for one preview page's image request, attached in PostImagePagerAdapter.loadImage. It
 * hides the status label on success and turns the label into a retry control on failure.
 */
public final class PostImageLoadListener implements V1.g_2 {
    public final TextView statusView;
    public final PostImagePreviewActivity activity;
    public final int index;
    public final ZoomImageView imageView;

    public PostImageLoadListener(TextView textView, PostImagePreviewActivity postImagePreviewActivity, int i, ZoomImageView zoomImageView) {
        this.statusView = textView;
        this.activity = postImagePreviewActivity;
        this.index = i;
        this.imageView = zoomImageView;
    }

    @Override
    public final void d(Object resource, int i, Object model) {
        Drawable drawable = (Drawable) resource;
        D5.k_2.e(model, "model");
        DataSourceChecks.requireNonNullWithMessage(i, "source");
        // 8 is View.GONE.
        this.statusView.setVisibility(8);
    }

    @Override
    public final void m(F1.y_2 exception, W1.h target) {
        D5.k_2.e(target, "target");
        TextView textView = this.statusView;
        textView.setText("图片加载失败，点击重试");
        // The retry handler gets the same label, activity, index and image view, so it reloads the
        // same page.
        textView.setOnClickListener(new ActionClickListener3(textView, this.activity, this.index, this.imageView));
    }
}
