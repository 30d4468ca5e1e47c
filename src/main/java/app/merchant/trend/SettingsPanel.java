/*
 * Builds a scrollable-style settings form for styling an exported trend image and pushes the
 * current style object to a callback. The constructor loads the style and the saved export scale,
 * and then calls rebuild. rebuild clears the panel and hands the style to the applier, then lays
 * out grouped controls. addHeader opens a new card, and addSection and addSwitchRow append to
 * whichever card is open, which is held in sectionContainer. Each control gets a
 * SettingsUpdateAction carrying this panel and its own integer code from 0 to 20, so changes flow
 * back through those actions rather than through this class.
 */
package app.merchant.trend;

import app.animation.dispatch.DispatchClickListener;
import app.util.LoginState;
import app.util.PrefsStore;
import com.bumptech.glide.d_2;
import app.callbacks.TransformFunction;
import app.lang.Pair;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical LinearLayout whose children are alternating header labels and rounded section cards,
 * plus a reset button at the end of the last card.
 */
public final class SettingsPanel extends LinearLayout {
    /**
     * Receives the whole style object each time applySettings runs, including once at the start of
     * every rebuild.
     */
    public final SwitchCallback applier;
    /**
     * Style that every control reads its current value from when rebuild runs; it is replaced or
     * mutated only outside this file.
     */
    public TrendImageStyle settings;
    /**
     * Export scale restricted to 1, 2 or 4 by normalizeScale when loaded, and shown as the
     * selected option in the last section.
     */
    public int imageScale;
    /**
     * Card that new rows are appended to; when null, rows go straight onto the panel itself.
     */
    public LinearLayout sectionContainer;

    /**
     * Field order matters: settings and imageScale must be set before rebuild, because rebuild
     * reads both to mark the selected options.
     */
    public SettingsPanel(Context context, SwitchCallback applier) {
        super(context);
        this.applier = applier;
        settings = TrendStyles.buildStyle();
        // A stored value outside 1, 2 and 4, for example 3 or 0, becomes 2 here.
        imageScale = normalizeScale(PrefsStore.readInt(LoginState.quality.key));
        setOrientation(VERTICAL);
        // Padding in device pixels, for example dp(4) gives 11 px at density 2.75.
        setPadding(dp(2), dp(2), dp(2), dp(4));
        rebuild();
    }

