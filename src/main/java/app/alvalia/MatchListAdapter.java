/*
 * Feeds a RecyclerView with a mixed list of a top header, day headers, match cards and an
 * empty-state message, all held in items and told apart by type checks. Every row uses the same
 * MatchViewHolder, a bare FrameLayout whose content is built during bind. Match rows of
 * NORTH_SINGLE take a cached path: the holder keeps the built card, its row keys and its option
 * views, and a later bind with the same keys only refreshes text, background and odds buttons. Any
 * other bind clears that cache and builds fresh views, and onViewRecycled leaves a cached card
 * attached so the next bind can reuse it.
 */
package app.alvalia;

import app.store.ActionClickListener2;
import app.store.ViewHelper;
import app.store2.EnumSwitchError;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MatchListAdapter extends RecyclerView.Adapter {
    public final AlvaLiaHomeActivity activity;
    /**
     * Rows in display order; each element must be a TopHeaderState, DayHeader, MatchItem or
     * EmptyItem, because getItemId, getItemViewType and onBindViewHolder throw EnumSwitchError for
     * anything else.
     */
    public final ArrayList items = new ArrayList();

    public MatchListAdapter(AlvaLiaHomeActivity activity) {
        this.activity = activity;
        // Stable ids let RecyclerView match rows across list changes; getItemId derives them from
        // content keys rather than positions.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int index) {
        Object item = items.get(index);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ListItem listItem = (ListItem) item;
        boolean isTopHeader = listItem instanceof TopHeaderState;
        AlvaLiaHomeActivity activity = this.activity;
        if (isTopHeader) {
            // Only the part of stateKey before its first ':' goes into the key, and a stateKey
            // without ':' is used whole, so "abc:2" gives "top-header:abc" and changes after the
            // colon keep the same id.
            String keyFromState = "top-header:" + StringsKt.substringBefore(((TopHeaderState) listItem).stateKey, ':', ((TopHeaderState) listItem).stateKey);
            L5.h pattern = AlvaLiaHomeActivity.scorePattern;
            activity.getClass();
            return keyFromState.hashCode();
        }
        if (listItem instanceof DayHeader) {
            String keyFromState2 = "day:" + ((DayHeader) listItem).dayKey;
            L5.h pattern2 = AlvaLiaHomeActivity.scorePattern;
            activity.getClass();
            return keyFromState2.hashCode();
        }
        if (listItem instanceof MatchItem) {
            AlvaLiaMatch alvaLiaMatch = ((MatchItem) listItem).item.match;
            // A match is keyed by its lottery tab and match id, so the same match id under two
            // tabs gives two different ids.
            String keyFromState3 = "match:" + alvaLiaMatch.lotteryTab + ":" + alvaLiaMatch.matchId;
            L5.h pattern3 = AlvaLiaHomeActivity.scorePattern;
            activity.getClass();
            return keyFromState3.hashCode();
        }
        if (!(listItem instanceof EmptyItem)) {
            throw new EnumSwitchError(7);
        }
        // The empty row's id follows the current sport code and the last summary key, with a null
        // key treated as an empty string; code "x" with a null key gives "empty:x:".
        String type = activity.sportType.code;
        String s = activity.lastSummaryKey;
        if (s == null) {
            s = "";
        }
        String keyFromState4 = "empty:" + type + ":" + s;
        return keyFromState4.hashCode();
    }

    @Override
    public final int getItemViewType(int index) {
        // Returns 0 to 3 for the four row kinds. onCreateViewHolder ignores the type, so it only
        // keeps RecyclerView from handing a recycled holder of one kind to another kind.
        ListItem listItem = (ListItem) items.get(index);
        if (listItem instanceof TopHeaderState) {
            return 0;
        }
        if (listItem instanceof DayHeader) {
            return 1;
        }
        if (listItem instanceof MatchItem) {
            return 2;
        }
        if (listItem instanceof EmptyItem) {
            return 3;
        }
        throw new EnumSwitchError(7);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) viewHolder;
        Object item = items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ListItem listItem = (ListItem) item;
        boolean isMatch = listItem instanceof MatchItem;
        LotteryType lotteryType = LotteryType.NORTH_SINGLE;
        AlvaLiaHomeActivity owner = this.activity;
        // Only match rows of NORTH_SINGLE take the cached path below; every other row falls
        // through to the rebuild further down, which also clears the cache.
        if (isMatch && owner.sportType == lotteryType) {
            MatchListItem group = ((MatchItem) listItem).item;
            Intrinsics.checkNotNullParameter(group, "item");
            ArrayList arrayList = new ArrayList();
            // Flattens the play groups' options into arrayList in the order the card shows them
            // and builds one key per group in rowArrayList; these keys decide whether the cached
            // card still fits.
            List list = (List) ((Lazy) group.displayName$delegate).getValue();
            ArrayList rowArrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            AlvaLiaHomeActivity alvaLiaHomeActivity = matchViewHolder.activity;
            while (iterator.hasNext()) {
                PlayGroup playGroup = (PlayGroup) iterator.next();
                String key;
                LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                List options = playGroup.options;
                String playGroup2 = playGroup.playName;
                // For the score play the options are regrouped into home win, draw and away win by
                // scoreOutcome, and the key lists the count in each, so three, one and two options
                // give "比分:3,1,2". An option whose outcome is none of the three is left out of
                // arrayList.
                if (LotteryCalc.isSamePlay(playGroup2, "比分")) {
                    Iterable outcomes = CollectionsKt.listOf(new String[]{"主胜", "平", "客胜"});
                    ArrayList<Integer> arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(outcomes, 10));
                    Iterator iterator2 = outcomes.iterator();
                    while (iterator2.hasNext()) {
                        String str = (String) iterator2.next();
                        ArrayList filter = new ArrayList();
                        for (Object t : options) {
                            LotteryOption lotteryOption = (LotteryOption) t;
                            L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                            alvaLiaHomeActivity.getClass();
                            if (AlvaLiaHomeActivity.scoreOutcome(lotteryOption.optionName).equals(str)) {
                                filter.add(t);
                            }
                        }
                        arrayList.addAll(filter);
                        arrayList3.add(Integer.valueOf(filter.size()));
                    }
                    key = ViewHelper.join3(playGroup2, ":", CollectionsKt.joinToString(arrayList3, ",", "", "", -1, "...", null));
                } else {
                    arrayList.addAll(options);
                    // Other plays keep their option order and key only on the option count, so a
                    // play with 4 options gives "playName:4".
                    key = playGroup2 + ":" + options.size();
                }
                rowArrayList.add(key);
            }
            // The cached card is reused only if one exists, the row keys are equal, it is still
            // the container's sole child and the number of cached option views matches the
            // options; any change in play layout forces a rebuild.
            boolean z = matchViewHolder.contentLayout != null && Intrinsics.areEqual(matchViewHolder.lastKeys, rowArrayList) && matchViewHolder.container.getChildCount() == 1 && matchViewHolder.container.getChildAt(0) == matchViewHolder.contentLayout && ((List) matchViewHolder.childViews).size() == arrayList.size();
            // Set on every bind, reused or not, so the holder always points at the current group;
            // the click listeners built below receive the holder rather than the group.
            matchViewHolder.lastGroup = group;
            if (!z) {
                LinearLayout linearLayoutBuildMatchCard = AlvaLiaHomeActivity.buildMatchCard(alvaLiaHomeActivity, group);
                matchViewHolder.replaceContent(linearLayoutBuildMatchCard);
                matchViewHolder.contentLayout = linearLayoutBuildMatchCard;
                matchViewHolder.lastKeys = rowArrayList;
                ArrayList arrayList4 = new ArrayList();
                // Collects the card's option views depth-first. Binding below pairs them with
                // arrayList by index, so buildMatchCard must emit one tagged view per option in
                // the same order, and a count mismatch throws at once.
                MatchViewHolder.collectTaggedViews(arrayList4, linearLayoutBuildMatchCard);
                matchViewHolder.childViews = arrayList4;
                if (arrayList4.size() != arrayList.size()) {
                    throw new IllegalStateException("Check failed.");
                }
                // Listeners are attached only when the card is built; a reused card keeps the ones
                // it already has.
                linearLayoutBuildMatchCard.setOnClickListener(new ActionClickListener2(matchViewHolder, 20, alvaLiaHomeActivity));
                for (TextView optionView : (ArrayList<TextView>) arrayList4) {
                    optionView.setOnClickListener(new ClickDispatcher(matchViewHolder, optionView, alvaLiaHomeActivity));
                }
            }
            LotteryCalc lotteryCalc2 = LotteryCalc.INSTANCE;
            AlvaLiaMatch alvaLiaMatch2 = group.match;
            // Everything from here runs on both a reused and a rebuilt card, so start status,
            // background, title, handicap and time are refreshed on each bind.
            boolean isStartedNow = LotteryCalc.isStartedNow(alvaLiaMatch2);
            LinearLayout linearLayout = matchViewHolder.contentLayout;
            if (linearLayout != null) {
                L5.h pattern2 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.getClass();
                linearLayout.setBackground(AlvaLiaHomeActivity.createCardBackground(isStartedNow));
                TextView textView = (TextView) linearLayout.findViewWithTag("sports-match-identity");
                if (textView != null) {
                    PlayPopup popupHelper = alvaLiaHomeActivity.getPopupHelper();
                    String matchNo = LotteryCalc.stripNorthSinglePrefix(alvaLiaMatch2.matchNo);
                    popupHelper.getClass();
                    textView.setText(PlayPopup.buildTitle(alvaLiaMatch2, matchNo));
                    textView.setContentDescription(textView.getText());
                }
                TextView textView2 = (TextView) linearLayout.findViewWithTag("sports-match-handicap");
                if (textView2 != null) {
                    textView2.setText(AlvaLiaHomeActivity.handicapText(group));
                    CharSequence text = textView2.getText();
                    // A null or empty handicap hides the view (visibility 8 is GONE); any other
                    // text shows it.
                    textView2.setVisibility(text == null || text.length() == 0 ? 8 : 0);
                }
                TextView textView3 = (TextView) linearLayout.findViewWithTag("sports-match-time");
                if (textView3 != null) {
                    // A started match gets the "已截止 · " prefix before the time taken from
                    // matchTime.
                    textView3.setText((isStartedNow ? "已截止 · " : "") + LotteryCalc.extractTime(alvaLiaMatch2.matchTime));
                }
            }
            int i2 = 0;
            for (Object t2 : arrayList) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LotteryOption lotteryOption2 = (LotteryOption) t2;
                // Position i2 in the options and in childViews refers to the same option because
                // of the shared order and the size check above.
                TextView textView4 = (TextView) ((List) matchViewHolder.childViews).get(i2);
                LotteryCalc lotteryCalc3 = LotteryCalc.INSTANCE;
                String strOptionKeyOf = LotteryCalc.optionKey(lotteryOption2);
                // A button is drawn selected when the group's selectedOptionKeys holds that
                // option's key; the group-wide isSelected flag is passed alongside.
                boolean zContains = group.selectedOptionKeys.contains(strOptionKeyOf);
                boolean zIsSelected = group.isSelected();
                L5.h pattern3 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.bindOddsButton(textView4, lotteryOption2, zContains, zIsSelected);
                i2 = i3;
            }
            return;
        }
        // Clearing the cache makes the next NORTH_SINGLE bind fail the reuse check and rebuild,
        // and lets onViewRecycled empty the container.
        matchViewHolder.contentLayout = null;
        matchViewHolder.lastGroup = null;
        matchViewHolder.lastKeys = EmptyList.INSTANCE;
        matchViewHolder.childViews = EmptyList.INSTANCE;
        View content;
        if (listItem instanceof TopHeaderState) {
            L5.h pattern4 = AlvaLiaHomeActivity.scorePattern;
            owner.getClass();
            LinearLayout linearLayout2 = new LinearLayout(owner);
            linearLayout2.setOrientation(1);
            // The header bar is a single view owned by the activity's binding; it is first
            // detached from whatever parent holds it, since Android refuses to add a view that
            // already has a parent, and then moved into this row.
            View headerBar = owner.getBinding().headerBar;
            ViewParent parent = headerBar.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(headerBar);
            }
            owner.getBinding().headerBar.setLayoutParams(new LinearLayout.LayoutParams(-1, owner.dp(30)));
            owner.getBinding().headerBar.setGravity(8388629);
            linearLayout2.addView(owner.getBinding().headerBar);
            // The play tab strip appears only for NORTH_SINGLE.
            if (owner.sportType == lotteryType) {
                LinearLayout linearLayout3 = new LinearLayout(owner);
                linearLayout3.setOrientation(0);
                linearLayout3.setPadding(owner.dp(4), owner.dp(4), owner.dp(4), owner.dp(4));
                linearLayout3.setBackgroundColor(Color.parseColor("#EAF0F8"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, owner.dp(46));
                layoutParams.topMargin = owner.dp(8);
                linearLayout3.setLayoutParams(layoutParams);
                int i4 = 0;
                // One equal-weight tab per PlayType, the one equal to betType drawn bold on a blue
                // fill with light text.
                for (PlayType playType : PlayType.values()) {
                    i4++;
                    boolean z2 = owner.betType == playType;
                    TextView textView5 = new TextView(owner);
                    textView5.setText(playType.label);
                    textView5.setGravity(17);
                    // Screens under 360 dp wide get 9sp text instead of 10sp, and tab gaps of 1 dp
                    // instead of 2 dp.
                    textView5.setTextSize(linearLayout3.getResources().getDisplayMetrics().widthPixels / linearLayout3.getResources().getDisplayMetrics().density < 360.0f ? 9.0f : 10.0f);
                    textView5.setTypeface(z2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    textView5.setTextColor(textView5.getResources().getColor(z2 ? R.color.bg_white : R.color.text_secondary, null));
                    android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(z2 ? "#2563EB" : "#EAF0F8"));
                    gradientDrawable.setCornerRadius(owner.dp(5));
                    textView5.setBackground(gradientDrawable);
                    textView5.setPadding(1, 0, 1, 0);
                    textView5.setMaxLines(1);
                    textView5.setOnClickListener(new ActionClickListener2(owner, 17, playType));
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, owner.dp(38), 1.0f);
                    // Only tabs after the first get a left margin, so the strip has no leading
                    // gap.
                    if (i4 > 1) {
                        layoutParams2.leftMargin = owner.dp(linearLayout3.getResources().getDisplayMetrics().widthPixels / linearLayout3.getResources().getDisplayMetrics().density < 360.0f ? 1 : 2);
                    }
                    linearLayout3.addView(textView5, layoutParams2);
                }
                linearLayout2.addView(linearLayout3);
            }
            content = linearLayout2;
        } else {
            if (listItem instanceof DayHeader) {
                DayHeader dayHeader = (DayHeader) listItem;
                // A day whose key is in selectedKeys shows "展开" with a down chevron; any other day
                // shows "收起" with an up chevron.
                boolean zContains2 = owner.selectedKeys.contains(dayHeader.dayKey);
                LinearLayout linearLayout4 = new LinearLayout(owner);
                linearLayout4.setOrientation(0);
                linearLayout4.setGravity(16);
                linearLayout4.setPadding(owner.dp(12), 0, owner.dp(10), 0);
                linearLayout4.setBackgroundResource(R.drawable.bg_card_rounded);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, owner.dp(42));
                layoutParams3.leftMargin = owner.dp(6);
                layoutParams3.rightMargin = owner.dp(6);
                layoutParams3.topMargin = owner.dp(12);
                linearLayout4.setLayoutParams(layoutParams3);
                TextView textView6 = new TextView(owner);
                // The label is the formatted date, four spaces, the match count and "场", so a
                // count of 5 ends in "5场".
                textView6.setText(ViewHelper.builder2(AlvaLiaHomeActivity.formatMatchDate(dayHeader.dayKey), "    ").append(dayHeader.count).append("场").toString());
                textView6.setTextColor(textView6.getResources().getColor(R.color.text_secondary, null));
                textView6.setTextSize(owner.sportType == lotteryType ? 13.0f : 14.0f);
                textView6.setTypeface(Typeface.DEFAULT_BOLD);
                textView6.setMaxLines(1);
                textView6.setEllipsize(TextUtils.TruncateAt.END);
                textView6.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                linearLayout4.addView(textView6);
                TextView textView7 = new TextView(owner);
                textView7.setText(zContains2 ? "展开" : "收起");
                textView7.setTextColor(Color.parseColor("#2563EB"));
                textView7.setTextSize(owner.sportType == lotteryType ? 12.0f : 13.0f);
                textView7.setTypeface(Typeface.DEFAULT_BOLD);
                textView7.setGravity(8388629);
                textView7.setCompoundDrawablePadding(owner.dp(2));
                textView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, zContains2 ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_up, 0);
                textView7.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                linearLayout4.addView(textView7);
                linearLayout4.setOnClickListener(new ActionClickListener2(owner, 18, dayHeader.dayKey));
                content = linearLayout4;
            } else if (isMatch) {
                // Match rows outside NORTH_SINGLE get a fresh card on every bind, with no cached
                // keys or option views.
                content = AlvaLiaHomeActivity.buildMatchCard(owner, ((MatchItem) listItem).item);
            } else {
                if (!(listItem instanceof EmptyItem)) {
                    throw new EnumSwitchError(7);
                }
                EmptyItem emptyItem = (EmptyItem) listItem;
                L5.h pattern5 = AlvaLiaHomeActivity.scorePattern;
                owner.getClass();
                TextView textView8 = new TextView(owner);
                textView8.setText(emptyItem.message);
                textView8.setTextColor(Color.parseColor("#94A3B8"));
                textView8.setTextSize(owner.sportType == lotteryType ? 13.0f : 14.0f);
                textView8.setGravity(17);
                textView8.setLineSpacing(owner.dp(2), 1.0f);
                textView8.setPadding(owner.dp(24), owner.dp(34), owner.dp(24), owner.dp(34));
                textView8.setBackgroundResource(2131165431);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams4.leftMargin = owner.dp(6);
                layoutParams4.rightMargin = owner.dp(6);
                layoutParams4.topMargin = owner.dp(12);
                layoutParams4.bottomMargin = owner.dp(10);
                textView8.setLayoutParams(layoutParams4);
                content = textView8;
            }
        }
        // Every non-cached row replaces the container's content wholesale.
        matchViewHolder.replaceContent(content);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder wraps a full-width, content-height FrameLayout whatever the view type; the
        // row content is supplied later in onBindViewHolder.
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new MatchViewHolder(activity, frameLayout);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MatchViewHolder holder = (MatchViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder with a cached card keeps it attached so the reuse check can pass on the next
        // bind; other holders drop their content.
        if (holder.contentLayout != null) {
            return;
        }
        holder.container.removeAllViews();
    }
}
