/*
 * Pages through the activity's list of image URL strings, one page per item. Each page is a
 * FrameLayout holding a full-size ZoomImageView under a centred status TextView; instantiateItem
 * builds it, records the image view in zoomViews by position and starts a Glide load, and
 * destroyItem uses that map to cancel the load before removing the page. The FrameLayout is itself
 * the page key, which is why isViewFromObject compares by identity.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final PostImagePreviewActivity activity;
    /**
     * Position-to-image-view map, filled in instantiateItem and emptied per position in
     * destroyItem, so it holds the image views of pages built and not yet destroyed.
     */
    public final LinkedHashMap zoomViews = new LinkedHashMap();

    public PostImagePagerAdapter(PostImagePreviewActivity postImagePreviewActivity) {
        this.activity = postImagePreviewActivity;
    }

    /**
     * Resets the status text to a visible loading state and drops any retry click listener, then
     * loads item i scaled to fit, capped at 1440 by 2880 pixels, with no disk caching and no
     * hardware bitmaps.
     */
    public static final void loadImage(TextView textView, PostImagePreviewActivity postImagePreviewActivity, int i, ZoomImageView zoomImageView) {
        textView.setVisibility(0);
        textView.setText("图片加载中");
        textView.setOnClickListener(null);
        RequestManager requestManager = postImagePreviewActivity.requestManager;
        // The activity's request manager must be set before any page loads; otherwise this throws
        // the uninitialized-property error naming imageRequests.
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRequests");
            throw null;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load((String) ((List) postImagePreviewActivity.items).get(i)).fitCenter()).override(1440, 2880)).diskCacheStrategy(DiskCacheStrategy.NONE)).disallowHardwareConfig()).listener(new PostImageLoadListener(textView, postImagePreviewActivity, i, zoomImageView)).into(zoomImageView);
    }

    @Override
    public final void destroyItem(ViewGroup pager, int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Tearing down a page clears its image view's request and drops the drawable
        // before the page view leaves the pager.
        ZoomImageView zoomImageView = (ZoomImageView) this.zoomViews.remove(Integer.valueOf(i));
        // Null when this position has no recorded view, in which case only the page view is
        // removed.
        if (zoomImageView != null) {
            RequestManager requestManager = this.activity.requestManager;
            if (requestManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageRequests");
                throw null;
            }
            requestManager.clear(zoomImageView);
            zoomImageView.setImageDrawable(null);
        }
        pager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return ((List) this.activity.items).size();
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int i) {
        final PostImagePreviewActivity postImagePreviewActivity = this.activity;
        FrameLayout frameLayout = new FrameLayout(postImagePreviewActivity);
        frameLayout.setTag("post-image-page-" + i);
        ZoomImageView zoomImageView = new ZoomImageView(postImagePreviewActivity);
        zoomImageView.setTag("post-image-zoom-" + i);
        // The description counts from 1, so position 0 reads as 动态图片 1.
        zoomImageView.setContentDescription("动态图片 " + (i + 1));
        zoomImageView.setOnClickListener(new FinishClickListener(postImagePreviewActivity, 1));
        this.zoomViews.put(Integer.valueOf(i), zoomImageView);
        // -1 is MATCH_PARENT for both dimensions; the status view below uses WRAP_CONTENT (-2)
        // centred by gravity 17.
        frameLayout.addView(zoomImageView, new FrameLayout.LayoutParams(-1, -1));
        TextView textView = new TextView(postImagePreviewActivity);
        textView.setText("图片加载中");
        textView.setTextSize(14.0f);
        // -1 as a colour int is opaque white.
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setPadding(postImagePreviewActivity.dp(20), postImagePreviewActivity.dp(16), postImagePreviewActivity.dp(20), postImagePreviewActivity.dp(16));
        textView.setTag("post-image-status-" + i);
        frameLayout.addView(textView, new FrameLayout.LayoutParams(-2, -2, 17));
        pager.addView(frameLayout);
        // Loading starts only after the page has been added to the pager.
        loadImage(textView, postImagePreviewActivity, i, zoomImageView);
        return frameLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return view == obj;
    }
}
