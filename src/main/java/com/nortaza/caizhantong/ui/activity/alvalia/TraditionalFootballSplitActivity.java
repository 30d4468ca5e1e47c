/*
 * Splits a traditional football lottery plan into individual lines and shows them 20 per page.
 * onContentReady counts the plan's combinations and posts the plan JSON, marked with kind
 * traditional, to authorizeStore. If the brand context is missing or counting fails, it shows an
 * invalid-plan toast and finishes instead. renderSplit appends a header, a pager and one card per
 * line on the current page, decoding each line index back into concrete picks. changePage moves
 * between pages and re-renders, and styleLineBackground colours a card by whether its index is in
 * printedLines.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.lazy.LazyValue;
import app.store.StoreBrandContext;
import app.store.ViewHelper;

import app.alvalia.MatchPickClickListener;
import app.alvalia.PickLabelFormatter;
import app.alvalia.SplitPlanLoader;
import app.alvalia.SportsTaskAction;
import app.alvalia.TraditionalSplitMatch;
import app.alvalia.TraditionalSplitPlan;
import app.alvalia.TraditionalSplitPosition;
import app.alvalia.WindowInsetsPadding;

import app.util.ToastUtil;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.e_2;

import app.AppUtils;

import kotlin.ranges.RangesKt;

import androidx.core.view.ViewCompat;

import app.sports.base.SectionScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import n5.g_2;


import org.json.JSONObject;

import z.c_2;

public final class TraditionalFootballSplitActivity extends SectionScreen {
    // Read by the app.alvalia helpers before they touch the activity (class-init markers).
    public static final int INIT_FLAG = 0;
    public static final int CLASS_MARKER = 0;
    public static final int DEFAULT_PAGE_SIZE = 0;
    public static final int STABILITY = 0;
    public final LazyValue splitMetaLazy = new LazyValue(new SplitPlanLoader(this, 0));
    public final LazyValue splitPlanLazy = new LazyValue(new SplitPlanLoader(this, 1));
    /**
     * Total number of lines, set from AppUtils.countCombinations; it drives the totals, the page
     * count and the upper bound of each page.
     */
    public long ticketCount;
    /**
     * Zero-based page, kept within 0 and the page count minus one by changePage.
     */
    public long pageIndex;
    /**
     * Line indices marked as printed, held as boxed longs since contains is called with a long
     * index. Its size feeds the printed counter, and membership picks the badge text and card
     * colours.
     */
    public final LinkedHashSet printedLines = new LinkedHashSet<>();

    public final TraditionalSplitPlan getPlan() {
        return (TraditionalSplitPlan) this.splitPlanLazy.getValue();
    }

    @Override
    public final void onContentReady() {
        try {
            this.setTitle("逐注拆分");
            // A null brand context skips straight to the invalid-plan toast.
            if ((StoreBrandContext) this.splitMetaLazy.getValue() != null) {
                Object result;
                try {
                    // Counting runs in its own try and the outcome is kept in result. Setup
                    // continues only when that outcome is not a g_2; any other outcome reaches the
                    // toast.
                    this.ticketCount = AppUtils.countCombinations(this.getPlan());
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = c_2.d(e);
                }

                if (!(result instanceof g_2)) {
                    this.addCaption("正在核对本店分单额度…");
                    String planJson = this.getIntent().getStringExtra("traditional_split_plan");
                    // A missing extra becomes an empty string, which the JSONObject constructor
                    // rejects with JSONException; the outer catch rethrows it through sneakyThrow.
                    JSONObject payload = new JSONObject(planJson == null ? "" : planJson).put("kind", "traditional");
                    StoreBrandContext brand = (StoreBrandContext) this.splitMetaLazy.getValue();
                    Intrinsics.checkNotNull(brand);
                    String body = payload.toString();
                    this.authorizeStoreFeature(brand.slug, "split", body, new PickLabelFormatter(this, 0), new PickLabelFormatter(this, 1));
                    // Bottom padding is read before the insets listener is attached and is passed
                    // to WindowInsetsPadding together with 1.
                    int paddingBottom = this.getContentContainer().getPaddingBottom();
                    LinearLayout container = this.getContentContainer();
                    WindowInsetsPadding insetsPadding = new WindowInsetsPadding(paddingBottom, 1);
                    ViewCompat.setOnApplyWindowInsetsListener(container, insetsPadding);
                    ViewCompat.requestApplyInsets(this.getContentContainer());
                    // Returning here keeps the valid path away from the toast and finish below.
                    return;
                }
            }

            ToastUtil.showToast("拆分方案无效，请返回重新选择");
            this.finish();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void renderSplit() {
        this.setTitle("逐注拆分");
        String mode;
        // Mode r9 is labelled as choose-nine. Otherwise types sfc and bqc get their own labels,
        // and every other type falls back to the four-match goals label.
        if (Intrinsics.areEqual(this.getPlan().mode, "r9")) {
            mode = "任选9场";
        } else {
            mode = this.getPlan().type;
            mode = Intrinsics.areEqual(mode, "sfc") ? "胜负彩" : (Intrinsics.areEqual(mode, "bqc") ? "6场半全场" : "4场进球");
        }

        StoreBrandContext brand = (StoreBrandContext) this.splitMetaLazy.getValue();
        Intrinsics.checkNotNull(brand);
        String issue = this.getPlan().issue;
        String heading = brand.name + " · " + mode + " · 第" + issue + "期";
        this.addCaption(heading);
        // Each line costs 2 yuan per fold, so 12 lines at fold 3 show a total of ¥72.
        TextView amount = this.createTextView("共" + this.ticketCount + "单 · 每单" + this.getPlan().fold + "倍 · 合计 ¥" + this.ticketCount * this.getPlan().fold * 2, 15.0F, false);
        this.getContentContainer().addView(amount);
        Set printed = this.printedLines;
        TextView printedProgress = this.createTextView(ViewHelper.joinWithInt(printed.size(), "已打 ", " 单"), 12.0F, true);
        this.getContentContainer().addView(printedProgress);
        this.addCaption("奖金以实际开奖为准；数据来源于网络，仅供参考。");
        // Ceiling division by the page size 20: 45 lines give (45 + 19) / 20 = 3 pages, 40 lines
        // give 2, and 0 lines give 0, so no pager is drawn.
        long pages = (this.ticketCount + 20L - 1L) / 20L;
        if (pages > 1L) {
            LinearLayout pager = new LinearLayout(this);
            pager.setGravity(16);
            TextView pageButton = this.addLinkItem("上一页", new SportsTaskAction(this, pages, 0)::getResult);
            // Previous is enabled from the second page on, and next up to the second-to-last page.
            pageButton.setEnabled(this.pageIndex > 0L);
            pager.addView(pageButton, new LinearLayout.LayoutParams(0, this.dpToPx(44), 1.0F));
            TextView pageLabel = this.createTextView(this.pageIndex + 1L + " / " + pages, 12.0F, true);
            pageLabel.setGravity(17);
            pager.addView(pageLabel, new LinearLayout.LayoutParams(0, this.dpToPx(44), 1.0F));
            pageButton = this.addLinkItem("下一页", new SportsTaskAction(this, pages, 1)::getResult);
            pageButton.setEnabled(this.pageIndex < pages - 1L);
            pager.addView(pageButton, new LinearLayout.LayoutParams(0, this.dpToPx(44), 1.0F));
            LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1, -2);
            pagerParams.bottomMargin = this.dpToPx(12);
            this.getContentContainer().addView(pager, pagerParams);
        }

        // Page 2 (pageIndex 1) of 45 lines covers indices 20 to 39. The last page stops at
        // ticketCount, so pageIndex 2 covers 40 to 44.
        long start = this.pageIndex * 20L;
        long end = Math.min(this.ticketCount, (this.pageIndex + 1L) * 20L);

        for (long index = start; index < end; ++index) {
            LinearLayout card = this.createCard();
            card.setTag("traditional-line-" + index);
            LinearLayout top = new LinearLayout(this);
            top.setGravity(16);
            TextView lineTitle = this.createTextView("第" + (index + 1L) + "单 · " + this.getPlan().fold + "倍 · ¥" + this.getPlan().fold * 2, 14.0F, false);
            lineTitle.setTypeface(Typeface.DEFAULT_BOLD);
            top.addView(lineTitle, new LinearLayout.LayoutParams(0, -2, 1.0F));
            // The badge label and the card background both follow printedLines membership. The
            // listener receives the index together with the badge, the progress view and the card.
            String badgeText = this.printedLines.contains(index) ? "已打 · 取消" : "标为已打";
            TextView badge = this.createTextView(badgeText, 12.0F, false);
            badge.setTag("traditional-print-" + index);
            badge.setGravity(17);
            badge.setTextColor(Color.parseColor("#166534"));
            badge.setPadding(this.dpToPx(8), this.dpToPx(8), this.dpToPx(8), this.dpToPx(8));
            badge.setClickable(true);
            badge.setFocusable(true);
            badge.setOnClickListener(new MatchPickClickListener(this, index, badge, printedProgress, card));
            top.addView(badge, new LinearLayout.LayoutParams(this.dpToPx(88), this.dpToPx(44)));
            card.addView(top);
            TraditionalSplitPlan plan = this.getPlan();

            long totalCount = AppUtils.countCombinations(plan);
            // Every decoded index must lie in 0 to totalCount - 1; anything else stops rendering
            // with IllegalArgumentException.
            if (0L > index || index >= totalCount) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            List matches = plan.matches;
            ArrayList pickRows;
            if (Intrinsics.areEqual(plan.mode, "r9")) {
                // Decodes the line index into one pick for each of the nine chosen matches.
                long[][] combinationTable = AppUtils.buildCombinationTable(plan);
                pickRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
                int matchIndex = 0;
                int remaining = 9;
                long singleQuotient = index;
                for (Object item : matches) {
                    int nextIndex = matchIndex + 1;
                    if (matchIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TraditionalSplitMatch match = (TraditionalSplitMatch) item;
                    // subSize is read from row nextIndex, column remaining - 1 of the table.
                    // subSpace multiplies it by the value count of the match's first position,
                    // counting the lines in which this match is picked. Only picks.get(0) is used
                    // for each match. When remaining reaches 0, both are 0, so every later match
                    // takes the skip branch without changing the index.
                    long subSize = remaining > 0 ? combinationTable[nextIndex][remaining - 1] : 0L;
                    long subSpace = ((TraditionalSplitPosition) match.picks.get(0)).values.size() * subSize;
                    List positions = match.picks;
                    List chosen;
                    // An index below subSpace picks this match: it takes value number index /
                    // subSize and carries the remainder on. Otherwise the block is skipped by
                    // subtracting subSpace, and the match gets CollectionsKt.emptyList(). With subSize 5 and 3 values,
                    // subSpace is 15; index 7 picks value 1 and carries 2, while index 20 skips
                    // and carries 5.
                    if (remaining > 0 && singleQuotient < subSpace) {
                        String value = (String) ((TraditionalSplitPosition) positions.get(0)).values.get((int) (singleQuotient / subSize));
                        singleQuotient %= subSize;
                        --remaining;
                        chosen = e_2.I(value);
                    } else {
                        singleQuotient -= subSpace;
                        chosen = CollectionsKt.emptyList();
                    }
                    pickRows.add(TraditionalSplitMatch.withPicks(match, e_2.I(TraditionalSplitPosition.copy((TraditionalSplitPosition) positions.get(0), chosen))));
                    matchIndex = nextIndex;
                }
            } else {
                // Decodes the line index as a mixed-radix number over every position's options.
                pickRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));

                // singleProduct starts at totalCount and is divided by each position's value count
                // in turn, so each digit is index / product. Digits stay in range only when
                // totalCount equals the product of all counts. With counts 3 and 2 (total 6),
                // index 4 gives product 2, digit 2, remainder 0, then product 1, digit 0: the
                // third value, then the first.
                long singleProduct = totalCount;
                long singleQuotient = index;

                for (Object item : matches) {
                    TraditionalSplitMatch match = (TraditionalSplitMatch) item;
                    List positions = match.picks;
                    ArrayList picked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));

                    for (Object entry : positions) {
                        TraditionalSplitPosition selection = (TraditionalSplitPosition) entry;
                        singleProduct /= (long) selection.values.size();
                        int pickIndex = (int) (singleQuotient / singleProduct);
                        String value = (String) selection.values.get(pickIndex);
                        singleQuotient %= singleProduct;
                        // Each position is copied with just its one chosen value, in the original
                        // position order.
                        picked.add(TraditionalSplitPosition.copy(selection, e_2.I(value)));
                    }
                    pickRows.add(TraditionalSplitMatch.withPicks(match, picked));
                }
            }

            for (Object row : pickRows) {
                TraditionalSplitMatch match = (TraditionalSplitMatch) row;
                String picks = CollectionsKt.joinToString(match.picks, " · ", "", "", -1, "...", (Function1) new PickLabelFormatter(this, 2)::invoke);
                Object[] args = new Object[]{match.position, match.home, match.away, picks};
                // %02d zero-pads the match position, so position 3 prints as 03 ahead of the
                // teams, with the picks joined by " · " on a second line.
                TextView matchRow = this.createTextView(String.format("%02d  %s VS %s\n%s", Arrays.copyOf(args, 4)), 12.0F, false);
                matchRow.setPadding(0, this.dpToPx(7), 0, this.dpToPx(7));
                card.addView(matchRow);
            }

            // Styled after all rows are added, from the same printedLines membership as the badge.
            styleLineBackground(card, this, index);
            this.getContentContainer().addView(card);
        }

        this.addCaption("模拟方案，不是彩票或兑奖凭证。");
    }

    /**
     * Passes pageIndex + delta to RangesKt.coerceIn with bounds 0 and pageCount - 1, then re-renders. It
     * scrolls the parent back to the top when that parent is a ScrollView; any other parent is
     * left as it is.
     */
    public static final void changePage(TraditionalFootballSplitActivity activity, long pageCount, int delta) {
        activity.pageIndex = RangesKt.coerceIn(activity.pageIndex + (long) delta, 0L, pageCount - 1L);
        activity.renderSplit();
        ViewParent parent = activity.getContentContainer().getParent();
        ScrollView scrollView;
        if (parent instanceof ScrollView) {
            scrollView = (ScrollView) parent;
        } else {
            scrollView = null;
        }

        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }

    }

    /**
     * Printed lines get one fill and border colour pair, and all others get another. Both share a
     * 10dp corner radius and a 1dp stroke.
     */
    public static final void styleLineBackground(LinearLayout layout, TraditionalFootballSplitActivity activity, long index) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(activity.printedLines.contains(index) ? "#DCEFE1" : "#FFFFFF"));
        drawable.setCornerRadius((float) activity.dpToPx(10));
        drawable.setStroke(activity.dpToPx(1), Color.parseColor(activity.printedLines.contains(index) ? "#43865C" : "#DFE7F0"));
        layout.setBackground(drawable);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