    /**
     * Rebuilding from scratch is how selections are refreshed: every button's selected look is
     * fixed at build time from settings, so after a change the whole form must be rebuilt to move
     * the check mark or highlight.
     */
    public final void rebuild() {
        removeAllViews();
        // Reset so the rows before the first header could not land in a card that was just
        // removed; in practice addHeader is called first.
        sectionContainer = null;
        // Pushes the current style to the applier before any view exists, so a preview stays in
        // step with each rebuild.
        applySettings();
        addHeader("店铺标识");
        // Switch rows are added with the static helper, which reads sectionContainer from the
        // panel passed in, so they join the card opened by the header above.
        addSwitchRow(this, "显示店铺头像", settings.showTitleAvatar, new SettingsUpdateAction(this, 0));
        addSwitchRow(this, "显示店铺昵称", settings.showTitleName, new SettingsUpdateAction(this, 2));
        addSwitchRow(this, "显示海报网址", settings.showStoreWebsite, new SettingsUpdateAction(this, 4));

        addHeader("标题栏");
        // Colour lists pass true for swatch mode, so each value is used as the fill of a round
        // swatch; -1 is opaque white as an ARGB int.
        addSection("标题栏颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("白色", Integer.valueOf(-1)),
                new Pair("品牌红", Integer.valueOf(Color.parseColor("#D9363E"))),
                new Pair("深红", Integer.valueOf(Color.parseColor("#9F2D35"))),
                new Pair("深蓝", Integer.valueOf(Color.parseColor("#1E3A5F"))),
                new Pair("亮蓝", Integer.valueOf(Color.parseColor("#2563EB"))),
                new Pair("墨绿", Integer.valueOf(Color.parseColor("#2F5D50"))),
                new Pair("深灰", Integer.valueOf(Color.parseColor("#334155"))),
                new Pair("紫色", Integer.valueOf(Color.parseColor("#6D3FA0"))),
                new Pair("金棕", Integer.valueOf(Color.parseColor("#8A5A16")))
        }), settings.titleBarColor, true, new SettingsUpdateAction(this, 5)));

        addSection("标题文字颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("白色", Integer.valueOf(-1)),
                new Pair("黑色", -16777216),
                new Pair("墨黑", Integer.valueOf(Color.parseColor("#111827"))),
                new Pair("深灰", Integer.valueOf(Color.parseColor("#334155"))),
                new Pair("浅灰", Integer.valueOf(Color.parseColor("#E2E8F0"))),
                new Pair("米白", Integer.valueOf(Color.parseColor("#FFF7E6"))),
                new Pair("金色", Integer.valueOf(Color.parseColor("#F5C451"))),
                new Pair("红色", Integer.valueOf(Color.parseColor("#D9363E"))),
                new Pair("蓝色", Integer.valueOf(Color.parseColor("#2563EB")))
        }), settings.titleTextColor, true, new SettingsUpdateAction(this, 6)));

        // Size and on/off lists pass false, giving evenly split text buttons; the values are
        // percentages stored directly into the matching style field by the update action.
        addSection("标题文字大小", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("较小", Integer.valueOf(85)),
                new Pair("标准", Integer.valueOf(100)),
                new Pair("较大", Integer.valueOf(115)),
                new Pair("特大", Integer.valueOf(130))
        }), settings.titleTextSizePercent, false, new SettingsUpdateAction(this, 7)));

        addHeader("号码与表格");
        addSection("数字字号", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("较小", Integer.valueOf(90)),
                new Pair("标准", Integer.valueOf(100)),
                new Pair("较大", Integer.valueOf(115)),
                new Pair("特大", Integer.valueOf(130))
        }), settings.numberSizePercent, false, new SettingsUpdateAction(this, 8)));

        addSection("表头文字颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("黑色", -16777216),
                new Pair("墨黑", Integer.valueOf(Color.parseColor("#111827"))),
                new Pair("深灰", Integer.valueOf(Color.parseColor("#334155"))),
                new Pair("中灰", Integer.valueOf(Color.parseColor("#64748B"))),
                new Pair("白色", -1),
                new Pair("红色", Integer.valueOf(Color.parseColor("#D9363E"))),
                new Pair("蓝色", Integer.valueOf(Color.parseColor("#2563EB"))),
                new Pair("绿色", Integer.valueOf(Color.parseColor("#138A63"))),
                new Pair("紫色", Integer.valueOf(Color.parseColor("#7C3AED")))
        }), settings.headerTextColor, true, new SettingsUpdateAction(this, 9)));

        addSection("表头文字大小", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("较小", Integer.valueOf(85)),
                new Pair("标准", Integer.valueOf(100)),
                new Pair("较大", Integer.valueOf(115)),
                new Pair("特大", Integer.valueOf(130))
        }), settings.headerTextSizePercent, false, new SettingsUpdateAction(this, 11)));

        // Booleans are mapped to 0 and 1 so they can use the same integer option group; the update
        // action receives the chosen Pair and must map it back.
        addSection("号码粗细", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("常规", 0),
                new Pair("加粗", 1)
        }), settings.numberBold ? 1 : 0, false, new SettingsUpdateAction(this, 12)));

        // A new header closes the previous card, so everything below goes into a fresh card until
        // the next header.
        addHeader("走势显示");
        addSection("连号标红", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("不显示", 0),
                new Pair("显示", 1)
        }), settings.showConsecutive ? 1 : 0, false, new SettingsUpdateAction(this, 10)));

        addSection("区域背景", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("纯色背景", 0),
                new Pair("显示分区", 1)
        }), settings.showZoneBackground ? 1 : 0, false, new SettingsUpdateAction(this, 13)));

        addSection("红球分区颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("白色", -1),
                new Pair("淡红", Integer.valueOf(Color.parseColor("#FFEBEE"))),
                new Pair("粉白", Integer.valueOf(Color.parseColor("#FFF4F5"))),
                new Pair("淡橙", Integer.valueOf(Color.parseColor("#FFF3E0"))),
                new Pair("米黄", Integer.valueOf(Color.parseColor("#FFF8E1"))),
                new Pair("淡绿", Integer.valueOf(Color.parseColor("#EAF7EF"))),
                new Pair("淡青", Integer.valueOf(Color.parseColor("#E6F7F7"))),
                new Pair("淡蓝", Integer.valueOf(Color.parseColor("#E8F0FE"))),
                new Pair("淡紫", Integer.valueOf(Color.parseColor("#F3E8FF")))
        }), settings.redZoneColor, true, new SettingsUpdateAction(this, 14)));

        addSection("后区分区颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("白色", -1),
                new Pair("淡蓝", Integer.valueOf(Color.parseColor("#E8F0FE"))),
                new Pair("淡青", Integer.valueOf(Color.parseColor("#E6F7F7"))),
                new Pair("淡绿", Integer.valueOf(Color.parseColor("#EAF7EF"))),
                new Pair("米黄", Integer.valueOf(Color.parseColor("#FFF8E1"))),
                new Pair("淡橙", Integer.valueOf(Color.parseColor("#FFF3E0"))),
                new Pair("淡红", Integer.valueOf(Color.parseColor("#FFEBEE"))),
                new Pair("淡紫", Integer.valueOf(Color.parseColor("#F1ECFF"))),
                new Pair("浅灰", Integer.valueOf(Color.parseColor("#F1F5F9")))
        }), settings.blueZoneColor, true, new SettingsUpdateAction(this, 15)));

        addSection("后区折线", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("不显示", 0),
                new Pair("显示", 1)
        }), settings.showBlueLine ? 1 : 0, false, new SettingsUpdateAction(this, 16)));
        addSection("折线颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("黑色", -16777216),
                new Pair("蓝色", Integer.valueOf(Color.parseColor("#2457E6"))),
                new Pair("深蓝", Integer.valueOf(Color.parseColor("#1E3A5F"))),
                new Pair("红色", Integer.valueOf(Color.parseColor("#D9363E"))),
                new Pair("橙色", Integer.valueOf(Color.parseColor("#D97706"))),
                new Pair("绿色", Integer.valueOf(Color.parseColor("#138A63"))),
                new Pair("青色", Integer.valueOf(Color.parseColor("#0891B2"))),
                new Pair("紫色", Integer.valueOf(Color.parseColor("#7C3AED"))),
                new Pair("灰色", Integer.valueOf(Color.parseColor("#64748B")))
        }), settings.blueLineColor, true, new SettingsUpdateAction(this, 17)));

        addSection("号码颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("黑色", -16777216),
                new Pair("墨黑", Integer.valueOf(Color.parseColor("#111827"))),
                new Pair("深蓝", Integer.valueOf(Color.parseColor("#1E3A5F"))),
                new Pair("蓝色", Integer.valueOf(Color.parseColor("#1D4ED8"))),
                new Pair("墨绿", Integer.valueOf(Color.parseColor("#28594B"))),
                new Pair("绿色", Integer.valueOf(Color.parseColor("#138A63"))),
                new Pair("棕褐", Integer.valueOf(Color.parseColor("#6B4F3A"))),
                new Pair("暗红", Integer.valueOf(Color.parseColor("#9F2D35"))),
                new Pair("紫色", Integer.valueOf(Color.parseColor("#7C3AED"))),
                new Pair("青灰", Integer.valueOf(Color.parseColor("#475569")))
        }), settings.numberColor, true, new SettingsUpdateAction(this, 18)));

        addSection("期号颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("黑色", -16777216),
                new Pair("墨黑", Integer.valueOf(Color.parseColor("#111827"))),
                new Pair("青灰", Integer.valueOf(Color.parseColor("#334155"))),
                new Pair("暗红", Integer.valueOf(Color.parseColor("#9F2D35"))),
                new Pair("深蓝", Integer.valueOf(Color.parseColor("#1D4ED8"))),
                new Pair("墨绿", Integer.valueOf(Color.parseColor("#28594B"))),
                new Pair("棕褐", Integer.valueOf(Color.parseColor("#6B4F3A"))),
                new Pair("紫色", Integer.valueOf(Color.parseColor("#7C3AED"))),
                new Pair("中灰", Integer.valueOf(Color.parseColor("#64748B")))
        }), settings.periodColor, true, new SettingsUpdateAction(this, 19)));

        addSection("方格线颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("黑色", -16777216),
                new Pair("深灰", Integer.valueOf(Color.parseColor("#334155"))),
                new Pair("中灰", Integer.valueOf(Color.parseColor("#64748B"))),
                new Pair("深灰", Integer.valueOf(Color.parseColor("#94A3B8"))),
                new Pair("青灰", Integer.valueOf(Color.parseColor("#B8C6CC"))),
                new Pair("浅灰", Integer.valueOf(Color.parseColor("#CBD5E1"))),
                new Pair("银灰", Integer.valueOf(Color.parseColor("#E0E0E0"))),
                new Pair("暖灰", Integer.valueOf(Color.parseColor("#D6D0C6"))),
                new Pair("极浅灰", Integer.valueOf(Color.parseColor("#F1F5F9")))
        }), settings.gridColor, true, new SettingsUpdateAction(this, 20)));

        addSection("图片背景颜色", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("白色", -1),
                new Pair("暖白", Integer.valueOf(Color.parseColor("#FFFDF7"))),
                new Pair("浅灰", Integer.valueOf(Color.parseColor("#F8FAFC"))),
                new Pair("淡青", Integer.valueOf(Color.parseColor("#F3F9F7"))),
                new Pair("淡蓝", Integer.valueOf(Color.parseColor("#EFF6FF"))),
                new Pair("淡绿", Integer.valueOf(Color.parseColor("#F0FDF4"))),
                new Pair("淡橙", Integer.valueOf(Color.parseColor("#FFF7ED"))),
                new Pair("淡红", Integer.valueOf(Color.parseColor("#FFF1F2"))),
                new Pair("淡紫", Integer.valueOf(Color.parseColor("#F5F3FF")))
        }), settings.backgroundColor, true, new SettingsUpdateAction(this, 1)));

        addHeader("导出");
        // Uses imageScale rather than a field of settings, so the export scale is kept apart from
        // the style object passed to the applier.
        addSection("图片清晰度", buildOptionGroup(CollectionsKt.listOf(new Pair[]{
                new Pair("普通", 1),
                new Pair("高清", 2),
                new Pair("超清", 4)
        }), imageScale, false, new SettingsUpdateAction(this, 3)));

        // The reset button is a styled TextView rather than a Button, so its look comes only from
        // the calls below.
        TextView resetButton = new TextView(getContext());
        resetButton.setText("恢复默认样式");
        // Gravity 17 is Gravity.CENTER.
        resetButton.setGravity(17);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
        resetButton.setTextSize(2, 13.0f);
        resetButton.setTextColor(Color.parseColor("#475569"));
        resetButton.setBackground(d_2.createRoundedDrawable(Color.parseColor("#F8FAFC"), Color.parseColor("#CBD5E1"), 8.0f, 1));
        // The click is routed through DispatchClickListener with code 3 and this panel; what it
        // does is decided there.
        resetButton.setOnClickListener(new DispatchClickListener(3, this));
        // -1 is MATCH_PARENT, so the button spans the card width at a fixed 40 dp height.
        LayoutParams resetParams = new LayoutParams(-1, dp(40));
        resetParams.topMargin = dp(4);
        // Because the last header is the export one, the button ends up inside that card beneath
        // the scale options.
        ViewGroup target = sectionContainer != null ? sectionContainer : this;
        target.addView(resetButton, resetParams);
    }

    /**
     * Creates a header label on the panel and then an empty card right after it, and makes that
     * card the target for later rows.
     */
    public final void addHeader(String text) {
        // Cleared first, so the header label itself is never placed inside the previous card; it
        // is always added to the panel directly.
        sectionContainer = null;
        TextView header = new TextView(getContext());
        header.setText(text);
        // No unit is given, so this uses setTextSize's default unit, scaled pixels.
        header.setTextSize(12.0f);
        header.setTextColor(Color.parseColor("#64748B"));
        header.setPadding(dp(1), dp(15), 0, dp(9));
        header.setTypeface(Typeface.DEFAULT_BOLD);
        addView(header);

        LinearLayout section = new LinearLayout(getContext());
        section.setOrientation(VERTICAL);
        section.setPadding(dp(12), dp(4), dp(12), dp(5));
        section.setBackground(d_2.createRoundedDrawable(-1, Color.parseColor("#E6EBF2"), 10.0f, 1));
        // Full width with wrap-content height, so the card grows with the rows later added to it.
        addView(section, new LayoutParams(-1, -2));
        sectionContainer = section;
    }

    /**
     * Adds a bold label and then the given option group beneath it, both into the open card, or
     * onto the panel if no card is open.
     */
    public final void addSection(String label, ViewGroup group) {
        TextView title = new TextView(getContext());
        title.setText(label);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        title.setTextColor(Color.parseColor("#334155"));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        LayoutParams titleParams = new LayoutParams(-1, -2);
        titleParams.topMargin = dp(3);
        titleParams.bottomMargin = dp(7);
        ViewGroup target = sectionContainer != null ? sectionContainer : this;
        target.addView(title, titleParams);

        // The group is fixed at 38 dp high, matching the 38 dp square swatches built in swatch
        // mode.
        LayoutParams groupParams = new LayoutParams(-1, dp(38));
        groupParams.bottomMargin = dp(12);
        // Looked up again with the same result, since sectionContainer does not change inside this
        // method.
        target = sectionContainer != null ? sectionContainer : this;
        target.addView(group, groupParams);
    }

    /**
     * Returns a horizontally scrolling row of colour swatches when showCheckedText is true,
     * otherwise a single row of equal-width text buttons. An option is drawn as selected when its
     * int value equals selectedValue. If several options share that value, all of them look
     * selected, but only the first counts for selectedIndex. Clicks go to SelectionClickListener
     * with mode 0 for swatches and 1 for text buttons, together with the list, the callback and
     * the tapped option.
     */
    public final ViewGroup buildOptionGroup(List<Pair> options, int selectedValue, boolean showCheckedText, TransformFunction onSelect) {
        if (showCheckedText) {
            // The index of the first option whose value matches; with no match, for example a
            // saved colour missing from the list, it falls back to 0.
            int selectedIndex = -1;
            int itemIndex = 0;
            for (Pair option : options) {
                if (((Number) option.second).intValue() == selectedValue) {
                    selectedIndex = itemIndex;
                    break;
                }
                itemIndex++;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }

            final HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            // The row is not stretched to the viewport, so a short list stays at its natural width
            // and a long one scrolls.
            horizontalScrollView.setFillViewport(false);
            horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayout row = new LinearLayout(horizontalScrollView.getContext());
            row.setOrientation(HORIZONTAL);
            // Extra end padding keeps the last swatch from sitting flush against the scroll edge.
            row.setPadding(dp(1), 0, dp(10), 0);

            int optionIndex = 0;
            for (Pair option : options) {
                int value = ((Number) option.second).intValue();
                boolean selected = value == selectedValue;
                TextView button = new TextView(row.getContext());
                // Swatches carry no label text, only a check mark on the selected one; the option
                // name goes into the content description instead.
                button.setText(selected ? "✓" : "");
                button.setGravity(17);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                // The mark colour is derived from the swatch value so it stays readable on both
                // light and dark fills.
                button.setTextColor(d_2.contrastTextColor(value));
                // The selected swatch gets a 2-width stroke in a different colour; the others get
                // width 1.
                button.setBackground(d_2.createRoundedDrawable(value, selected ? Color.parseColor("#2563EB") : Color.parseColor("#CBD5E1"), 24.0f, selected ? 2 : 1));
                // Appends a selected marker to the spoken label, for example 白色 becomes 白色，已选择
                // when chosen.
                button.setContentDescription(option.first + (selected ? "，已选择" : ""));
                button.setOnClickListener(new SelectionClickListener(button, options, onSelect, option, 0));
                // Each swatch is 38 dp wide and fills the row height; every swatch after the first
                // gets an 8 dp start gap.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(38), -1);
                if (optionIndex > 0) {
                    params.setMarginStart(dp(8));
                }
                row.addView(button, params);
                optionIndex++;
            }
            // Wrap-content width lets the inner row be wider than the scroll view, which is what
            // makes it scroll.
            horizontalScrollView.addView(row, new ViewGroup.LayoutParams(-2, -1));
            // Posted rather than run now, so UiDispatchRunnable gets the selected index only after
            // this method has returned and the view has been added.
            horizontalScrollView.post(new UiDispatchRunnable(horizontalScrollView, selectedIndex, this, 0));
            return horizontalScrollView;
        }

        // Text mode has no scrolling, so every option must fit across the width at 12 sp.
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int optionIndex = 0;
        for (Pair option : options) {
            boolean selected = ((Number) option.second).intValue() == selectedValue;
            TextView button = new TextView(row.getContext());
            button.setText((CharSequence) option.first);
            button.setGravity(17);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            // The selected and unselected fill and stroke colours are picked here; only the
            // selected button uses a stroke width of 2.
            int fillColor = Color.parseColor(selected ? "#EDF4FF" : "#F8FAFC");
            button.setTextColor(selected ? Color.parseColor("#2563EB") : Color.parseColor("#64748B"));
            button.setBackground(d_2.createRoundedDrawable(fillColor, Color.parseColor(selected ? "#BDD3FA" : "#E2E8F0"), 8.0f, selected ? 2 : 1));
            button.setContentDescription(option.first + (selected ? "，已选择" : ""));
            button.setOnClickListener(new SelectionClickListener(button, options, onSelect, option, 1));
            // Width 0 with weight 1 splits the row evenly, for example four options each get a
            // quarter of the width left after three 6 dp gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            if (optionIndex > 0) {
                params.setMarginStart(dp(6));
            }
            row.addView(button, params);
            optionIndex++;
        }
        return row;
    }

    /**
     * Static and given the panel explicitly, so it builds a label-and-Switch row and appends it to
     * that panel's open card.
     */
    public static final void addSwitchRow(SettingsPanel panel, String label, boolean checked, TransformFunction onChange) {
        LinearLayout row = new LinearLayout(panel.getContext());
        // Gravity 16 is Gravity.CENTER_VERTICAL, so the label and the switch line up on one centre
        // line.
        row.setGravity(16);
        row.setPadding(panel.dp(2), 0, panel.dp(2), 0);
        TextView title = new TextView(row.getContext());
        title.setText(label);
        title.setTextSize(14.0f);
        title.setGravity(16);
        title.setTextColor(Color.parseColor("#334155"));
        // Weight 1 with zero width lets the label take all the space the switch leaves, at a fixed
        // 52 dp row height.
        row.addView(title, new LinearLayout.LayoutParams(0, panel.dp(52), 1.0f));
        Switch toggle = new Switch(row.getContext());
        // Set before the listener is attached, so restoring the saved state does not fire
        // onChange.
        toggle.setChecked(checked);
        // Changes reach onChange through CheckChangeListener, which is also given the panel and
        // mode 0.
        toggle.setOnCheckedChangeListener(new CheckChangeListener(onChange, 0, panel));
        row.addView(toggle);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        ViewGroup target = panel.sectionContainer != null ? panel.sectionContainer : panel;
        target.addView(row, rowParams);
    }

    /**
     * Sends the same settings instance to the applier each time; the applier sees any changes that
     * were made to it in place.
     */
    public final void applySettings() {
        applier.invoke(settings);
    }

    public final int getImageScale() {
        return imageScale;
    }

    // Only 1x, 2x and 4x export scales are accepted; anything else falls back to 2x.
    private static int normalizeScale(int value) {
        return value == 1 || value == 2 || value == 4 ? value : 2;
    }

    /**
     * Converts dp to pixels with round-half-up, for example 38 at density 2.75 gives 104.5 + 0.5 =
     * 105.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
