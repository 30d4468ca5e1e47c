/*
 * Holds one list row: a FrameLayout container whose single child the adapter swaps, plus the cache
 * the adapter uses for NORTH_SINGLE match cards in contentLayout, lastGroup, lastKeys and
 * childViews. collectTaggedViews finds a card's option buttons, and replaceContent installs new
 * content while keeping its height and margins.
 */
package app.alvalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public final AlvaLiaHomeActivity activity;
    public final FrameLayout container;
    public LinearLayout contentLayout;
    public MatchListItem lastGroup;
    /**
     * lastKeys holds the row keys and childViews the option TextViews of the cached card; both
     * start empty.
     */
    public Object lastKeys = EmptyList.INSTANCE;
    public Object childViews = EmptyList.INSTANCE;

    public MatchViewHolder(AlvaLiaHomeActivity alvaLiaHomeActivity, FrameLayout frameLayout) {
        super(frameLayout);
        this.activity = alvaLiaHomeActivity;
        this.container = frameLayout;
    }

    /**
     * Walks the tree depth-first, each node before its children, adding every TextView whose tag
     * is a LotteryOption, so the list follows the card's layout order.
     */
    public static final void collectTaggedViews(ArrayList list, View view) {
        if ((view instanceof TextView) && ((TextView) view).getTag() instanceof LotteryOption) {
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                collectTaggedViews(list, childAt);
            }
        }
    }

    public final void replaceContent(View content) {
        FrameLayout frameLayout = this.container;
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // Content arrives with its builder's LinearLayout params; they are rewritten as
        // FrameLayout params that fill the width, keep a positive fixed height such as 42 dp or
        // else wrap the content, and copy all four margins.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams2.height = layoutParams.height;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            layoutParams2.leftMargin = marginLayoutParams.leftMargin;
            layoutParams2.topMargin = marginLayoutParams.topMargin;
            layoutParams2.rightMargin = marginLayoutParams.rightMargin;
            layoutParams2.bottomMargin = marginLayoutParams.bottomMargin;
        }
        content.setLayoutParams(layoutParams2);
        frameLayout.addView(content);
    }
}
