package app.store;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.TransformFunction;
import app.util.UiFactory;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the poster preview sheet of StoreGrowthToolsActivity (kind 2): the poster named by key,
 * then previous / next (GrowthActionTask 22 and 24) and "use this poster" (GrowthActionTask 25).
 */
public final class GrowthToolCallback implements TransformFunction {
    public final StoreGrowthToolsActivity activity;
    public final int kind;
    public final String key;

    public GrowthToolCallback(StoreGrowthToolsActivity activity, int kind, String key) {
        this.activity = activity;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        LinearLayout content = (LinearLayout) value;
        StoreGrowthToolsActivity activity = this.activity;
        ImageView poster = activity.createPosterImage(this.key);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, UiFactory.dp(activity, 360));
        params.topMargin = UiFactory.dp(activity, 12);
        content.addView(poster, params);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(row);
        activity.addButton(row, "\u4e0a\u4e00\u5f20", false, new GrowthActionTask(activity, 22));
        activity.addButton(row, "\u4e0b\u4e00\u5f20", false, new GrowthActionTask(activity, 24));
        activity.addButton(content, Intrinsics.areEqual(activity.getPageType(), "batch") ? "\u52a0\u5165\u6279\u91cf"
                : "\u4f7f\u7528\u8fd9\u5f20", true, new GrowthActionTask(activity, 25));
        // The preview image gets the store's rendered poster like the grid does.
        activity.loadPosterImages();
        return Unit.INSTANCE;
    }
}
