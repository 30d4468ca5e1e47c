/*
 * Serves every clickable control of the traditional football screen from one listener class, with
 * kind choosing the action. The actions are an issue picker popup, a snapshot reload, popup
 * dismissal, closing the screen, opening a web page, clearing the picks, a multiple editor popup,
 * rendering a share image, and opening the split screen. Popups are built in code and shown
 * through host.showPopup, and their close and confirm buttons are new instances of this class with
 * a dismissing kind. The actions read and write host state such as choices, multiple, generating
 * and popupWindow. The image path hands a snapshot of that state to BitmapRenderTask so that a
 * later comparison can tell whether it changed.
 */
package app.alvalia;

import app.image.LotteryUtils;
import app.store.ActionClickListener;
import app.store.ActionClickListener2;
import app.store.StoreBrandContext;
import app.util.ToastUtil;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlvaLiaClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 9 each have their own case, and any other value runs the default split-screen
     * case.
     */
    public final int kind;
    public final TraditionalFootballActivity activity;

    public AlvaLiaClickListener(TraditionalFootballActivity traditionalFootballActivity, int i) {
        this.kind = i;
        this.activity = traditionalFootballActivity;
    }


    @Override public final void onClick(View v) {
        final TraditionalFootballActivity host = this.activity;
        switch (this.kind) {
            case 0: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                TraditionalTab tab = host.currentTab();
                List issues = tab != null ? tab.issues : null;
                // With no tab or no issue list, CollectionsKt.emptyList() takes its place, so the isEmpty check
                // below always has a list to test.
                if (issues == null) {
                    issues = CollectionsKt.emptyList();
                }
                if (issues.isEmpty()) {
                    ToastUtil.showToast("暂无真实期次，请先刷新");
                    return;
                }
                LinearLayout content = new LinearLayout(host);
                content.setOrientation(1);
                content.setPadding(host.dp(14), host.dp(12), host.dp(14), host.dp(18));
                content.setBackgroundColor(-1);
                TextView ctvTitle = host.createText("选择期次", 18.0f, true);
                ctvTitle.setPadding(0, host.dp(7), 0, host.dp(13));
                content.addView(ctvTitle);
                for (final TraditionalIssue issue : (List<TraditionalIssue>) issues) {
                    String issueNumber = issue.issue;
                    long currentTimeMillis = System.currentTimeMillis();
                    long endAt = issue.endAt;
                    // Status tests the end time first, so an issue past endAt reads as closed
                    // whatever its start time. Example: with startAt 500 and endAt 1000, now 700
                    // gives on sale, now 1200 gives closed, and now 300 gives not yet on sale.
                    // Issues with complete false get an extra incomplete-schedule suffix.
                    String status = endAt <= currentTimeMillis ? "已截止" : issue.startAt <= System.currentTimeMillis() ? "当前在售" : "未开售";
                    final TextView ctvIssue = host.createText("第" + issueNumber + "期 · " + status + (issue.complete ? "" : " · 赛程不完整"), 14.0f, false);
                    ctvIssue.setPadding(host.dp(6), host.dp(14), host.dp(6), host.dp(14));
                    TraditionalIssue current = host.findCurrentIssue();
                    // The row for the issue that findCurrentIssue returns is drawn blue and the
                    // rest slate. areEqual accepts null on either side, so with no current issue
                    // no row matches unless its issue string is null.
                    ctvIssue.setTextColor(Color.parseColor(Intrinsics.areEqual(current != null ? current.issue : null, issue.issue) ? "#2563EB" : "#334155"));
                    // Tapping a row hands the chosen issue to ActionClickListener2 with code 22.
                    ctvIssue.setOnClickListener(new ActionClickListener2(host, 22, issue));
                    content.addView(ctvIssue);
                }
                TextView ctvClose = host.createText("关闭", 15.0f, false);
                ctvClose.setGravity(17);
                ctvClose.setPadding(0, host.dp(16), 0, host.dp(16));
                // Kind 3 only dismisses host.popupWindow, so the close row just hides the picker.
                ctvClose.setOnClickListener(new AlvaLiaClickListener(host, 3));
                content.addView(ctvClose);
                ScrollView scrollView = new ScrollView(host);
                scrollView.addView(content);
                host.showPopup(scrollView, 0.75f);
                return;
            }
            case 1:  {
                int i = TraditionalFootballActivity.INIT_FLAG;
                host.loadSnapshot();
                return;
            }
            case 2: {
                // Kinds 2, 3 and 4 all dismiss host.popupWindow and do nothing when it is null.
                // They serve the multiple editor's confirm, the issue picker's close and the
                // preview's back button.
                PopupWindow popupWindow = host.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                PopupWindow popupWindow2 = host.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                PopupWindow popupWindow3 = host.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                host.finish();
                return;
            }
            case 6: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                try {
                    // Any Throwable from startActivity, such as no app handling the VIEW intent,
                    // is caught here so the click cannot crash the screen; it is passed to
                    // z.c_2.d.
                    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.gstc.org.cn/newsDetail/030600/030605")));
                    return;
                } catch (Throwable t) {
                    z.c_2.d(t);
                    return;
                }
            }
            case 7: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                // Both the picks and the multiple are reset before renderContent, so the redraw
                // shows an empty plan at multiple 1.
                host.choices.clear();
                host.multiple = 1;
                host.renderContent();
                return;
            }
            case 8: {
                int i = TraditionalFootballActivity.INIT_FLAG;
                LinearLayout content2 = new LinearLayout(host);
                content2.setOrientation(1);
                content2.setPadding(host.dp(18), host.dp(18), host.dp(18), host.dp(20));
                content2.setBackgroundColor(-1);
                content2.addView(host.createText("方案倍数", 17.0f, true));
                LinearLayout row = new LinearLayout(host);
                row.setGravity(17);
                row.setPadding(0, host.dp(24), 0, host.dp(24));
                final TextView quantitySummaryTextView = host.createText(String.valueOf(host.multiple), 20.0f, true);
                quantitySummaryTextView.setGravity(17);
                // Iterating -1 then +1 lays the row out as minus, count, plus. The minus button is
                // added on -1, and on +1 the count view goes in just before the plus button.
                Iterator iterator = CollectionsKt.listOf(new Integer[]{-1, 1}).iterator();
                while (iterator.hasNext()) {
                    int delta = ((Number) iterator.next()).intValue();
                    TextView quantityButtonView = host.createText(delta < 0 ? "−" : "+", 24.0f, false);
                    quantityButtonView.setGravity(17);
                    quantityButtonView.setBackground(host.roundedBackground("#F3F7FD"));
                    // Each button's ActionClickListener receives its own delta and the same shared
                    // count view.
                    quantityButtonView.setOnClickListener(new ActionClickListener(host, delta, quantitySummaryTextView));
                    if (delta < 0) {
                        row.addView(quantityButtonView, new LinearLayout.LayoutParams(host.dp(52), host.dp(44)));
                    } else {
                        row.addView(quantitySummaryTextView, new LinearLayout.LayoutParams(host.dp(64), host.dp(44)));
                        row.addView(quantityButtonView, new LinearLayout.LayoutParams(host.dp(52), host.dp(44)));
                    }
                }
                content2.addView(row);
                TextView ctvConfirm = host.createText("确定", 15.0f, true);
                ctvConfirm.setGravity(17);
                ctvConfirm.setPadding(0, host.dp(14), 0, host.dp(14));
                // Confirm is kind 2, which only dismisses the popup and sets no value itself.
                ctvConfirm.setOnClickListener(new AlvaLiaClickListener(host, 2));
                content2.addView(ctvConfirm);
                host.showPopup(content2, 0.34f);
                return;
            }
            case 9: {
                // generating blocks repeat taps while a render is running. It is set true below
                // along with disabling the button, and PreviewDialogTask clears both.
                if (!host.generating) {
                    TraditionalSummary summary = host.computeSummary();
                    String message = summary.error;
                    // When StringsKt.isBlank is false, summary.error is shown unchanged and no render
                    // starts.
                    if (StringsKt.isBlank(message)) {
                        message = "店铺信息未就绪，请返回店铺后重试";
                        StoreBrandContext storeBrandContext = (StoreBrandContext) host.auxiliaryLazy.getValue();
                        if (storeBrandContext != null) {
                            TraditionalIssue selected = host.findCurrentIssue();
                            // With no current issue the tap ends here without a toast, whereas a
                            // missing store context falls through to the store-not-ready toast.
                            if (selected != null) {
                                Map selectionMap = host.choices;
                                // The snapshot is a new map holding toSet copies of each pick set.
                                // Later edits to host.choices therefore do not alter it, and
                                // PreviewDialogTask can compare the two to detect a change.
                                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(selectionMap.size()));
                                for (Map.Entry entry : (Set<Map.Entry>) selectionMap.entrySet()) {
                                    linkedHashMap.put(entry.getKey(), CollectionsKt.toSet((Iterable) entry.getValue()));
                                }
                                LinkedHashMap snapshot = linkedHashMap;
                                String gameCode = host.currentType;
                                String gameName = host.currentMode;
                                int multiple = host.multiple;
                                host.generating = true;
                                host.getBinding().btnGenerate.setEnabled(false);
                                host.getBinding().btnGenerate.setText("生成中…");
                                // Rendering goes through LotteryUtils.withContext with
                                // BitmapRenderTask, and the button stays disabled until
                                // PreviewDialogTask runs.
                                LotteryUtils.withContext("xbc-traditional-image", new BitmapRenderTask(host, storeBrandContext, selected, snapshot, gameCode, gameName, multiple, summary), 23);
                                return;
                            }
                            return;
                        }
                    }
                    ToastUtil.showToast(message);
                    return;
                }
                return;
            }
            // The default case checks the summary and store context, then rebuilds the current
            // issue as a plan holding only the picked values and opens the split screen.
            default:
                int i = TraditionalFootballActivity.INIT_FLAG;
                TraditionalSummary summary2 = host.computeSummary();
                String error = summary2.error;
                if (!StringsKt.isBlank(error)) {
                    ToastUtil.showToast(error);
                    return;
                }
                StoreBrandContext storeBrandContext2 = (StoreBrandContext) host.auxiliaryLazy.getValue();
                if (storeBrandContext2 == null) {
                    ToastUtil.showToast("店铺资料正在同步，请稍后重试");
                    return;
                }
                TraditionalIssue selected2 = host.findCurrentIssue();
                // With no current issue nothing happens and no toast is shown.
                if (selected2 != null) {
                    String gameCode = host.currentType;
                    String gameName = host.currentMode;
                    int multiple = host.multiple;
                    Iterable matches = (Iterable) selected2.matches;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
                    for (TraditionalMatch traditionalMatch : (Iterable<TraditionalMatch>) matches) {
                        int position = traditionalMatch.position;
                        List entries = AlvaLiaParser.SUPPORTED_TYPES;
                        Iterable buildOptions = AlvaLiaParser.buildOptions(host.currentType, traditionalMatch);
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(buildOptions, 10));
                        for (TraditionalPosition traditionalPosition : (Iterable<TraditionalPosition>) buildOptions) {
                            String label = traditionalPosition.label;
                            ArrayList arrayList3 = new ArrayList();
                            // Keeps the values of the position that appear in host.choices under
                            // its key, in the order of values. Example: values [3, 1, 0] with
                            // chosen {0, 3} give [3, 0]; with no entry for the key, the empty set
                            // leaves the list empty.
                            for (Object obj : traditionalPosition.values) {
                                Set set = (Set) host.choices.get(traditionalPosition.key);
                                if (set == null) {
                                    set = SetsKt.emptySet();
                                }
                                if (set.contains((String) obj)) {
                                    arrayList3.add(obj);
                                }
                            }
                            arrayList2.add(new TraditionalSplitPosition(label, arrayList3));
                        }
                        arrayList.add(new TraditionalSplitMatch(position, traditionalMatch.homeTeam, traditionalMatch.awayTeam, arrayList2));
                    }
                    TraditionalSplitPlan plan = new TraditionalSplitPlan(gameCode, gameName, selected2.issue, multiple, arrayList);
                    Object outcome;
                    // A Throwable from openTraditionalSplit is caught and passed to z.c_2.d, whose
                    // return value replaces Unit.INSTANCE as outcome.
                    try {
                        int splitFlag = TraditionalFootballSplitActivity.INIT_FLAG;
                        LotteryUtils.openTraditionalSplit(host, plan, storeBrandContext2);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable t) {
                        outcome = z.c_2.d(t);
                    }
                    // A non-null n5.h.a(outcome) shows the cannot-split toast; on the normal path
                    // outcome is Unit.INSTANCE.
                    if (n5.h.a(outcome) != null) {
                        ToastUtil.showToast("当前方案无法拆分，请检查选择");
                    }
                }
                return;
        }
    }
}
