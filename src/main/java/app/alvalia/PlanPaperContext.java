/*
 * Renders a shareable plan paper for a lottery optimization result, made of a branded header, a
 * summary block and a table with one row per chosen line. Each row lists the line's match legs and
 * the picked options with their odds. buildPaper inflates the layout, totals the chosen lines into
 * a copied result and hands everything to render. render fills the binding, builds the summary and
 * table views, and finishes by applying the watermark helpers. The plan supplies the name, domain
 * and avatar, the tab supplies the title label, and the wrapped activity supplies the resources
 * for every view and every dp conversion.
 */
package app.alvalia;

import app.store.ComponentFactory;
import app.store.IntegerClickListener;
import app.store.StoreBrandContext;
import app.store.ViewHelper;

import app.account.ViewUtil;
import app.check.Intrinsics;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import app.util.WatermarkHelper;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

import databinding.PlanPaperBinding;

import app.text.HandicapPattern;
import app.text.MatchResultWrapper;
import app.text.StringTools;

import app.lazy.LazyValue;
import app.lang.Pair;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Extends ContextWrapper so the TextViews and layouts built here can take this object as their
 * Context.
 */
public final class PlanPaperContext extends ContextWrapper {
    public final Activity activity;
    public final StoreBrandContext plan;
    public final LotteryType tab;

    /**
     * render uses this pattern both to read a handicap value out of an option name and to strip it
     * from the name; it matches optional whitespace, a sign and a number, such as " -1" or "+0.5".
     */
    public final HandicapPattern handicapPattern;
    /**
     * The watermark is computed on the first getValue call in render and reused afterwards; a null
     * value leaves the watermark view as the layout defined it.
     */
    public final LazyValue watermark;

