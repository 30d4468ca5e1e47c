package app.store;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.squareup.picasso.Callback;

/**
 * Picasso callback of one image frame in a store post's detail: on success the "loading" label
 * under the image goes away; on failure the image is dropped and the label tells which image
 * failed. The frame keeps its click, which opens the preview at this image.
 */
public final class PostImageCallback implements Callback {
    public final TextView statusView;
    public final ImageView imageView;
    public final StoreHomeActivity activity;
    public final FrameLayout frame;
    public final int number;
    public final int total;

    public PostImageCallback(TextView statusView, ImageView imageView, StoreHomeActivity activity, FrameLayout frame, int number, int total) {
        this.statusView = statusView;
        this.imageView = imageView;
        this.activity = activity;
        this.frame = frame;
        this.number = number;
        this.total = total;
    }

    @Override
    public void onSuccess() {
        // 8 is View.GONE.
        this.statusView.setVisibility(8);
    }

    @Override
    public void onError(Exception e) {
        this.frame.removeView(this.imageView);
        this.statusView.setVisibility(0);
        this.statusView.setText("第 " + this.number + "/" + this.total + " 张图片加载失败");
    }
}
