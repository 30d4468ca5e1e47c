/*
 * Defers an image load until the target view has been laid out, so the request can be sized to the
 * view's real width. On the first layout change it unregisters itself and maps the url through the
 * handler. It then loads the result with Glide into the AspectRatioImageView, clamping the width.
 */
package app.store;

import android.app.Activity;
import android.view.View;

import app.math.LotteryHelpers;
import app.text.StringsKt;

public final class ImageLoadLayoutListener implements View.OnLayoutChangeListener {
    public final Activity activity;
    public final StoreActionHandler urlProvider;
    public final String url;
    public final AspectRatioImageView imageView;

    public ImageLoadLayoutListener(String url, Activity activity, StoreActionHandler storeActionHandler, AspectRatioImageView aspectRatioImageView) {
        this.url = url;
        this.activity = activity;
        this.urlProvider = storeActionHandler;
        this.imageView = aspectRatioImageView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes on this view do not start another load.
        view.removeOnLayoutChangeListener(this);
        String url = this.url;
        // A blank url ends here; because the listener is already removed, this view gets no load
        // at all.
        if (StringsKt.isBlank(url)) {
            return;
        }
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load((String) this.urlProvider.invoke(url));
        AspectRatioImageView aspectRatioImageView = this.imageView;
        // Width is clamped to 1..1440: a view still 0 wide gives 1, and a 2000-pixel view gives
        // 1440. Height is passed as Integer.MIN_VALUE, Glide's original-size value, so only the
        // width is constrained.
        int width = LotteryHelpers.coerceInIntRange(aspectRatioImageView.getWidth(), 1, 1440);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.override(width, Integer.MIN_VALUE)).fitCenter()).dontAnimate()).into(aspectRatioImageView);
    }
}