    public PlanPaperContext(Activity activity, StoreBrandContext plan, LotteryType tab) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.activity = activity;
        this.plan = plan;
        this.tab = tab;
        this.handicapPattern = new HandicapPattern("\\s*[+-]\\d+(?:\\.\\d+)?");
        ComponentFactory componentFactory = new ComponentFactory(10, this);
        this.watermark = new LazyValue(componentFactory);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, dp(10) is 27.5 +
     * 0.5 = 28.0, which gives 28 px.
     */
    public final int dp(int i) {
        return (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Text size is in sp, the default unit of setTextSize, and the colour is parsed from a
     * "#RRGGBB" string; Color.parseColor throws on a null or malformed colour.
     */
    public final TextView createText(int i, String str, String str2, boolean z) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(i);
        textView.setTextColor(Color.parseColor(str2));
        if (z) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setPadding(dp(2), dp(3), dp(2), dp(3));
        return textView;
    }

    /**
     * Each entry in the list pairs a line's index in the full result with its Line, and only these
     * lines count toward the totals and appear in the table.
     */
    public final LinearLayout buildPaper(LotteryResult lotteryResult, List<? extends Pair<? extends Number, ? extends Line>> list, OptimizationMode optimizationMode, String str, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(lotteryResult, "result");
        Intrinsics.checkNotNullParameter(optimizationMode, "strategy");
        PlanPaperBinding inflate = PlanPaperBinding.inflate(LayoutInflater.from(this.activity));
        LinearLayout linearLayout = inflate.paper;
        // The inflated root may already have a parent; detaching it lets the caller add it
        // elsewhere without the exception addView raises for a child that has a parent.
        ViewParent parent = linearLayout.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(linearLayout);
        }
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSize(list));
        Iterator<? extends Pair<? extends Number, ? extends Line>> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add((Line) it.next().second);
        }
        Iterator<? extends Pair<? extends Number, ? extends Line>> it2 = list.iterator();
        // Only the chosen lines are summed, so the copied result reports the cost of this
        // selection; lines of 200 and 600 fen give 800.
        long total = 0L;
        while (it2.hasNext()) {
            total += ((Line) it2.next().second).amountFen;
        }
        // With exactly one chosen line, that line's own bonus becomes the prize; with any other
        // count, the original result's maximumFen is kept.
        LotteryResult lotteryResultCopy$default = LotteryResult.copy(lotteryResult, total, arrayList, list.size() == 1 ? ((Line) ((Pair) ListUtils.last(list)).second).bonusFen : lotteryResult.maximumFen, null, 49);
        // Mask 128 clears the callback, so a paper from buildPaper has no tappable line numbers;
        // the bitmap passes through unchanged, and the copy's amountFen is passed as the fallback
        // total.
        render(this, inflate, lotteryResultCopy$default, list, optimizationMode, str, lotteryResultCopy$default.amountFen, bitmap, null, 128);
        return linearLayout;
    }

    /* Bit 64 of mask drops the bitmap, bit 128 drops the callback. */
    public static void render(
            PlanPaperContext planPaperContext, PlanPaperBinding planPaperBinding, LotteryResult lotteryResult, List list, OptimizationMode optimizationMode, String str, long j, Bitmap bitmap, OptimizationCallback optimizationCallback, int mask) {
        if ((mask & 64) != 0) {
            bitmap = null;
        }
        if ((mask & 128) != 0) {
            optimizationCallback = null;
        }
        Intrinsics.checkNotNullParameter(planPaperBinding, "ui");
        Intrinsics.checkNotNullParameter(optimizationMode, "strategy");
        planPaperBinding.paper.setTag("optimization-plan-paper");
        planPaperBinding.titleView.setText(planPaperContext.plan.name);
        planPaperBinding.brandView.setText("本店专属 · " + planPaperContext.plan.domain);
        // The avatar comes from the first available source: a supplied bitmap, then the plan's
        // avatar URL, then the last two characters of the plan's avatarText shown in a
        // placeholder.
        if (bitmap != null) {
            planPaperBinding.placeholderView.setVisibility(8);
            planPaperBinding.avatarView.setVisibility(0);
            planPaperBinding.avatarView.setImageBitmap(bitmap);
        } else {
            String str2 = planPaperContext.plan.avatarUrl;
            if (!StringTools.isBlank(str2)) {
                planPaperBinding.placeholderView.setVisibility(8);
                planPaperBinding.avatarView.setVisibility(0);
                // The URL is stored in the view's tag once a load starts, so rendering again with
                // the same URL does not start a second load.
                if (!Intrinsics.areEqual(planPaperBinding.avatarView.getTag(), str2)) {
                    LotteryUtils.openArrayPromotionDialog(planPaperBinding.avatarView, str2, R.drawable.bg_name_check);
                    planPaperBinding.avatarView.setTag(str2);
                }
            } else {
                planPaperBinding.placeholderView.setText(StringTools.takeLast(2, planPaperContext.plan.avatarText));
                planPaperBinding.placeholderView.setVisibility(0);
                planPaperBinding.avatarView.setVisibility(8);
            }
        }
        Bitmap bitmap2 = (Bitmap) planPaperContext.watermark.getValue();
        if (bitmap2 != null) {
            planPaperBinding.watermarkView.setImageBitmap(bitmap2);
            planPaperBinding.watermarkView.setVisibility(0);
        }
        planPaperBinding.planTitle.setText(planPaperContext.tab.label.concat("优化方案"));
        // The timestamp records the moment of rendering, formatted as year-month-day hour:minute
        // with a China locale.
        planPaperBinding.generatedView.setText(ViewUtil.concatStrings("生成于 ", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
        planPaperBinding.extraView.setVisibility(8);
        // Clearing the container first means a second render on the same binding replaces the
        // summary and table instead of appending to them.
        planPaperBinding.container.removeAllViews();
        // Without a result, the total falls back to j and the line count falls back to 0.
        long v0 = lotteryResult != null ? lotteryResult.amountFen : j;
        List lines;
        int size = (lotteryResult == null || (lines = lotteryResult.lines) == null) ? 0 : lines.size();
        LinearLayout titled = new LinearLayout(planPaperContext);
        titled.setOrientation(1);
        titled.setPadding(planPaperContext.dp(10), planPaperContext.dp(8), planPaperContext.dp(10), planPaperContext.dp(8));
        titled.setBackgroundResource(R.drawable.bg_cleanup_group);
        titled.addView(createSummaryRow(planPaperContext, "过关方式：".concat(str), size + "单", false));
        titled.addView(createSummaryRow(planPaperContext, optimizationMode.label, "合计：".concat(LotteryHelpers.formatYuanAmount(v0)), true));
        // The prize figure is the result's maximumFen, or null when there is no result.
        titled.addView(planPaperContext.createText(13, "奖金：".concat(LotteryHelpers.formatYuanAmount(lotteryResult != null ? lotteryResult.maximumFen : null)), "#2563EB", true));
        // Flag 8 lacks bit 4, so the grey passed here is kept.
        TextView textViewCreateLabel = createLabel(planPaperContext, "奖金仅为预测，以实际开奖为准", 11, "#64748B", 8);
        textViewCreateLabel.setTag("optimization-forecast-notice");
        titled.addView(textViewCreateLabel);
        planPaperBinding.container.addView(titled);
        // The table is built only when a result exists; otherwise the paper shows only the summary
        // block.
        if (lotteryResult != null) {
            LinearLayout titled3 = new LinearLayout(planPaperContext);
            titled3.setOrientation(1);
            titled3.setTag("optimization-table");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = planPaperContext.dp(12);
            titled3.setLayoutParams(layoutParams);
            // The header labels pass flag 12, which has bit 4 set, so their null colour is
            // replaced by the default label colour.
            titled3.addView(planPaperContext.createTableRow(CollectionUtils.listOf((Object[]) new TextView[]{createLabel(planPaperContext, "序号", 10, null, 12), createLabel(planPaperContext, "方案内容", 10, null, 12), createLabel(planPaperContext, "倍数", 10, null, 12), createLabel(planPaperContext, "金额", 10, null, 12), createLabel(planPaperContext, "预测奖金", 10, null, 12)}), true));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // The line's index in the full result is shown one-based with two digits, so index
                // 0 prints "01" and index 11 prints "12"; the zero-based value also names the
                // tags.
                int i = ((Number) pair.first).intValue();
                Line line = (Line) pair.second;
                TextView textViewCreateText = planPaperContext.createText(11, String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)), "#2563EB", true);
                textViewCreateText.setTag("optimization-save-line-" + i);
                textViewCreateText.setContentDescription("保存第" + (i + 1) + "单");
                textViewCreateText.setMinHeight(planPaperContext.dp(36));
                // Only when a callback is present is the number underlined and made clickable; a
                // tap passes the line's index to the callback.
                if (optimizationCallback != null) {
                    textViewCreateText.setPaintFlags(textViewCreateText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textViewCreateText.setOnClickListener(new IntegerClickListener(optimizationCallback, i, 1));
                }
                LinearLayout linearLayoutLinearLayout = new LinearLayout(planPaperContext);
                linearLayoutLinearLayout.setOrientation(1);
                linearLayoutLinearLayout.setPadding(planPaperContext.dp(5), planPaperContext.dp(7), planPaperContext.dp(5), planPaperContext.dp(7));
                // A line with one leg is labelled as a single; n legs give "n串1", so three legs
                // give "3串1".
                linearLayoutLinearLayout.addView(createLabel(planPaperContext, ((List) line.legs).size() == 1 ? "单关" : ViewUtil.concatIntString(((List) line.legs).size(), "串1"), 10, "#2563EB", 8));
                // For each leg this adds a row with the match number and "home vs away", followed
                // by a text line with the play and the picked option.
                for (Leg leg : (Iterable<Leg>) line.legs) {
                    LinearLayout linearLayoutLinearLayout2 = new LinearLayout(planPaperContext);
                    linearLayoutLinearLayout2.setOrientation(0);
                    linearLayoutLinearLayout2.setGravity(48);
                    LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                    TextView textViewCreateText2 = planPaperContext.createText(11, LotteryCalc.stripNorthSinglePrefix(leg.group.matchNo), "#2563EB", true);
                    textViewCreateText2.setSingleLine(true);
                    textViewCreateText2.setPadding(0, planPaperContext.dp(3), planPaperContext.dp(4), 0);
                    linearLayoutLinearLayout2.addView(textViewCreateText2);
                    MatchSelectionGroup matchSelectionGroup = leg.group;
                    ViewUtil.addWeightedView(0, -2, 1.0f, linearLayoutLinearLayout2, createLabel(planPaperContext, ViewHelper.builder2(matchSelectionGroup.homeTeam, " vs ").append(matchSelectionGroup.awayTeam).toString(), 11, "#1E293B", 8));
                    linearLayoutLinearLayout.addView(linearLayoutLinearLayout2);
                    TextView textViewCreateLabel2 = createLabel(planPaperContext, "", 11, "#475569", 8);
                    textViewCreateLabel2.setTag("optimization-line-choice");
                    SelectedOption selectedOption = leg.option;
                    String str2 = selectedOption.playName;
                    Iterable iterable = com.bumptech.glide.e_2.I(selectedOption);
                    String str3 = matchSelectionGroup.lotteryTab;
                    boolean isNorthSingle = Intrinsics.areEqual(str3, "NORTH_SINGLE");
                    HandicapPattern handicapPattern = planPaperContext.handicapPattern;
                    String str4;

                    // For NORTH_SINGLE handicap plays, the play label comes from Handicap helpers
                    // that pick one handicap from all option names of this selection; every other
                    // case reads the number with the shared pattern.
                    if (isNorthSingle && Handicap.isHandicapPlay(str2)) {
                        int size2 = CollectionSizeKt.collectionSize(iterable);
                        ArrayList arrayList2 = new ArrayList(size2);
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((SelectedOption) it2.next()).optionName);
                        }
                        String strPickSingleHandicap = Handicap.pickSingleHandicap(str2, arrayList2);
                        str4 = ViewHelper.join3(str2, " · ", Handicap.describeHandicap(str2, strPickSingleHandicap));
                    } else {
                        // Options are scanned in order, and the scan stops at the first name that
                        // yields a handicap value, which is trimmed; value stays null if no name
                        // yields one.
                        Iterator it3 = iterable.iterator();
                        String value;
                        while (true) {
                            if (!it3.hasNext()) {
                                value = null;
                                break;
                            }
                            MatchResultWrapper matchResultWrapperMatchValue = HandicapPattern.matchValue(handicapPattern, ((SelectedOption) it3.next()).optionName);
                            if (matchResultWrapperMatchValue != null) {
                                value = StringTools.trim(matchResultWrapperMatchValue.getValue()).toString();
                            } else {
                                value = null;
                            }
                            if (value != null) {
                                break;
                            }
                        }
                        // When a value exists, "让球胜平负" becomes "让球（-1）" and "让分胜负" becomes
                        // "让分（+3.5）", and any other play starting with "让" shows the value on its
                        // own line above the play name; otherwise the bare play name is used.
                        if (value != null && Intrinsics.areEqual(str2, "让球胜平负")) {
                            str4 = ViewHelper.join3("让球（", value, "）");
                        } else if (value == null || !Intrinsics.areEqual(str2, "让分胜负")) {
                            str4 = str2;
                            if (value != null && StringTools.startsWith(str2, "让", false)) {
                                str4 = ViewHelper.join3(value, "\n", str2);
                            }
                        } else {
                            str4 = ViewHelper.join3("让分（", value, "）");
                        }
                    }
                    String strConcatStrings = ViewHelper.join2(str4, " · ");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strConcatStrings);
                    boolean isNorthSingle2 = Intrinsics.areEqual(str3, "NORTH_SINGLE");
                    SelectedOption selectedOption2 = leg.option;
                    String str5 = selectedOption2.optionName;
                    String playName = selectedOption2.playName;
                    String shortLabel;
                    // Outside the NORTH_SINGLE handicap case, the option label is the name with
                    // the pattern's match removed; for "让球胜平负" it is then renamed, so "让胜 -1"
                    // becomes "让胜" and then "主胜", while "让平" becomes "平局" and "让负" becomes "主负".
                    if (isNorthSingle2 && Handicap.isHandicapPlay(playName)) {
                        shortLabel = Handicap.normalizeHandicap(playName, str5);
                    } else {
                        String str6 = handicapPattern.removeMatch(str5);
                        shortLabel = StringTools.trim(str6).toString();
                        if (Intrinsics.areEqual(playName, "让球胜平负")) {
                            // The hash only narrows the case; each case still compares with
                            // equals, so a different label with a colliding hash is left
                            // unchanged.
                            switch (shortLabel.hashCode()) {
                                case 1132522:
                                    if (shortLabel.equals("让平")) {
                                        shortLabel = "平局";
                                        break;
                                    }
                                    break;
                                case 1141331:
                                    if (shortLabel.equals("让胜")) {
                                        shortLabel = "主胜";
                                        break;
                                    }
                                    break;
                                case 1144470:
                                    if (shortLabel.equals("让负")) {
                                        shortLabel = "主负";
                                        break;
                                    }
                                    break;
                            }
                        } else {
                            // For "让分胜负", the first "让分" is removed from the stripped label; for
                            // any other play, the original option name is only trimmed and keeps
                            // any number in it.
                            if (Intrinsics.areEqual(playName, "让分胜负")) {
                                shortLabel = StringTools.removeFirst(shortLabel, "让分");
                            } else {
                                shortLabel = StringTools.trim(str5).toString();
                            }
                        }
                    }
                    StringBuilder labelBuilder = ViewHelper.builder2(shortLabel, " ");
                    String odds = selectedOption2.odds;
                    String strOptionPriceLabel = labelBuilder.append(odds).toString();
                    SpannableString spannableString = new SpannableString(strOptionPriceLabel);
                    // The odds begin after the label and one space: in "主胜 1.85" the label has
                    // length 2, so the styled range runs from 3 to 7 and covers "1.85".
                    int length = shortLabel.length() + 1;
                    // Styling is skipped when the odds are blank or when nothing follows the label
                    // and its space.
                    if (!StringTools.isBlank(odds) && length < strOptionPriceLabel.length()) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the odds are shrunk to 80%
                        // and shown in grey.
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), length, strOptionPriceLabel.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9AA6B7")), length, strOptionPriceLabel.length(), 33);
                    }
                    textViewCreateLabel2.setText(spannableStringBuilder.append(spannableString));
                    linearLayoutLinearLayout.addView(textViewCreateLabel2);
                }
                // The row's columns match the header: the number, the leg details, the multiplier,
                // the amount in red and the predicted bonus in blue.
                View viewCreateRow = planPaperContext.createTableRow(CollectionUtils.listOf((Object[]) new View[]{textViewCreateText, linearLayoutLinearLayout, createLabel(planPaperContext, String.valueOf(line.multiplier), 11, null, 12), planPaperContext.createText(11, LotteryHelpers.formatYuanAmount(line.amountFen), "#DC2626", true), planPaperContext.createText(11, LotteryHelpers.formatYuanAmount(line.bonusFen), "#2563EB", true)}), false);
                viewCreateRow.setTag("optimization-table-row-" + i);
                titled3.addView(viewCreateRow);
            }
            planPaperBinding.container.addView(titled3);
        }
        // The disclaimer text goes into the paper's last child only when that child is a TextView;
        // any other last child is left unchanged.
        View childAt = planPaperBinding.paper.getChildAt(planPaperBinding.paper.getChildCount() - 1);
        TextView textView2 = childAt instanceof TextView ? (TextView) childAt : null;
        if (textView2 != null) {
            textView2.setText("本图片仅为用户自选记录，数据来源于网络，仅供参考，不构成投注建议。非购买凭证。");
        }
        WatermarkHelper posterWatermark = WatermarkHelper.INSTANCE;
        String str7 = planPaperContext.plan.name;
        // The watermark helpers run only after the summary and table are in place, so the views
        // they work on are already present under the paper and the container.
        posterWatermark.ensureWatermark(planPaperBinding.paper, str7);
        posterWatermark.applyWatermarkRecursive(planPaperBinding.container, str7);
    }

    /**
     * Builds a two-cell row: the left text takes the free width, and the right text is red when z
     * is true and blue otherwise; both cells are 12 sp and bold.
     */
    public static final LinearLayout createSummaryRow(PlanPaperContext planPaperContext, String str, String str2, boolean z) {
        LinearLayout linearLayoutLinearLayout = new LinearLayout(planPaperContext);
        linearLayoutLinearLayout.setOrientation(0);
        linearLayoutLinearLayout.setGravity(16);
        ViewUtil.addWeightedView(0, -2, 1.0f, linearLayoutLinearLayout, planPaperContext.createText(12, str, "#2563EB", true));
        linearLayoutLinearLayout.addView(planPaperContext.createText(12, str2, z ? "#DC2626" : "#2563EB", true));
        return linearLayoutLinearLayout;
    }

    /* Bit 4 of i2 replaces the given color with the default label color. */
    public static TextView createLabel(PlanPaperContext planPaperContext, String str, int i, String str2, int i2) {
        if ((i2 & 4) != 0) {
            str2 = "#425575";
        }
        return planPaperContext.createText(i, str, str2, false);
    }

    public final LinearLayout createTableRow(List list, boolean z) {
        LinearLayout linearLayoutLinearLayout = new LinearLayout(this);
        linearLayoutLinearLayout.setOrientation(0);
        linearLayoutLinearLayout.setGravity(16);
        // Header rows (z true) get 3 dp of vertical padding and a light blue fill, while body rows
        // get 1 dp and a white fill; both have a 1 px grey border.
        linearLayoutLinearLayout.setPadding(0, z ? dp(3) : dp(1), 0, z ? dp(3) : dp(1));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(z ? "#EDF3FB" : "#FFFFFF"));
        gradientDrawable.setStroke(1, Color.parseColor("#E2E8F0"));
        linearLayoutLinearLayout.setBackground(gradientDrawable);
        // These are the fixed column widths in dp, by position; position 1 is 0 because that
        // column is sized by weight instead. Callers pass five views, one for each entry.
        List listListOf = CollectionUtils.listOf((Object[]) new Integer[]{24, 0, 27, 46, 57});
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            View view = (View) next;
            // Only TextViews are centred; the leg-details layout in column 1 keeps its own
            // gravity.
            if (view instanceof TextView) {
                ((TextView) view).setGravity(17);
            }
            // The second column takes the remaining width; the others have fixed widths.
            linearLayoutLinearLayout.addView(view, i == 1 ? new LinearLayout.LayoutParams(0, -2, 1.0f) : new LinearLayout.LayoutParams(dp(((Number) listListOf.get(i)).intValue()), -2));
            i = i2;
        }
        return linearLayoutLinearLayout;
    }
}
