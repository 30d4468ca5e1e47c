/*
 * One click listener serves several screens and picks its behaviour from mode, which is fixed at
 * construction along with three untyped slots whose meaning depends on that mode. Mode 0 applies a
 * layout style chosen in a popup, and mode 1 toggles an odds option on a match row. Mode 2 toggles
 * an option in a traditional-football row, mode 3 runs an action for a bitmap and an issue, and
 * every other mode switches tab and header. Each branch casts owner, context and extra to the
 * types its mode expects, so a mismatch between mode and arguments fails with a ClassCastException
 * at click time.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.ActionTask;
import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the
     * tab-switching default.
     */
    public final int mode;
    public final Object owner;
    public final Object extra;
    public final Object context;

    /**
     * Always builds a mode 1 listener: owner is the row holder whose lastGroup is read, extra is
     * the option view whose tag carries the option, and context is the home activity.
     */
    public ClickDispatcher(final MatchViewHolder owner,
                           final TextView extra,
                           final AlvaLiaHomeActivity context) {
        this.mode = 1;
        this.owner = owner;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Takes context before extra, unlike the field order, so callers must pass arguments in this
     * order for the casts in onClick to line up.
     */
    public ClickDispatcher(final Object owner,
                           final Object context,
                           final Object extra,
                           final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: { // style mode popup item
                L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                // In this mode owner is a Kotlin ObjectRef, so the popup is read at click time and
                // may be null; it is dismissed whether or not the style changes.
                PopupWindow popup = (PopupWindow) ((kotlin.jvm.internal.Ref.ObjectRef) this.owner).element;
                if (popup != null) {
                    popup.dismiss();
                }
                AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.context;
                LayoutStyle current = activity.styleMode;
                LayoutStyle selected = (LayoutStyle) this.extra;
                // Choosing the style already in use only closes the popup.
                if (current != selected) {
                    activity.styleMode = selected;
                    // Stores the chosen style's id with the style-mode preference key.
                    PrefsStore.put(selected.id, "sports_lottery_style_mode");
                    activity.updateStakeButton();
                    // A new adapter replaces the old one only after styleMode has been updated.
                    activity.matchAdapter = new MatchListAdapter(activity);
                    RecyclerView recyclerView = activity.matchRecyclerView;
                    if (recyclerView != null) {
                        // Scrolling stops and the recycled pool is emptied before the adapter
                        // swap, so view holders built by the old adapter are not reused under the
                        // new one.
                        recyclerView.stopScroll();
                        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                        recycledViewPool.clear();
                        recyclerView.setAdapter(activity.matchAdapter);
                    }
                    activity.scheduleRefresh(0L);
                    break;
                }
                break;
            }
            case 1: { // odds option toggle
                // Nothing happens until the holder has been bound to a group.
                MatchListItem item = ((MatchViewHolder) this.owner).lastGroup;
                if (item != null) {
                    TextView optionView = (TextView) this.extra;
                    Object tag = optionView.getTag();
                    LotteryOption option;
                    // A view without a LotteryOption tag yields null, and the click is then
                    // ignored.
                    if (tag instanceof LotteryOption) {
                        option = (LotteryOption) tag;
                    } else {
                        option = null;
                    }
                    // Clicks are dropped when the item reports itself selected or when the option
                    // is a placeholder.
                    if (option != null && !item.isSelected() && !option.placeholder) {
                        long now = SystemClock.uptimeMillis();
                        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.context;
                        // Records the touch time on the activity before any selection changes.
                        activity.lastTouchTime = now;
                        // The returned state drives both item.selectedOptionKeys and the option view,
                        // keeping the cached keys in step with the stored selections.
                        boolean selected = LotteryCalc.INSTANCE.toggleOption(item.match, option);
                        String optionKey = LotteryCalc.optionKey(option);
                        Set selectedKeys = item.selectedOptionKeys;
                        if (selected) {
                            selectedKeys.add(optionKey);
                        } else {
                            selectedKeys.remove(optionKey);
                        }
                        // Restyles only the tapped view, then refreshes the summary with a null
                        // argument.
                        activity.updateSelectionStyle(optionView, selected, false);
                        activity.refreshSummary(null);
                    }
                }
                break;
            }
            case 2: { // option selection
                TraditionalFootballActivity activity = (TraditionalFootballActivity) this.owner;
                TraditionalIssue issue = activity.findCurrentIssue();
                // Clicks do nothing while there is no current issue or it is not complete; return
                // leaves onClick just as break would.
                if (issue == null || !issue.complete) {
                    return;
                }
                activity.lastTouchTime = SystemClock.uptimeMillis();
                TraditionalPosition row = (TraditionalPosition) this.context;
                String option = (String) this.extra;

                String key = row.key;

                java.util.Map<String, java.util.Set<String>> selections = activity.choices;

                // A row with no entry yet is treated as an empty set.
                java.util.Set<String> set = selections.get(key);
                if (set == null) {
                    set = (java.util.Set) SetsKt.emptySet();
                }
                java.util.Set<String> updated;
                // A new set is stored instead of editing the old one, which may be the immutable
                // empty set, and insertion order is kept: with {"3","1"}, tapping "1" stores {"3"}
                // and tapping "0" stores {"3","1","0"}.
                if (set.contains(option)) {
                    updated = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
                    boolean removed = false;
                    for (String str : set) {
                        // Skips only the first element equal to option and copies every other
                        // element.
                        boolean b = !removed && Intrinsics.areEqual(str, option);
                        if (b) {
                            removed = true;
                        } else {
                            updated.add(str);
                        }
                    }
                } else {
                    updated = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
                    updated.addAll(set);
                    updated.add(option);
                }
                selections.put(key, updated);

                // optionViews maps each option TextView to a Pair of row key and option, so only
                // the clicked row's views are collected and restyled.
                Map matching = new LinkedHashMap<>();
                for (Object item : activity.optionViews.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    if (Intrinsics.areEqual(((kotlin.Pair) entry.getValue()).getFirst(), key)) {
                        matching.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Object item : matching.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    kotlin.Pair pair = (kotlin.Pair) entry.getValue();
                    activity.applySelectionStyle((TextView) entry.getKey(), (String) pair.getFirst(), (String) pair.getSecond());
                }

                // The bottom bar is refreshed after choices holds the new set.
                activity.updateBottomBar();
                break;
            }
            case 3: { // bitmap dialog
                // In this mode context carries the bitmap and extra the issue; both go to an
                // ActionTask that the activity runs.
                Bitmap bitmap = (Bitmap) this.context;
                TraditionalIssue issue = (TraditionalIssue) this.extra;
                TraditionalFootballActivity activity = (TraditionalFootballActivity) this.owner;
                activity.runAction(new ActionTask(activity, bitmap, issue, 14));
                break;
            }
            default: { // TabId switching
                TraditionalFootballActivity activity = (TraditionalFootballActivity) this.owner;
                // context carries the target tab id, and extra carries the header value that
                // becomes currentMode.
                String nextTabId = (String) this.context;
                String headerValue = (String) this.extra;

                if (!Intrinsics.areEqual(activity.currentType, nextTabId)
                        || !Intrinsics.areEqual(activity.currentMode, headerValue)) {
                    // The chosen issue is cleared only on a tab change; selections and
                    // scroll position reset on either change.
                    if (!Intrinsics.areEqual(activity.currentType, nextTabId)) {
                        activity.selectedIssue = "";
                    }
                    // Type and mode are stored and choices cleared before renderContent, so the
                    // rebuild sees the new state.
                    activity.currentType = nextTabId;
                    activity.currentMode = headerValue;
                    activity.choices.clear();
                    activity.getBinding().scrollView.scrollTo(0, 0);
                    activity.renderContent();
                }
                break;
            }
        }
    }

}
