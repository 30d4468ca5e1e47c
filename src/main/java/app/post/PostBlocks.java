package app.post;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;

import app.store.StoreHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** The body blocks of a post in the owner's detail page, styled as the publish preview shows them. */
public final class PostBlocks {
    private PostBlocks() {
    }

    /** A text block; blank text adds nothing. Styles: subtitle (bold 18sp), quote (grey box), else body. */
    public static void addText(ArrayList<View> views, StoreOwnerToolActivity activity, String text, String style) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("quote".equals(style) ? "#5D6875" : "#303B46"));
        textView.setTextSize("subtitle".equals(style) ? 18.0f : "quote".equals(style) ? 14.0f : 15.0f);
        textView.setTypeface("subtitle".equals(style) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setLineSpacing(activity.dpToPx(5), 1.0f);
        if ("quote".equals(style)) {
            textView.setBackground(activity.buildRoundedBackground(5, "#F4F6F8", null));
            textView.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = activity.dpToPx(12);
        textView.setLayoutParams(params);
        views.add(textView);
    }

    /**
     * An image block; a blank url adds nothing. mediaUrl makes the url absolute. A tap opens the
     * gallery of imageUrls at this image, whose position is the shared counter, which then moves on.
     */
    public static void addImage(Ref.IntRef index, ArrayList<View> views, StoreOwnerToolActivity activity, Function1 mediaUrl,
            List imageUrls, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        int position = index.element;
        index.element = position + 1;
        ImageView image = new ImageView(activity);
        image.setTag("post-article-image");
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription("正文图片");
        Glide.with(activity).load((String) mediaUrl.invoke(url.trim())).fitCenter().dontAnimate().into(image);
        ArrayList<String> gallery = new ArrayList<>();
        for (Object item : imageUrls) {
            gallery.add((String) mediaUrl.invoke(String.valueOf(item)));
        }
        image.setOnClickListener(v -> StoreHelper.INSTANCE.openImagePreview(activity, gallery,
                Math.min(position, Math.max(gallery.size() - 1, 0))));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = activity.dpToPx(12);
        image.setLayoutParams(params);
        views.add(image);
    }
}
