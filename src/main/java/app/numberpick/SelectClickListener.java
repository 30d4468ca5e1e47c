/*
 * Handles every button on the number-picking screen with one listener class, where the action code
 * given at construction picks the behaviour in onClick. Branches read and change SelectActivity
 * state: the current lottery and play mode, the front and back pick sets, the ticket list, the
 * multiplier, the append flag and whether the ticket section is expanded. Most branches change
 * that state first, then call saveDraft so the change is stored, then call the update and render
 * methods so views match the new state. Action 10 builds a bottom popup for the period plan and
 * hands its result back through a mode 1 LotteryResultCallback.
 */
package app.numberpick;

import app.store.DataSourceChecks;

import app.util.LoginState;
import app.util.ToastUtil;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import app.account.ViewUtil;
import app.animation.dispatch.TaskRunner;
import app.merchant.trend.SwitchCallback;
import app.alvalia.DismissListener;
import app.alvalia.PopupDismissClickListener;
import app.alvalia.ViewClickListener;
import app.store2.AppUtils;
import app.store2.EnumSwitchError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 17 have their own cases and any other value toggles the
     * ticket section.
     */
    public final int action;
    public final SelectActivity activity;

    public SelectClickListener(SelectActivity selectActivity, int i) {
        this.action = i;
        this.activity = selectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayMode playMode = PlayMode.SINGLE;
        LotteryType lotteryType = LotteryType.DLT;
        SelectActivity activity = this.activity;
        switch (this.action) {
            // Actions 0 and 1 do the same thing.
            case 0:
                int i = SelectActivity.INITIAL_INDEX;
                activity.submitRecords();
                break;
            case 1:
                activity.submitRecords();
                break;
            // Switching to DLT discards picks made for the previous lottery, saves, then refreshes
            // tabs, tickets, labels, section toggle and summary; tapping the lottery already shown
            // does nothing.
            case 2:
                if (activity.lottery != lotteryType) {
                    activity.lottery = lotteryType;
                    activity.frontSelected.clear();
                    activity.backSelected.clear();
                    activity.saveDraft();
                    activity.updateModeTabs();
                    activity.updateLotteryTabs();
                    activity.renderTickets();
                    activity.updateLabels();
                    activity.updateSectionToggle();
                    activity.updateSummary();
                    break;
                }
                break;
            // Same as action 2 but for SSQ.
            case 3:
                LotteryType lotteryType2 = LotteryType.SSQ;
                if (activity.lottery != lotteryType2) {
                    activity.lottery = lotteryType2;
                    activity.frontSelected.clear();
                    activity.backSelected.clear();
                    activity.saveDraft();
                    activity.updateModeTabs();
                    activity.updateLotteryTabs();
                    activity.renderTickets();
                    activity.updateLabels();
                    activity.updateSectionToggle();
                    activity.updateSummary();
                    break;
                }
                break;
            // Switching play mode clears the picks because action 14 checks them differently per
            // mode (exact counts versus minimum counts); lottery tabs and tickets are not redrawn
            // here.
            case 4:
                if (activity.playMode != playMode) {
                    activity.playMode = playMode;
                    activity.frontSelected.clear();
                    activity.backSelected.clear();
                    activity.saveDraft();
                    activity.updateModeTabs();
                    activity.updateLabels();
                    break;
                }
                break;
            // Same as action 4 but for MULTIPLE.
            case 5:
                PlayMode playMode2 = PlayMode.MULTIPLE;
                if (activity.playMode != playMode2) {
                    activity.playMode = playMode2;
                    activity.frontSelected.clear();
                    activity.backSelected.clear();
                    activity.saveDraft();
                    activity.updateModeTabs();
                    activity.updateLabels();
                    break;
                }
                break;
            // Expands the section, then posts a TaskRunner on ticketSection so it runs on a later
            // pass of the UI loop, after the toggle's view changes.
            case 6:
                activity.sectionExpanded = true;
                activity.updateSectionToggle();
                activity.getBinding().ticketSection.post(new TaskRunner(22, activity));
                break;
            // Actions 7, 8 and 11 generate 1, 5 and 10 random picks.
            case 7:
                activity.generateRandomNumbers(1);
                break;
            case 8:
                activity.generateRandomNumbers(5);
                break;
            case 9:
                activity.finish();
                break;
            // Builds the period-plan popup each time it opens; nothing is reused between openings.
            case 10:
                // Bottom popup for arranging which draw periods the numbers are picked for
                LoginState loginState = LoginState.ISLOGIN;
                String uid = app.util.PrefsStore.getString("uid");
                if (StringsKt.isBlank(uid)) {
                    uid = app.util.PrefsStore.getString("ACCOUNT");
                }
                // Same fallback as LotteryResultCallback mode 1, so a plan saved after the user
                // changes is ignored there.
                String userId = StringsKt.isBlank(uid) ? "guest" : uid;
                String lotteryCode = activity.lottery.code;
                NumberPickPeriods currentPlan = activity.getCurrentPlan();
                // Captures the user and lottery at opening time; the save button's listener gets
                // this callback together with the three spinners.
                LotteryResultCallback callback = new LotteryResultCallback(userId, lotteryCode, activity);
                // The normalized plan supplies the initial spinner positions below.
                NumberPickPeriods plan = currentPlan.normalized();
                LinearLayout content = new LinearLayout(activity);
                // Orientation 1 is vertical; the header at 248 uses 0, horizontal.
                content.setOrientation(1);
                content.setPadding(AppUtils.dpToPx(activity, 16), AppUtils.dpToPx(activity, 12), AppUtils.dpToPx(activity, 16), AppUtils.dpToPx(activity, 20));
                content.setBackground(AppUtils.createRoundedBox(activity, "#FFFFFF", null));
                // Filled only at 325, after the PopupWindow exists; the close, save and cancel
                // listeners are made earlier and get the popup through this holder when clicked.
                Ref.ObjectRef popupHolder = new Ref.ObjectRef();
                LinearLayout header = new LinearLayout(activity);
                header.setOrientation(0);
                // Gravity 16 is CENTER_VERTICAL; 17 (used at 262 and later) is CENTER.
                header.setGravity(16);
                TextView title = new TextView(activity);
                title.setText("期次安排");
                title.setTextSize(17.0f);
                title.setTextColor(Color.parseColor("#111827"));
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(16);
                header.addView(title, new LinearLayout.LayoutParams(0, AppUtils.dpToPx(activity, 42), 1.0f));
                TextView closeButton = new TextView(activity);
                closeButton.setText("关闭");
                closeButton.setTextSize(13.0f);
                closeButton.setTextColor(Color.parseColor("#64748B"));
                closeButton.setTypeface(Typeface.DEFAULT_BOLD);
                closeButton.setGravity(17);
                closeButton.setPadding(AppUtils.dpToPx(activity, 12), 0, AppUtils.dpToPx(activity, 2), 0);
                closeButton.setOnClickListener(new PopupDismissClickListener(popupHolder, 3));
                header.addView(closeButton);
                content.addView(header);
                // Offsets 0 to 20 inclusive give 21 labels with index equal to offset, so
                // plan.startOffset can be passed straight as the selected index.
                IntProgression startRange = new IntRange(0, 20);
                ArrayList startLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(startRange, 10));
                IntIterator startIterator = startRange.iterator();
                while (startIterator.hasNext()) {
                    int offset = startIterator.nextInt();
                    startLabels.add(offset == 0 ? "本期开始" : DataSourceChecks.surround(offset, "先跳过", "期"));
                }
                Spinner startSpinner = AppUtils.createLabeledSpinner(activity, content, "开始期次", startLabels, plan.startOffset);
                // Counts 1 to 20 give 20 labels with index = count - 1, hence plan.count - 1 at
                // 281: a count of 3 selects index 2.
                IntProgression countRange = new IntRange(1, 20);
                ArrayList countLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(countRange, 10));
                Iterator countIterator = countRange.iterator();
                while (((IntIterator) countIterator).hasNext()) {
                    countLabels.add(((IntIterator) countIterator).nextInt() + "期");
                }
                Spinner countSpinner = AppUtils.createLabeledSpinner(activity, content, "共选多少期", countLabels, plan.count - 1);
                // Gaps 0 to 10 with index equal to gap; per the hint, a gap of 1 picks the 1st,
                // 3rd and 5th draws.
                IntProgression intervalRange = new IntRange(0, 10);
                ArrayList intervalLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(intervalRange, 10));
                Iterator intervalIterator = intervalRange.iterator();
                while (((IntIterator) intervalIterator).hasNext()) {
                    int gap = ((IntIterator) intervalIterator).nextInt();
                    intervalLabels.add(gap == 0 ? "连续每期" : DataSourceChecks.surround(gap, "每次间隔", "期"));
                }
                Spinner intervalSpinner = AppUtils.createLabeledSpinner(activity, content, "两次之间跳过", intervalLabels, plan.gap);
                TextView hint = new TextView(activity);
                hint.setText("按实际开奖期数计，不按天数计。例如每次间隔1期，选择的是第1、3、5次开奖。仅选1期时忽略间隔；期号及销售状态请向店主核实。");
                hint.setTextSize(12.0f);
                hint.setTextColor(Color.parseColor("#64748B"));
                hint.setLineSpacing(0.0f, 1.35f);
                hint.setPadding(0, AppUtils.dpToPx(activity, 8), 0, 0);
                content.addView(hint);
                TextView saveButton = new TextView(activity);
                saveButton.setText("保存期次安排");
                saveButton.setTextSize(14.0f);
                saveButton.setTextColor(-1);
                saveButton.setTypeface(Typeface.DEFAULT_BOLD);
                saveButton.setGravity(17);
                saveButton.setBackgroundResource(R.drawable.app_bg_cta_button);
                saveButton.setOnClickListener(new ViewClickListener(callback, startSpinner, countSpinner, intervalSpinner, popupHolder));
                // Width -1 is MATCH_PARENT; the button is 46dp tall.
                LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 46));
                saveParams.topMargin = AppUtils.dpToPx(activity, 14);
                content.addView(saveButton, saveParams);
                TextView cancelButton = new TextView(activity);
                cancelButton.setText("取消");
                cancelButton.setTextSize(13.0f);
                cancelButton.setTextColor(Color.parseColor("#64748B"));
                cancelButton.setGravity(17);
                cancelButton.setOnClickListener(new PopupDismissClickListener(popupHolder, 4));
                LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 42));
                cancelParams.topMargin = AppUtils.dpToPx(activity, 4);
                content.addView(cancelButton, cancelParams);
                // Full width (-1), height wrapping content (-2), focusable so it takes touches
                // first.
                PopupWindow popupWindow = new PopupWindow(content, -1, -2, true);
                // Fully transparent, so the rounded white box of content is what shows.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setAnimationStyle(R.style.BettingPopupAnimation);
                // Input method mode 2 is INPUT_METHOD_NOT_NEEDED; soft input mode 16 is
                // SOFT_INPUT_ADJUST_RESIZE.
                popupWindow.setInputMethodMode(2);
                popupWindow.setSoftInputMode(16);
                // Set before showing, so it is in place for any dismissal path: close, cancel,
                // save or an outside touch.
                popupWindow.setOnDismissListener(new DismissListener(2, activity));
                popupHolder.element = popupWindow;
                // Gravity 80 is BOTTOM, so the popup rises from the bottom of the decor view.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                // Dims the whole activity window to 35% opacity while the popup is up.
                attributes.alpha = 0.35f;
                window.setAttributes(attributes);
                break;
            case 11:
                activity.generateRandomNumbers(10);
                break;
            case 12:
                // Runs only if getSelectedTickets is non-empty, so an empty selection triggers no
                // save or redraw; which tickets are removed is decided by the SwitchCallback
                // predicate.
                if (!activity.getSelectedTickets().isEmpty()) {
                    ArrayList tickets = activity.tickets;
                    SwitchCallback switchCallback = new SwitchCallback(10, activity);
                    CollectionsKt.removeAll(tickets, (Function1) switchCallback::invoke);
                    activity.saveDraft();
                    activity.renderTickets();
                    activity.updateSummary();
                    break;
                }
                break;
            case 13:
                // Clears both pick sets only if either holds something; otherwise no label update
                // runs.
                AbstractCollection frontNumbers = activity.frontSelected;
                boolean frontEmpty = frontNumbers.isEmpty();
                AbstractCollection backNumbers = activity.backSelected;
                if (!frontEmpty || !backNumbers.isEmpty()) {
                    frontNumbers.clear();
                    backNumbers.clear();
                    activity.updateLabels();
                    break;
                }
                break;
            // Adds the current picks as a ticket once they meet the play mode's counts; otherwise
            // it falls through to the hint at 451.
            case 14:
                AbstractCollection front = activity.frontSelected;
                int size = front.size();
                AbstractCollection back = activity.backSelected;
                int size2 = back.size();
                int ordinal = activity.playMode.ordinal();
                // Ordinal 1 needs at least frontPickCount and backPickCount picks, ordinal 0 (the
                // else branch) needs exactly those counts, and any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new EnumSwitchError(7);
                    }
                    LotteryType lotteryType3 = activity.lottery;
                    if (size >= lotteryType3.frontPickCount && size2 >= lotteryType3.backPickCount) {
                        // The 50 limit counts getSelectedTickets, not the whole tickets list.
                        if (activity.getSelectedTickets().size() >= 50) {
                            ToastUtil.showToast("每个彩种最多保留50组号码");
                            break;
                        } else {
                            // toList copies each set, so clearing front and back below leaves the
                            // ticket's numbers intact.
                            NumberPickTicket ticket = NumberPickSerializer.createTicket(activity.lottery, activity.playMode, CollectionsKt.toList(front), CollectionsKt.toList(back));
                            ArrayList ticketList = activity.tickets;
                            // An empty list cannot hold a duplicate, so the ticket is added
                            // without the key check.
                            if (ticketList.isEmpty()) {
                                activity.tickets.add(ticket);
                                // After adding: collapse the section, clear the picks, save, then
                                // redraw tickets, summary and labels.
                                activity.sectionExpanded = false;
                                activity.updateSectionToggle();
                                front.clear();
                                back.clear();
                                activity.saveDraft();
                                activity.renderTickets();
                                activity.updateSummary();
                                activity.updateLabels();
                                break;
                            } else {
                                // Reject a ticket whose numbers were already added
                                Iterator existing = ticketList.iterator();
                                while (existing.hasNext()) {
                                    if (Intrinsics.areEqual(((NumberPickTicket) existing.next()).toKey(), ticket.toKey())) {
                                        ToastUtil.showToast("这组号码已经添加过了");
                                        return;
                                    }
                                }
                                activity.tickets.add(ticket);
                                activity.sectionExpanded = false;
                                activity.updateSectionToggle();
                                front.clear();
                                back.clear();
                                activity.saveDraft();
                                activity.renderTickets();
                                activity.updateSummary();
                                activity.updateLabels();
                                break;
                            }
                        }
                    }
                } else {
                    // Same add path as above, but with exact counts.
                    LotteryType lotteryType4 = activity.lottery;
                    if (size == lotteryType4.frontPickCount && size2 == lotteryType4.backPickCount) {
                        if (activity.getSelectedTickets().size() >= 50) {
                            ToastUtil.showToast("每个彩种最多保留50组号码");
                            break;
                        } else {
                            NumberPickTicket ticket = NumberPickSerializer.createTicket(activity.lottery, activity.playMode, CollectionsKt.toList(front), CollectionsKt.toList(back));
                            ArrayList ticketList = activity.tickets;
                            if (ticketList.isEmpty()) {
                                activity.tickets.add(ticket);
                                activity.sectionExpanded = false;
                                activity.updateSectionToggle();
                                front.clear();
                                back.clear();
                                activity.saveDraft();
                                activity.renderTickets();
                                activity.updateSummary();
                                activity.updateLabels();
                                break;
                            } else {
                                // Reject a ticket whose numbers were already added
                                Iterator existing = ticketList.iterator();
                                while (existing.hasNext()) {
                                    if (Intrinsics.areEqual(((NumberPickTicket) existing.next()).toKey(), ticket.toKey())) {
                                        ToastUtil.showToast("这组号码已经添加过了");
                                        return;
                                    }
                                }
                                activity.tickets.add(ticket);
                                activity.sectionExpanded = false;
                                activity.updateSectionToggle();
                                front.clear();
                                back.clear();
                                activity.saveDraft();
                                activity.renderTickets();
                                activity.updateSummary();
                                activity.updateLabels();
                                break;
                            }
                        }
                    }
                }
                // Reached only when the counts fail the mode's check, as every other path above
                // breaks or returns.
                String message;
                // SINGLE lists the exact counts per section; any other mode states the minimum for
                // each.
                if (activity.playMode == playMode) {
                    LotteryType lotteryType5 = activity.lottery;
                    message = "请选择" + lotteryType5.frontPickCount + (char) 20010 + lotteryType5.frontLabel + (char) 21644 + lotteryType5.backPickCount + (char) 20010 + lotteryType5.backLabel;
                } else {
                    LotteryType lotteryType6 = activity.lottery;
                    StringBuilder builder = DataSourceChecks.startBuilder(lotteryType6.frontLabel, "至少选");
                    builder.append(lotteryType6.frontPickCount);
                    builder.append("个，");
                    builder.append(lotteryType6.backLabel);
                    builder.append("至少选");
                    message = builder.append(lotteryType6.backPickCount).append("个").toString();
                }
                ToastUtil.showToast(message);
                break;
            // Floor of 1: at 1 the tap does nothing; at 3 it becomes 2, then saves and refreshes
            // the summary.
            case 15:
                int i17 = activity.multiplier;
                if (i17 > 1) {
                    activity.multiplier = i17 - 1;
                    activity.saveDraft();
                    activity.updateSummary();
                    break;
                }
                break;
            // Ceiling of 9999: a tap at 9999 does nothing.
            case 16:
                int i18 = activity.multiplier;
                if (i18 < 9999) {
                    activity.multiplier = i18 + 1;
                    activity.saveDraft();
                    activity.updateSummary();
                    break;
                }
                break;
            // The append flag can be toggled only while DLT is shown; for other lotteries the tap
            // is ignored.
            case 17:
                if (activity.lottery == lotteryType) {
                    activity.append = !activity.append;
                    activity.saveDraft();
                    activity.updateLotteryTabs();
                    activity.updateSummary();
                    break;
                }
                break;
            // Covers every action outside 0 to 17, flipping the section between expanded and
            // collapsed.
            default:
                activity.sectionExpanded = !activity.sectionExpanded;
                activity.updateSectionToggle();
                break;
        }
    }
}
