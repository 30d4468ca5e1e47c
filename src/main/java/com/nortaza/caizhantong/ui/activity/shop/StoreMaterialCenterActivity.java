/*
 * Builds a store materials screen in code: a toolbar at the top, then a scroll view holding a
 * titled card of three menu rows and a bordered grid of tool entries, two per row. The grid
 * entries come from StoreGrowthToolsActivity.TOOL_LABELS. Three lazy values supply the page views,
 * and createContentView and getStatusBarView hand two of them to BaseActivity. onContentReady then
 * fills the content layout through the same lazy value. Clicks go to StoreMaterialSupplier and
 * ActionClickListener2 objects built with this activity and an integer selector.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.store.ActionClickListener2;
import app.store.StoreMaterialSupplier;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToolbarStyler;
import app.util.UiFactory;

import app.account.ViewUtil;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lazy.LazyValue;

public final class StoreMaterialCenterActivity extends BaseActivity {

    /**
     * Each field wraps a StoreMaterialSupplier given this activity and its own selector (0, 1, 2).
     * onContentReady and the two overrides all read these views through getValue rather than
     * keeping their own references.
     */
    public final LazyValue safeAreaView = new LazyValue(new StoreMaterialSupplier(this, 0));
    public final LazyValue titleBarView = new LazyValue(new StoreMaterialSupplier(this, 1));
    public final LazyValue pageContentView = new LazyValue(new StoreMaterialSupplier(this, 2));

    /** The store's brand context (safeAreaView's lazy value, from the launching intent). */
    public final LazyValue getStoreLazy() {
        return safeAreaView;
    }

    @Override
    public final View createContentView() {
        // The cast requires the supplier with selector 2 to yield a LinearLayout; onContentReady
        // later adds the toolbar and scroll view to it.
        return (LinearLayout) pageContentView.getValue();
    }

    @Override
    public final View getStatusBarView() {
        // The same title bar view is also passed into the toolbar built in onContentReady.
        return (View) titleBarView.getValue();
    }

    /**
     * Adds the toolbar first, with the selector-6 supplier as its action and an empty action list.
     * Because it is added before the scroll view, it sits above the scrolling area and does not
     * scroll.
     */
    @Override
    public final void onContentReady() {
        ((LinearLayout) pageContentView.getValue()).addView(ToolbarStyler.INSTANCE.buildToolbar(this, "素材中心",
                (kotlin.jvm.functions.Function0) new StoreMaterialSupplier(this, 6), java.util.Collections.emptyList(), (View) titleBarView.getValue()));
        LinearLayout page = (LinearLayout) pageContentView.getValue();
        ScrollView scrollView = new ScrollView(this);
        scrollView.setClipToPadding(false);
        // Width matches the parent, and a height of 0 with weight 1 lets the scroll view take
        // whatever height the toolbar leaves in the vertical page.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(toDp(14), toDp(14), toDp(14), toDp(28));
        View generationTitle = createSectionTitle("图片与选号工具 · 3类");
        // Replaces the 18dp top padding that createSectionTitle sets, because this title opens the
        // page and needs less space above it.
        generationTitle.setPadding(toDp(2), toDp(3), toDp(2), toDp(9));
        linearLayout.addView(generationTitle);
        // An empty title is passed, and the 14dp horizontal padding insets the menu rows and
        // dividers inside the card.
        LinearLayout card = UiFactory.createFeatureSection(this, "");
        card.setPadding(toDp(14), 0, toDp(14), 0);
        card.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        card.addView(UiFactory.createMenuRow(this, "走势图片", "走势图、体彩及福彩开奖海报", "#2563EB",
                new StoreMaterialSupplier(this, 3)));
        card.addView(UiFactory.createDivider(this));
        card.addView(UiFactory.createMenuRow(this, "店铺分享素材", "制作本店功能宣传图", "#B48A35",
                new StoreMaterialSupplier(this, 4)));
        card.addView(UiFactory.createDivider(this));
        card.addView(UiFactory.createMenuRow(this, "数字彩模拟方案", "手动或机选，保存方案图片", "#2563EB",
                new StoreMaterialSupplier(this, 5)));
        linearLayout.addView(card);
        linearLayout.addView(createSectionTitle("店铺日常工具"));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The white background has rounded corners and a 1dp border, and setClipToOutline clips
        // the grid cells to those corners.
        GradientDrawable gridBackground = new GradientDrawable();
        gridBackground.setColor(Color.parseColor("#FFFFFF"));
        gridBackground.setCornerRadius(toDp(10));
        gridBackground.setStroke(toDp(1), Color.parseColor("#E7ECF3"));
        content.setBackground(gridBackground);
        content.setClipToOutline(true);
        Set entries = StoreGrowthToolsActivity.TOOL_LABELS.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        // Tool grid: two entries per row, rows and cells separated by dividers
        List chunk = ListUtils.chunked(ListUtils.toList(entries), 2);
        // chunked splits the entries into lists of two, so five labels become rows of [2, 2, 1].
        // In a short last row, the single cell gets the full width because each cell has weight 1.
        Iterable $this$forEachIndexed$iv = chunk;
        int index$iv = 0;
        for (Object item$iv : $this$forEachIndexed$iv) {
            int index = index$iv;
            index$iv++;
            // The index goes negative only if the counter overflows int, and that is the only case
            // that throws.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }

            List rowItems = (List) item$iv;
            // A horizontal divider goes before every row except the first, so no line appears
            // above the top row or below the bottom one.
            if (index > 0) {
                View $this$create = UiFactory.createDivider(this);
                content.addView($this$create);
            }

            LinearLayout row = new LinearLayout(this);
            int index$ivx = 0;
            Iterator<?> iterator = rowItems.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                int index$ivx2 = index$ivx;
                Object item$iv$iv = iterator.next();
                index$ivx = index$ivx + 1;
                if (index$ivx2 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                Map.Entry entry = (Map.Entry) item$iv$iv;
                // A 1dp vertical separator goes before the second cell only and stretches to the
                // row's height.
                if (index$ivx2 > 0) {
                    View $this$create$iv = new View(this);
                    $this$create$iv.setBackgroundColor(Color.parseColor("#EDF1F5"));
                    row.addView($this$create$iv, new LinearLayout.LayoutParams(toDp(1), -1));
                }

                LinearLayout entryContent = new LinearLayout(this);
                entryContent.setOrientation(LinearLayout.VERTICAL);
                entryContent.setPadding(toDp(14), toDp(14), toDp(8), toDp(14));
                entryContent.setMinimumHeight(toDp(82));
                ImageView icon = new ImageView(this);
                // The icon is chosen from the label text, which is the map value, so entries with
                // equal labels get the same icon.
                icon.setImageResource(UiFactory.iconForTitle((String) entry.getValue()));
                icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#6E8DBB")));
                entryContent.addView(icon, new LinearLayout.LayoutParams(toDp(21), toDp(21)));
                TextView label = new TextView(this);
                label.setText((CharSequence) entry.getValue());
                label.setTextSize(13.0F);
                label.setTextColor(Color.parseColor("#334155"));
                label.setPadding(0, toDp(10), 0, 0);
                entryContent.addView(label);
                entryContent.setFocusable(true);
                // The listener receives the whole entry, both key and label, together with
                // selector 3.
                entryContent.setOnClickListener(new ActionClickListener2(this, 3, entry));
                // Width 0 with weight 1 splits each row evenly between its cells.
                row.addView(entryContent, new LinearLayout.LayoutParams(0, -2, 1.0F));
            }

            content.addView(row);
        }

        linearLayout.addView(content);
        scrollView.addView(linearLayout);
        page.addView(scrollView);
    }

    /**
     * Makes a bold 15sp section heading through ViewUtil.styleTextView, padded 18dp above and 9dp
     * below; callers may override this padding afterwards.
     */
    public final TextView createSectionTitle(String text) {
        TextView title = new TextView(this);
        title.setText(text);
        ViewUtil.styleTextView("#111827", title, 15.0F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(toDp(2), toDp(18), toDp(2), toDp(9));
        return title;
    }

    /**
     * Converts dp to pixels, rounding half up. For example, 14 at density 2.75 gives 38.5 + 0.5 =
     * 39.0, which the cast turns into 39 px.
     */
    public final int toDp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    public static final int DEFAULT_STATE = 0;
}
