/*
 * Glide listener for one preview page that drives the page's status text: on success the text is
 * hidden, and on failure it becomes a retry prompt with a click listener built from the same text
 * view, activity, page index and image view.
 */
package app.store;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostImageLoadListener implements com.bumptech.glide.request.RequestListener {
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
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource i, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(i, "dataSource");
        // 8 is View.GONE, so the hidden status text no longer takes layout space over the image.
        this.statusView.setVisibility(8);
        // Returning false keeps Glide's normal handling, so Glide still puts the loaded image into
        // the target view.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        TextView textView = this.statusView;
        textView.setText("图片加载失败，点击重试");
        textView.setOnClickListener(new ActionClickListener3(textView, this.activity, this.index, this.imageView));
        // Returning false lets Glide also report the failure to the target.
        return false;
    }
}
