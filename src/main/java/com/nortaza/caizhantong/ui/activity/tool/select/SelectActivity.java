/*
 * Number-picking screen for two lottery types: the user picks front and back balls or asks for
 * random tickets, sets a multiplier, an append flag and a period plan, and submits. All edits go
 * into the fields, especially the tickets list, which holds tickets for every lottery; each view
 * method filters by the current lottery and redraws from that state, so a change is normally
 * followed by renderTickets, updateSummary and updateLabels. The draft is written to PrefsStore on
 * pause and before random generation or submission, and reloaded through loadState. Submitting
 * prepends a record to a stored list and opens the image preview screen, while fetchLatestLottery
 * keeps a throttled cache of the newest draw.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import app.lazy.LazyValue;
import app.store.ActionClickListener2;
import app.store.FunctionDelegate;
import app.store.StoreBrandContext;

import G5.d_2;

import app.numberpick.BrandInfo;
import app.numberpick.LotteryResultCallback;
import app.numberpick.LotteryType;
import app.numberpick.NumberPickDraft;
import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickSerializer;
import app.numberpick.NumberPickTicket;
import app.numberpick.PlayMode;
import app.numberpick.SelectClickListener;
import app.numberpick.SelectFactory;
import app.numberpick.SelectToggleListener;

import kotlin.text.StringsKt;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.WatermarkHelper;

import app.image.LotteryUtils;

import app.account.ViewUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ActivitySelectBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import o5.v_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ranges.RangeUtils;

import app.network.RequestHelper;

import app.store2.EnumSwitchError;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;

public final class SelectActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;
    /**
     * Lazily created views and state, each built by SelectFactory from this activity with its own
     * code; getBinding reads this one.
     */
    public final LazyValue binding = new LazyValue(new SelectFactory(this, 0));
    /**
     * Holds the store brand context, which may be null; brand info, watermark text and the preview
     * intent all fall back when it is null.
     */
    public final LazyValue accountState = new LazyValue(new SelectFactory(this, 1));
    /**
     * Ball numbers picked in the front grid, as Integer values read by fillBallGrid through
     * contains; insertion order is kept.
     */
    public final LinkedHashSet frontSelected = new LinkedHashSet<>();
    public final LinkedHashSet backSelected = new LinkedHashSet<>();
    /**
     * Tickets for all lotteries together; getSelectedTickets narrows them to the current lottery,
     * and the random-number duplicate check covers the whole list.
     */
    public final ArrayList<NumberPickTicket> tickets = new ArrayList<>();
    public LotteryType lottery = LotteryType.DLT;
    public PlayMode playMode = PlayMode.SINGLE;
    /**
     * Bet multiplier; loadState, the price sums and saveDraft all clamp it to 1..9999.
     */
    public int multiplier = 1;
    public boolean append;
    /**
     * Period plans keyed by lottery code; getCurrentPlan reads the entry for the current code or
     * falls back to a default plan.
     */
    public final LinkedHashMap periodPlans = new LinkedHashMap<>();
    /**
     * Keyed by lottery code, each value a Pair of the draw issue string and the fetch time in
     * milliseconds, as getCurrentPlan reads it.
     */
    public final LinkedHashMap latestLotteries = new LinkedHashMap<>();
    /**
     * Lottery code to the time of the last request sent, so fetchLatestLottery can throttle per
     * lottery.
     */
    public final LinkedHashMap lastFetchTimes = new LinkedHashMap<>();
    /**
     * Whether the picking area is shown; loadState starts it expanded only when the restored
     * lottery has no tickets.
     */
    public boolean sectionExpanded = true;

    /**
     * Summary text views and a divider built lazily; refreshBrandHeader inserts the divider into
     * the layout.
     */
    public final LazyValue periodText = new LazyValue(new SelectFactory(this, 2));
    public final LazyValue amountText = new LazyValue(new SelectFactory(this, 3));
    public final LazyValue divider = new LazyValue(new SelectFactory(this, 4));

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen may refresh the latest draw, subject to the throttle in
        // fetchLatestLottery.
        fetchLatestLottery();
    }

    @Override
    public final void onPrepareLayout() {
        // Every control gets a SelectClickListener with its own code; the listener dispatches on
        // that code, so each code has to stay tied to its button.
        getBinding().btnBack.setOnClickListener(new SelectClickListener(this, 9));
        getBinding().btnSubmit.setOnClickListener(new SelectClickListener(this, 0));
        getBinding().btnClearAll.setOnClickListener(new SelectClickListener(this, 1));
        getBinding().tvDlt.setOnClickListener(new SelectClickListener(this, 2));
        getBinding().tvSsq.setOnClickListener(new SelectClickListener(this, 3));
        getBinding().tvSingle.setOnClickListener(new SelectClickListener(this, 4));
        getBinding().tvMultiple.setOnClickListener(new SelectClickListener(this, 5));
        getBinding().btnFoldMinus.setOnClickListener(new SelectClickListener(this, 6));
        getBinding().btnFoldPlus.setOnClickListener(new SelectClickListener(this, 7));
        getBinding().btnFoldReset.setOnClickListener(new SelectClickListener(this, 8));
        getBinding().btnPeriodPlan.setOnClickListener(new SelectClickListener(this, 11));
        getBinding().btnManageTickets.setOnClickListener(new SelectClickListener(this, 12));
        getBinding().btnClearSelection.setOnClickListener(new SelectClickListener(this, 13));
        getBinding().btnRandomOne.setOnClickListener(new SelectClickListener(this, 14));
        getBinding().btnRandomFive.setOnClickListener(new SelectClickListener(this, 15));
        getBinding().btnRandomTen.setOnClickListener(new SelectClickListener(this, 16));
        getBinding().tvAppend.setOnClickListener(new SelectClickListener(this, 17));
        getBinding().tvToggleArea.setOnClickListener(new SelectClickListener(this, 18));
    }

    @Override
    public final void loadState() {
        // Fields are restored before any view update, since every update method reads them; the
        // multiplier is clamped again in case the stored fold is out of range.
        NumberPickDraft draft = NumberPickSerializer.loadDraft();
        this.periodPlans.putAll(draft.periodPlans);
        this.lottery = draft.lottery;
        this.playMode = draft.mode;
        this.multiplier = RangeUtils.clamp(draft.fold, 1, 9999);
        this.append = draft.append;
        this.tickets.addAll(draft.tickets);
        // An empty list for the restored lottery opens the picking area; existing tickets keep it
        // folded, for example after returning with three saved tickets.
        this.sectionExpanded = getSelectedTickets().isEmpty();
        updateModeTabs();
        updateLotteryTabs();
        renderTickets();
        updateLabels();
        updateSectionToggle();
        updateSummary();
    }

    /**
     * Styles the two lottery tabs and the single/multiple toggles, with the active one filled and
     * white-texted, from lottery and playMode.
     */
    public final void updateModeTabs() {
        TextView dltTab = getBinding().tvDlt;
        boolean isDlt = this.lottery == LotteryType.DLT;
        dltTab.setBackgroundResource(isDlt ? 2131165445 : 2131165446);
        dltTab.setTextColor(Color.parseColor(isDlt ? "#FFFFFF" : "#475569"));
        TextView ssqTab = getBinding().tvSsq;
        boolean isSsq = this.lottery == LotteryType.SSQ;
        ssqTab.setBackgroundResource(isSsq ? 2131165445 : 2131165446);
        ssqTab.setTextColor(Color.parseColor(isSsq ? "#FFFFFF" : "#475569"));
        setToggleStyle(getBinding().tvSingle, this.playMode == PlayMode.SINGLE);
        setToggleStyle(getBinding().tvMultiple, this.playMode == PlayMode.MULTIPLE);
    }

    /**
     * Shared active/inactive look for toggle buttons: active gets the filled background and white
     * text, inactive the plain background and grey text.
     */
    public static void setToggleStyle(TextView button, boolean active) {
        button.setBackgroundResource(active ? 2131165439 : 2131165440);
        button.setTextColor(Color.parseColor(active ? "#FFFFFF" : "#475569"));
    }

    public final void updateLotteryTabs() {
        // The append toggle exists only for DLT; for SSQ it is hidden and drawn inactive even if
        // append is still true, so the flag survives a switch back to DLT.
        getBinding().tvFold.setText(String.valueOf(this.multiplier));
        getBinding().tvAppend.setVisibility(this.lottery == LotteryType.DLT ? View.VISIBLE : View.GONE);
        setToggleStyle(getBinding().tvAppend, this.append && this.lottery == LotteryType.DLT);
    }

    @Override
    public final void refreshBrandHeader() {
        // Finds the row holding the tabs (the parent of the fold text's parent) and adds the
        // divider right after it, but only when that row sits directly in a LinearLayout;
        // otherwise the divider is not added.
        ViewParent tabParent = getBinding().tvFold.getParent();
        LinearLayout root = null;
        View tabsWrap;
        if (tabParent instanceof View) {
            tabsWrap = (View) tabParent;
        } else {
            tabsWrap = null;
        }
        if (tabsWrap != null) {
            ViewParent wrapParent = tabsWrap.getParent();
            if (wrapParent instanceof LinearLayout) {
                root = (LinearLayout) wrapParent;
            }
            if (root != null) {
                int index = root.indexOfChild(tabsWrap);
                if (index >= 0) {
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lineParams.topMargin = dp(10);
                    root.addView((LinearLayout) divider.getValue(), index + 1, lineParams);
                }
            }
        }
        // The fold toggle is hidden here, so the picking area keeps whatever visibility
        // updateSectionToggle last set.
        getBinding().tvToggleArea.setVisibility(View.GONE);
        BrandInfo brand = getBrandInfo();
        getBinding().tvBrandName.setText(brand.name);
        getBinding().tvBrandDomain.setText(brand.domain);
        // A blank avatar URL shows the text avatar; otherwise the image view is shown and the URL
        // is passed to LotteryUtils.openArrayPromotionDialog with the view.
        if (StringsKt.isBlank(brand.avatarUrl)) {
            getBinding().ivBrandAvatar.setVisibility(View.GONE);
            getBinding().tvBrandAvatar.setVisibility(View.VISIBLE);
            getBinding().tvBrandAvatar.setText(brand.avatarText);
        } else {
            getBinding().tvBrandAvatar.setVisibility(View.GONE);
            getBinding().ivBrandAvatar.setVisibility(View.VISIBLE);
            LotteryUtils.openArrayPromotionDialog(getBinding().ivBrandAvatar, brand.avatarUrl, 2131558401);
        }
    }

    public final BrandInfo getBrandInfo() {
        // With a store context, its name and domain are used and the avatar text is cut to two
        // characters, for example a four-character text keeps its first two; blank text falls back
        // to a single fixed character.
        StoreBrandContext brand = (StoreBrandContext) this.accountState.getValue();
        if (brand != null) {
            String avatarText = StringsKt.take(brand.avatarText, 2);
            String avatar = StringsKt.isBlank(avatarText) ? "彩" : avatarText;
            return new BrandInfo(brand.name, brand.domain, avatar, brand.avatarUrl);
        }

        // Without a store context, the display name is used (or a fixed placeholder name when
        // blank), its first character becomes the avatar, the domain is fixed, and the avatar URL
        // is built from the stored AVATAR preference.
        String brandName = LotteryUtils.getDisplayName();
        if (StringsKt.isBlank(brandName)) {
            brandName = "示例商店";
        }
        String avatarTextFallback = StringsKt.take(brandName, 1);
        String avatar = StringsKt.isBlank(avatarTextFallback) ? "彩" : avatarTextFallback;
        LoginState loginState = LoginState.ISLOGIN;
        String avatarUrl = LotteryUtils.buildImageUrl(LotteryUtils.analyze(PrefsStore.getString("AVATAR")));
        return new BrandInfo(brandName, "brand.example", avatar, avatarUrl);
    }

    /**
     * Adds up to groupCount random single tickets for the current lottery, capped so it never
     * holds more than 50; for example with 48 existing and a request of 5, only 2 are attempted.
     */
    public final void generateRandomNumbers(int groupCount) {
        int currentSize = getSelectedTickets().size();
        int availableSlots = 50 - currentSize;
        if (availableSlots <= 0) {
            ToastUtil.showToast("当前彩种已达到50组上限");
        } else {
            int targetCount = Math.min(groupCount, availableSlots);
            // Keys of every ticket, whatever its lottery, so a generated ticket equal to any
            // existing one is dropped rather than added twice.
            LinkedHashSet existing = new LinkedHashSet<>();
            for (NumberPickTicket ticket : this.tickets) {
                existing.add(ticket.toKey());
            }
            int created = 0;
            int attempts = 0;
            // Attempts are limited to 30 per wanted ticket, so for a target of 2 the loop stops
            // after 60 draws even if duplicates keep coming.
            while (created < targetCount && attempts < targetCount * 30) {
                attempts++;
                LotteryType lotteryType = this.lottery;
                PlayMode mode = PlayMode.SINGLE;
                d_2 random = G5.e_2.a;
                // Shuffles 1..frontMax, takes the required count and sorts it, giving distinct
                // ascending numbers; the back zone is drawn the same way from 1..backMax.
                List front = CollectionsKt.sorted(
                        CollectionsKt.take(CollectionsKt.shuffled(new IntRange(1, lotteryType.frontMax), random),
                                lotteryType.frontPickCount));
                LotteryType backLottery = this.lottery;
                List back = CollectionsKt.sorted(
                        CollectionsKt.take(CollectionsKt.shuffled(new IntRange(1, backLottery.backMax), random),
                                backLottery.backPickCount));
                NumberPickTicket ticket = NumberPickSerializer.createTicket(lotteryType, mode, front, back);
                if (existing.add(ticket.toKey())) {
                    this.tickets.add(ticket);
                    created++;
                }
            }
            // With no new ticket nothing is saved; otherwise manual picks are cleared, the draft
            // is saved and the views redrawn.
            if (created == 0) {
                ToastUtil.showToast("随机号码生成失败，请重试");
            } else {
                this.frontSelected.clear();
                this.backSelected.clear();
                saveDraft();
                renderTickets();
                updateSummary();
                updateLabels();
                // A partial result, such as 2 of 5 requested, is reported with the count actually
                // added.
                if (created < groupCount) {
                    ToastUtil.showToast("已添加" + created + "注，当前彩种最多保留50组");
                }
            }
        }
    }

    /**
     * Rebuilds a seven-column grid of balls 1..count; each ball toggles its number in selectedSet
     * through SelectToggleListener.
     */
    public final void fillBallGrid(GridLayout grid, int count, LinkedHashSet selectedSet, boolean isFront) {
        grid.removeAllViews();
        grid.setColumnCount(7);
        // Ball size is the smaller of 40dp and a seventh of the screen width less 48dp, minus 4dp;
        // at 1080px and density 3 that is min(120, 936/7 - 12 = 121) = 120px.
        int gridWidth = getResources().getDisplayMetrics().widthPixels - dp(48);
        int maxSize = dp(40);
        int ballSize = Math.min(maxSize, gridWidth / 7 - dp(4));
        String ballColor = "#EF4444";
        // Front balls are blue for DLT and red otherwise; back balls are red for DLT and blue
        // otherwise.
        if (isFront) {
            if (this.lottery == LotteryType.DLT) {
                ballColor = "#2563EB";
            }
        } else if (this.lottery != LotteryType.DLT) {
            ballColor = "#2563EB";
        }

        // With count below 1 the loop never runs and the grid stays empty; the break on the last
        // number ends the loop without stepping past count.
        int number = 1;
        while (number <= count) {
            TextView ball = new TextView(this);
            ball.setText(StringsKt.padStart(String.valueOf(number), 2, '0'));
            ball.setGravity(Gravity.CENTER);
            ball.setTextSize(13.0f);
            ball.setTypeface(Typeface.DEFAULT_BOLD);
            boolean selected = selectedSet.contains(number);
            ball.setTextColor(Color.parseColor(selected ? "#FFFFFF" : ballColor));
            GradientDrawable radius;
            // Selected balls are filled with the zone colour and white text; unselected ones are
            // white with a 1dp ring and text in that colour.
            if (selected) {
                radius = new GradientDrawable();
                radius.setShape(GradientDrawable.OVAL);
                radius.setColor(Color.parseColor(ballColor));
            } else {
                radius = new GradientDrawable();
                radius.setShape(GradientDrawable.OVAL);
                radius.setColor(Color.parseColor("#FFFFFF"));
                radius.setStroke(dp(1), Color.parseColor(ballColor));
            }

            ball.setBackground(radius);
            ball.setOnClickListener(new SelectToggleListener(this, number, selectedSet, isFront));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = ballSize;
            params.height = ballSize;
            params.setMargins(dp(2), dp(3), dp(2), dp(3));
            ball.setLayoutParams(params);
            grid.addView(ball);
            if (number != count) {
                number++;
            } else {
                break;
            }
        }
    }

    /**
     * Highest number of balls allowed per zone: exactly the required count in single mode, and in
     * multiple mode 20 in front or the lottery's backMultipleMax in back.
     */
    public final int getMaxCount(boolean isFront) {
        switch (this.playMode) {
            case SINGLE:
                if (isFront) {
                    return this.lottery.frontPickCount;
                }
                return this.lottery.backPickCount;
            case MULTIPLE:
                return isFront ? 20 : this.lottery.backMultipleMax;
            default:
                throw new EnumSwitchError(7);
        }
    }

    /**
     * Builds the zone caption from the selected set size; single mode shows selected and required
     * counts, multiple mode adds the maximum, for example selected 3, at least 5, at most 20.
     */
    public final String buildCountText(boolean isFront) {
        int selectedCount = (isFront ? this.frontSelected : this.backSelected).size();
        int requiredCount = isFront ? this.lottery.frontPickCount : this.lottery.backPickCount;
        int maxCount = getMaxCount(isFront);
        if (this.playMode == PlayMode.SINGLE) {
            return "已选" + selectedCount + "个，需选" + requiredCount + "个";
        }
        return "已选" + selectedCount + "个，至少" + requiredCount + "个，最多" + maxCount + "个";
    }

    /**
     * Refreshes zone titles, counters and both ball grids; the grids are rebuilt in full, so this
     * must run after any change to the selected sets or to lottery or playMode.
     */
    public final void updateLabels() {
        getBinding().tvFrontTitle.setText(this.lottery.frontLabel);
        getBinding().tvBackTitle.setText(this.lottery.backLabel);
        getBinding().tvFrontCount.setText(buildCountText(true));
        getBinding().tvBackCount.setText(buildCountText(false));
        fillBallGrid(getBinding().gridFront, this.lottery.frontMax, this.frontSelected, true);
        fillBallGrid(getBinding().gridBack, this.lottery.backMax, this.backSelected, false);
    }

    /**
     * Shows or hides the picking area and sets the toggle text to match sectionExpanded.
     */
    public final void updateSectionToggle() {
        getBinding().layoutPickArea.setVisibility(this.sectionExpanded ? View.VISIBLE : View.GONE);
        getBinding().tvToggleArea.setText(this.sectionExpanded ? "收起选号区 ︿" : "展开选号区 ﹀");
    }

    public final void updateSummary() {
        // The period line comes from the plan summary; the warning line is hidden when
        // staleWarning returns blank text.
        NumberPickPeriods plan = getCurrentPlan();
        ((TextView) this.periodText.getValue()).setText(plan.summarize());
        ((TextView) this.amountText.getValue()).setText(plan.staleWarning(""));
        ((TextView) this.amountText.getValue()).setVisibility(StringsKt.isBlank(((TextView) this.amountText.getValue()).getText()) ? View.GONE : View.VISIBLE);
        // Every summary refresh may also start a draw request, subject to the 15-second and
        // one-minute checks in fetchLatestLottery.
        fetchLatestLottery();
        // Bet counts are summed over the current lottery's tickets only; tickets of the other
        // lottery are not priced.
        ArrayList validTickets = getSelectedTickets();
        long totalCount = 0L;
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) validTickets) {
            totalCount += ticket.betCount;
        }
        long betCount = totalCount;
        LotteryType lottery = this.lottery;
        int multiplier = this.multiplier;
        boolean append = this.append;
        // DLT with append costs 3 per bet, everything else 2
        long unitPrice = lottery == LotteryType.DLT && append ? 3L : 2L;
        // Same sum as betCount, used as the base of the per-period price.
        long currentPeriodAmount = 0L;
        Iterator totalAmount = validTickets.iterator();
        while (totalAmount.hasNext()) {
            NumberPickTicket ticket = (NumberPickTicket) totalAmount.next();
            currentPeriodAmount += ticket.betCount;
        }
        // Per-period price is bets × clamped multiplier × unit price; for example 9 bets,
        // multiplier 2 and DLT with append give 9 × 2 × 3 = 54.
        long currentPeriodTotal = currentPeriodAmount * RangeUtils.clamp(multiplier, 1, 9999) * unitPrice;
        getBinding().tvFold.setText(String.valueOf(this.multiplier));
        getBinding().tvPeriodCount.setText("每期" + betCount + "注");
        getBinding().tvPeriodAmount.setText("每期 ￥" + currentPeriodTotal);
        getBinding().tvPeriodSummary.setText("每期" + betCount + "注 × " + getCurrentPlan().count + "期");
        // The total multiplies the per-period price by the plan's period count, so 54 over 3
        // periods shows 162.
        getBinding().tvTotalAmount.setText("合计 ￥" + currentPeriodTotal * getCurrentPlan().count);
        boolean hasTickets = !validTickets.isEmpty();
        // Clear and submit are dimmed when the current lottery has no tickets; they are not
        // disabled here, so submitRecords checks again.
        getBinding().btnClearAll.setAlpha(hasTickets ? 1.0F : 0.45F);
        getBinding().btnSubmit.setAlpha(hasTickets ? 1.0F : 0.45F);
    }

    public final NumberPickPeriods getCurrentPlan() {
        // The stored plan for the current lottery, or a default plan when none is stored, is
        // normalized before use.
        NumberPickPeriods stored = (NumberPickPeriods) this.periodPlans.get(this.lottery.code);
        NumberPickPeriods plan = (stored == null ? new NumberPickPeriods(0, 0, 0, 31) : stored).normalized();
        Pair latest = (Pair) this.latestLotteries.get(this.lottery.code);
        Pair displayLatest = null;
        if (latest != null) {
            // Age is measured from the fetch time in the cached pair; a negative age, such as
            // after the clock moves back, also hides the draw.
            long age = System.currentTimeMillis() - ((Number) latest.getSecond()).longValue();

            // the latest draw is only shown for one minute after it was fetched
            if (0L <= age && age < 60001L) {
                displayLatest = latest;
            }
        }
        // When the draw is too old or missing, the returned copy gets an empty issue and a zero
        // check time; for example a draw fetched 30s ago is kept, one fetched 61s ago is cleared.
        String checkedIssue = displayLatest != null ? (String) displayLatest.getFirst() : null;
        long checkedAt = displayLatest == null ? 0L : ((Number) displayLatest.getSecond()).longValue();
        return NumberPickPeriods.copy(plan, 0, 0, 0, checkedIssue == null ? "" : checkedIssue, checkedAt, 7);
    }

    /**
     * Returns a new list of the current lottery's tickets with all singles before all multiples,
     * each group keeping its order in tickets.
     */
    public final ArrayList getSelectedTickets() {
        ArrayList lotteryTickets = new ArrayList<>();
        for (Object ticket : this.tickets) {
            if (((NumberPickTicket) ticket).lottery == this.lottery) {
                lotteryTickets.add(ticket);
            }
        }
        ArrayList singleTickets = new ArrayList<>();
        for (Object ticket : lotteryTickets) {
            if (((NumberPickTicket) ticket).mode == PlayMode.SINGLE) {
                singleTickets.add(ticket);
            }
        }
        ArrayList multipleTickets = new ArrayList<>();
        for (Object ticket : lotteryTickets) {
            if (((NumberPickTicket) ticket).mode == PlayMode.MULTIPLE) {
                multipleTickets.add(ticket);
            }
        }
        return (ArrayList) CollectionsKt.plus(singleTickets, multipleTickets);
    }

    public final ActivitySelectBinding getBinding() {
        return (ActivitySelectBinding) this.binding.getValue();
    }

    public final void renderTickets() {
        // Clears and rebuilds the ticket list; the manage button is dimmed and disabled when there
        // is nothing to manage.
        ArrayList validTickets = getSelectedTickets();
        getBinding().layoutTickets.removeAllViews();
        getBinding().layoutEmpty.setVisibility(validTickets.isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().tvTicketCount.setText(validTickets.size() + "组");
        getBinding().btnManageTickets.setAlpha(validTickets.isEmpty() ? 0.4F : 1.0F);
        getBinding().btnManageTickets.setEnabled(!validTickets.isEmpty());

        ArrayList singleTickets = new ArrayList<>();
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) validTickets) {
            if (ticket.mode == PlayMode.SINGLE) {
                singleTickets.add(ticket);
            }
        }

        ArrayList multipleTickets = new ArrayList<>();
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) validTickets) {
            if (ticket.mode == PlayMode.MULTIPLE) {
                multipleTickets.add(ticket);
            }
        }

        int chunkIndex = 0;
        // Singles are shown in blocks of five; with more than five each header carries its range,
        // so 12 singles give headers 1-5, 6-10 and 11-12.
        for (List chunk : (List<List>) CollectionsKt.chunked(singleTickets, 5)) {
            int index = chunkIndex++;
            String title = singleTickets.size() <= 5 ? "单式号码" : "单式号码 " + (index * 5 + 1) + "-" + (index * 5 + chunk.size());
            getBinding().layoutTickets.addView(createGroupHeader(title));

            int ticketIndex = 0;
            for (NumberPickTicket ticket : (List<NumberPickTicket>) chunk) {
                // Serial numbers run across blocks, giving index × 5 + position + 1, so the first
                // ticket of the second block is 6.
                getBinding().layoutTickets.addView(createTicketRow(index * 5 + ticketIndex++ + 1, ticket));
            }
        }

        int multiIndex = 0;
        // Each multiple ticket gets its own header, and its serial number continues after the
        // singles: with 12 singles the first multiple is 13.
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) multipleTickets) {
            int index = multiIndex++;
            getBinding().layoutTickets.addView(createGroupHeader("复式号码 " + (index + 1)));
            getBinding().layoutTickets.addView(createTicketRow(singleTickets.size() + index + 1, ticket));
        }

        // Watermarks the list with the store name, or with null when there is no store context,
        // after all rows have been added so the recursive pass reaches them.
        WatermarkHelper.INSTANCE.applyWatermark(getBinding().layoutTickets, ((StoreBrandContext) this.accountState.getValue()) != null ? ((StoreBrandContext) this.accountState.getValue()).name : null);

        WatermarkHelper.INSTANCE.applyWatermarkRecursive(getBinding().layoutTickets, ((StoreBrandContext) this.accountState.getValue()) != null ? ((StoreBrandContext) this.accountState.getValue()).name : null);
    }

    /**
     * Small bold grey caption placed above each group of ticket rows.
     */
    public final TextView createGroupHeader(String text) {
        TextView header = new TextView(this);
        header.setText(text);
        ViewUtil.styleTextView("#475569", header, 11.0F);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setPadding(dp(2), dp(9), 0, 0);
        return header;
    }

    /**
     * Builds one rounded card: a header row with the zero-padded serial, mode and bet count and a
     * delete action, followed by the ticket's numbers.
     */
    public final LinearLayout createTicketRow(int serialNo, NumberPickTicket ticket) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(10), dp(9), dp(8), dp(9));
        container.setBackground(createRoundedBackground("#F8FAFC", "#E2E8F0"));
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = dp(7);
        container.setLayoutParams(containerParams);

        LinearLayout headerRow = new LinearLayout(this);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView noText = new TextView(this);
        // Padding gives at least two digits, so 7 shows as 07 while 123 stays 123.
        noText.setText(StringsKt.padStart(String.valueOf(serialNo), 2, '0'));
        noText.setTextColor(Color.parseColor("#64748B"));
        noText.setTextSize(11.0f);
        noText.setTypeface(Typeface.DEFAULT_BOLD);
        noText.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(26)));
        noText.setGravity(Gravity.CENTER_VERTICAL);
        headerRow.addView(noText);

        TextView infoText = new TextView(this);
        infoText.setText(ticket.mode.label + " · " + ticket.betCount + "注");
        infoText.setTextColor(Color.parseColor("#475569"));
        infoText.setTextSize(11.0f);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        infoText.setLayoutParams(infoParams);
        headerRow.addView(infoText);

        TextView deleteText = new TextView(this);
        deleteText.setText("删除");
        deleteText.setTextColor(Color.parseColor("#EF4444"));
        deleteText.setTextSize(11.0f);
        deleteText.setGravity(Gravity.CENTER);
        deleteText.setPadding(dp(8), 0, 0, 0);
        // Delete is handled by ActionClickListener2 with this activity and the ticket itself, so
        // the row needs no index.
        deleteText.setOnClickListener(new ActionClickListener2(this, 25, ticket));
        headerRow.addView(deleteText);
        container.addView(headerRow);

        // Singles show all numbers in one line, front and back separated by a 5dp gap; multiples
        // use one labelled block per zone, since they may hold many numbers.
        if (ticket.mode == PlayMode.SINGLE) {
            LinearLayout ballRow = new LinearLayout(this);
            ballRow.setOrientation(LinearLayout.HORIZONTAL);
            ballRow.setGravity(Gravity.CENTER_VERTICAL);
            ballRow.setPadding(dp(30), dp(6), 0, 0);

            for (Object number : ticket.front) {
                ballRow.addView(createBall(((Number) number).intValue(), 25,
                        ticket.lottery == LotteryType.DLT ? "#2563EB" : "#EF4444"));
            }
            View space = new View(this);
            space.setLayoutParams(new LinearLayout.LayoutParams(dp(5), 1));
            ballRow.addView(space);
            for (Object number : ticket.back) {
                ballRow.addView(createBall(((Number) number).intValue(), 25,
                        ticket.lottery == LotteryType.DLT ? "#EF4444" : "#2563EB"));
            }

            container.addView(ballRow);
        } else {
            container.addView(createZoneRow("前区", ticket.lottery == LotteryType.DLT ? "#2563EB" : "#EF4444",
                    ticket.front));
            container.addView(createZoneRow("后区", ticket.lottery == LotteryType.DLT ? "#EF4444" : "#2563EB",
                    ticket.back));
        }
        return container;
    }

    /**
     * Lays numbers out ten per row; only the first row shows the zone label, later rows get an
     * empty view of the same 30dp width so the balls line up, for example 12 numbers give rows of
     * 10 and 2.
     */
    public final LinearLayout createZoneRow(String region, String color, List numbers) {
        LinearLayout zone = new LinearLayout(this);
        zone.setOrientation(LinearLayout.VERTICAL);
        zone.setPadding(dp(30), dp(6), 0, 0);
        int rowIndex = 0;

        for (Object chunk : CollectionsKt.chunked(numbers, 10)) {
            int index = rowIndex++;

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (index == 0) {
                TextView label = new TextView(this);
                label.setText(region);
                label.setTextColor(Color.parseColor("#64748B"));
                label.setTextSize(10.0f);
                label.setGravity(Gravity.CENTER_VERTICAL);
                label.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(24)));
                row.addView(label);
            } else {
                View empty = new View(this);
                empty.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(24)));
                row.addView(empty);
            }

            for (Object number : (List) chunk) {
                row.addView(createBall(((Number) number).intValue(), 23, color));
            }
            zone.addView(row);
        }
        return zone;
    }

    /**
     * Filled circle of the given colour with the number padded to two digits in white; sizeDp is
     * converted to pixels for both sides.
     */
    public final TextView createBall(int value, int sizeDp, String color) {
        TextView ball = new TextView(this);
        ball.setText(StringsKt.padStart(String.valueOf(value), 2, '0'));
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(Color.WHITE);
        ball.setTextSize(10.0f);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor(color));
        ball.setBackground(circle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp));
        params.rightMargin = dp(2);
        ball.setLayoutParams(params);
        return ball;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating; at density 2.75,
     * 10dp gives 27.5 + 0.5 = 28px.
     */
    public final int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fill with 8dp corners; a null stroke colour leaves out the border.
     */
    public final GradientDrawable createRoundedBackground(String fillColor, String strokeColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(fillColor));
        bg.setCornerRadius(dp(8));
        if (strokeColor != null) {
            bg.setStroke(dp(1), Color.parseColor(strokeColor));
        }
        return bg;
    }

    /**
     * Snapshot of the state to persist: tickets are copied to a new list, and the period plans map
     * is copied and paired with the current lottery's plan from getCurrentPlan, including any
     * recent draw issue.
     */
    public final NumberPickDraft buildDraftState() {
        return new NumberPickDraft(this.lottery, this.playMode, this.multiplier, this.append,
                CollectionsKt.toList(this.tickets),
                v_2.W(MapsKt.toMutableMap(this.periodPlans), new Pair(this.lottery.code, getCurrentPlan())));
    }

    public final void saveDraft() {
        try {
            // The draft key depends on the account: uid first, then ACCOUNT, then guest, hashed
            // with String.hashCode and written in hex, so each account keeps its own draft.
            NumberPickDraft draft = buildDraftState();
            LoginState loginState = LoginState.ISLOGIN;
            String account = PrefsStore.getString("uid");
            if (StringsKt.isBlank(account)) {
                account = PrefsStore.getString("ACCOUNT");
            }
            String accountHash = Integer.toHexString((StringsKt.isBlank(account) ? "guest" : account).hashCode());
            String draftKey = "native_number_pick_draft_".concat(accountHash);
            // Each plan is stored under its lottery code; the fold is clamped to 1..9999 again
            // before it is written.
            JSONObject json = new JSONObject();
            json.put("lottery", draft.lottery.code);
            JSONObject plansJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) draft.periodPlans.entrySet()) {
                plansJson.put((String) entry.getKey(), ((NumberPickPeriods) entry.getValue()).toJson());
            }
            json.put("periodPlans", plansJson);
            json.put("mode", draft.mode.code);
            json.put("fold", RangeUtils.clamp(draft.fold, 1, 9999));
            json.put("append", draft.append);
            json.put("tickets", NumberPickSerializer.toJsonArray(draft.tickets));
            // PrefsStore.putString takes the value first and the key second.
            PrefsStore.putString(json.toString(), draftKey);
        } catch (Throwable thrown) {
            // Any exception, including the checked JSONException from put, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public final void submitRecords() {
        try {
            // Returns early with a toast when the current lottery has no tickets, so no record is
            // stored and no screen is opened.
            if (getSelectedTickets().isEmpty()) {
                ToastUtil.showToast("请先添加号码");
                return;
            }
            // The draft is saved first, so the picks are kept even if building or storing the
            // record fails afterwards.
            saveDraft();
            BrandInfo brand = getBrandInfo();
            NumberPickDraft draft = buildDraftState();
            String accountScope = NumberPickSerializer.getAccountScope();
            String brandName = brand.name;
            String brandDomain = brand.domain;
            String brandAvatarText = brand.avatarText;
            String brandAvatarUrl = brand.avatarUrl;
            LotteryType recordLottery = draft.lottery;
            // Same filtering and singles-before-multiples order as getSelectedTickets, but applied
            // to the draft copy of the tickets.
            ArrayList lotteryTickets = new ArrayList<>();
            for (Object ticket : draft.tickets) {
                if (((NumberPickTicket) ticket).lottery == recordLottery) {
                    lotteryTickets.add(ticket);
                }
            }
            ArrayList singleTickets = new ArrayList<>();
            for (Object ticket : lotteryTickets) {
                if (((NumberPickTicket) ticket).mode == PlayMode.SINGLE) {
                    singleTickets.add(ticket);
                }
            }
            ArrayList multipleTickets = new ArrayList<>();
            for (Object ticket : lotteryTickets) {
                if (((NumberPickTicket) ticket).mode == PlayMode.MULTIPLE) {
                    multipleTickets.add(ticket);
                }
            }
            ArrayList recordTickets = (ArrayList) CollectionsKt.plus(singleTickets, multipleTickets);
            long betCount = 0L;
            for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) recordTickets) {
                betCount += ticket.betCount;
            }
            String recordId = "number_pick_" + UUID.randomUUID();
            int fold = draft.fold;
            int clampedFold = RangeUtils.clamp(fold, 1, 9999);
            // Append is recorded only for DLT, matching the unit price of 3 for DLT with append
            // and 2 otherwise.
            boolean appendEnabled = recordLottery == LotteryType.DLT && draft.append;
            long unitPrice = recordLottery == LotteryType.DLT && draft.append ? 3L : 2L;
            long ticketCount = 0L;
            for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) recordTickets) {
                ticketCount += ticket.betCount;
            }
            // Stored amount uses the same formula as the per-period price in updateSummary, for
            // example 9 bets × 2 × 3 = 54.
            long amount = ticketCount * RangeUtils.clamp(fold, 1, 9999) * unitPrice;
            long createdAt = System.currentTimeMillis();
            NumberPickPeriods storedPlan = (NumberPickPeriods) draft.periodPlans.get(recordLottery.code);
            // The record keeps the draft's plan for this lottery or a default one; the checked
            // issue and time start empty and zero.
            NumberPickPeriods plan = storedPlan == null ? new NumberPickPeriods(0, 0, 0, 31) : storedPlan;
            NumberPickRecord record = new NumberPickRecord(recordId, accountScope, draft.lottery, recordTickets,
                    clampedFold, appendEnabled, betCount, amount, brandName, brandDomain, brandAvatarText,
                    brandAvatarUrl, createdAt, "", 0L, plan);
            // The new record goes first and any saved record with the same id is dropped, so the
            // list stays newest first without duplicates.
            ArrayList records = new ArrayList<>();
            records.add(record);
            Iterable savedRecords = NumberPickSerializer.loadRecords(accountScope);
            ArrayList otherRecords = new ArrayList<>();
            for (Object saved : savedRecords) {
                if (!Objects.equals(((NumberPickRecord) saved).id, record.id)) {
                    otherRecords.add(saved);
                }
            }
            records.addAll(otherRecords);
            // keep at most 200 records, newest first
            List limitedRecords = CollectionsKt.take(records, 200);
            // Each record is written field by field; the list is stored under a key hashed from
            // the account scope, separate from the draft key.
            JSONArray array = new JSONArray();
            for (NumberPickRecord item : (List<NumberPickRecord>) CollectionsKt.take(limitedRecords, 200)) {
                JSONObject json = new JSONObject();
                json.put("id", item.id);
                json.put("periods", item.periods.toJson());
                json.put("accountScope", item.accountScope);
                json.put("lottery", item.lottery.code);
                json.put("tickets", NumberPickSerializer.toJsonArray((List) item.tickets));
                json.put("fold", item.fold);
                json.put("append", item.append);
                json.put("betCount", item.betCount);
                json.put("amount", item.amount);
                json.put("brandName", item.brandName);
                json.put("brandDomain", item.brandDomain);
                json.put("brandAvatarText", item.brandAvatarText);
                json.put("brandAvatarUrl", item.brandAvatarUrl);
                json.put("createdAt", item.createdAt);
                json.put("checkedIssue", item.checkedIssue);
                json.put("checkedAt", item.checkedAt);
                array.put(json);
            }
            String scopeHash = Integer.toHexString(accountScope.hashCode());
            String recordsKey = "native_number_pick_records_".concat(scopeHash);
            PrefsStore.putString(array.toString(), recordsKey);
            // The preview screen gets the new record id and, when present, the store context
            // through writeToIntent, so it can load the record just stored.
            StoreBrandContext brandContext = (StoreBrandContext) this.accountState.getValue();
            Intent intent = new Intent(this, NumberPickImagePreviewActivity.class);
            intent.putExtra("extra_number_pick_record_id", record.id);
            if (brandContext != null) {
                brandContext.writeToIntent(intent);
            }
            startActivity(intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requests the newest draw for the current lottery, at most once every 15 seconds per lottery
     * and only when the cached draw is over a minute old.
     */
    public final void fetchLatestLottery() {
        String lotteryCode = this.lottery.code;
        long now = System.currentTimeMillis();
        Long lastFetchValue = (Long) this.lastFetchTimes.get(lotteryCode);
        long lastFetch = lastFetchValue != null ? lastFetchValue.longValue() : 0L;

        // throttle requests to one per 15 seconds and skip while the cached draw is under a minute old
        if (!(0L <= now - lastFetch && now - lastFetch < 15001L)) {
            // For example, after a request at time t, a call at t+10s is skipped by the throttle,
            // and at t+20s it is still skipped if a draw cached at t+5s is only 15s old.
            Pair cached = (Pair) this.latestLotteries.get(lotteryCode);
            long updateTime = cached != null ? ((Number) cached.getSecond()).longValue() : 0L;

            if (!(0L <= now - updateTime && now - updateTime < 60001L)) {
                // The time is stored before the request is sent, so further calls during the
                // throttle window are skipped even while the response is pending.
                this.lastFetchTimes.put(lotteryCode, now);

                String apiLotteryCode;
                // The lottery codes pls and plw are sent to the server as pl3 and pl5; all other
                // codes are sent unchanged.
                if (lotteryCode.equals("pls")) {
                    apiLotteryCode = "pl3";
                } else if (lotteryCode.equals("plw")) {
                    apiLotteryCode = "pl5";
                } else {
                    apiLotteryCode = lotteryCode;
                }

                // Asks for one result for the mapped code; the callback gets both the server code
                // and the local code, so it can store the result under the key this class reads.
                TreeMap params = new TreeMap<>();
                params.put("ids", apiLotteryCode);
                params.put("limit", "1");
                LiveData request = RequestHelper.getCachedRequest("/api/lottery/latest", params);
                LotteryResultCallback callback = new LotteryResultCallback(apiLotteryCode, this, lotteryCode);
                // Observed with the activity as lifecycle owner, so the callback only runs while
                // the activity is active.
                request.observe(this, new FunctionDelegate(callback, 4));
            }
        }
    }

    @Override
    public final View getStatusBarView() {
        // Supplies the status bar spacer and the root view from the binding to the base class.
        return getBinding().statusBar;
    }

    @Override
    public final View createContentView() {
        return getBinding().root;
    }

    @Override
    public final void onPause() {
        // Saves the draft before the base class pause logic, so leaving the screen keeps the
        // current picks.
        saveDraft();
        super.onPause();
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
