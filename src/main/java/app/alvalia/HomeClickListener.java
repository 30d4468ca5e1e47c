/*
 * Dispatches every click on the sports home screen by an action code fixed at construction, so one
 * listener class serves many controls of AlvaLiaHomeActivity. Most codes call straight into the
 * activity: switching the sport tab, stepping the stake, toggling a switch, opening the guide,
 * forecast or optimization pages, or showing a pass dialog. Three codes build bottom-anchored
 * PopupWindows entirely in code: a numeric keypad tied to the tab's fold value, a league filter
 * list and a layout-style chooser. The keypad popup is stored in the activity's popupHolder. That
 * field stops a second keypad from being built, and the back action reads it so it can dismiss the
 * keypad first.
 */
package app.alvalia;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.account.ViewUtil;
import app.common.util.AppHelpers;
import app.entity.EntityFactory;
import app.merchant.trend.UiActionTask;
import app.text.HandicapPattern;
import app.store.ActionClickListener3;
import app.store.StoreActionHandler2;
import app.store.ShareOptionHandler;
import app.store.StoreBrandContext;
import app.store.TaskRunnable;
import app.store2.EnumSwitchError;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 14 each have their own case, and any other value
     * falls through to the default pass-dialog branch.
     */
    public final int action;
    /**
     * Owning screen whose state (sportType, popupHolder, lastSummaryKey, styleMode, binding) the
     * branches read or change; it is held for the listener's whole lifetime.
     */
    public final AlvaLiaHomeActivity activity;

    public HomeClickListener(AlvaLiaHomeActivity alvaLiaHomeActivity, int i) {
        this.action = i;
        this.activity = alvaLiaHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Insets insets;
        Insets insets2;
        AlvaLiaHomeActivity alvaLiaHomeActivity = this.activity;
        // Every case ends with its own return, so no branch falls through into the next one.
        switch (this.action) {
            case 0:
                // Maps the current tab's enum position to a guide page name: 0 to guide_football,
                // 1 to guide_basketball, 2 to guide_north. Any further constant throws
                // EnumSwitchError, so a new LotteryType needs a branch here.
                int ordinal = alvaLiaHomeActivity.sportType.ordinal();
                String str;
                if (ordinal == 0) {
                    str = "guide_football";
                } else if (ordinal == 1) {
                    str = "guide_basketball";
                } else if (ordinal == 2) {
                    str = "guide_north";
                } else {
                    throw new EnumSwitchError(7);
                }
                StoreBrandContext userInfo = alvaLiaHomeActivity.getUserInfo();
                Intent putExtra = new Intent(alvaLiaHomeActivity, AppPageActivity.class).putExtra("page", str);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                // User info is optional. When present, it is written into the intent so the guide
                // page receives the same user context; when null, the page opens without it.
                if (userInfo != null) {
                    userInfo.writeToIntent(putExtra);
                }
                alvaLiaHomeActivity.startActivity(putExtra);
                return;
            case 1:
                HandicapPattern handicapPattern = AlvaLiaHomeActivity.scorePattern;
                // Steps the stake down by one; case 2 steps it up by one. Any limit on how far it
                // may go is decided inside adjustStake.
                alvaLiaHomeActivity.adjustStake(-1);
                return;
            case 2:
                HandicapPattern handicapPattern2 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.adjustStake(1);
                return;
            case 3:
                // A non-null popupHolder means a keypad popup is already held, so a repeated tap
                // returns without building another.
                if (alvaLiaHomeActivity.popupHolder != null) {
                    return;
                }
                LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                // With no selections on the current tab, there is nothing for the keypad to act
                // on, so no popup is opened.
                if (LotteryCalc.selectionsForTab(alvaLiaHomeActivity.sportType).isEmpty()) {
                    return;
                }
                // The cache key is computed from the activity's state at the moment of the tap and
                // shared by the task and both handlers that SelectionPopup receives.
                String buildCacheKey = alvaLiaHomeActivity.buildCacheKey();
                UiActionTask uiActionTask = new UiActionTask(alvaLiaHomeActivity, 17, buildCacheKey);
                LinearLayout view2 = alvaLiaHomeActivity.getBinding().foldBar;
                AlvaLiaBetConfig configFor = LotteryCalc.configFor(alvaLiaHomeActivity.sportType);
                ShareOptionHandler shareOptionHandler = new ShareOptionHandler(uiActionTask, 1, alvaLiaHomeActivity);
                StoreActionHandler2 activityTaskHandler = new StoreActionHandler2(alvaLiaHomeActivity, 12, uiActionTask);
                // The keypad's starting value comes from the fold field of the current tab's bet
                // configuration.
                int i = configFor.fold;
                SelectionPopup selectionPopup = new SelectionPopup(alvaLiaHomeActivity, view2, i, uiActionTask, shareOptionHandler, activityTaskHandler);
                // Assigned before any view is built, so the guard above already blocks re-entry
                // while the rest of this branch runs.
                alvaLiaHomeActivity.popupHolder = selectionPopup;
                // The popup supplies its own keypad, so any open soft keyboard is hidden first
                // using the fold bar's window token. If the service is not an InputMethodManager,
                // this step is skipped.
                Object systemService = alvaLiaHomeActivity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                // Vertical root of the popup content. It is focusable in touch mode so it can take
                // focus at the end and receive keys through PadKeyListener.
                LinearLayout linearLayout = new LinearLayout(alvaLiaHomeActivity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(selectionPopup.dp(10), selectionPopup.dp(6), selectionPopup.dp(10), selectionPopup.dp(12));
                linearLayout.setBackground(SelectionPopup.defaultBackground(selectionPopup, "#FFFFFF", null, 2));
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.setTag("sports-fold-popup");
                // Bottom inset: the larger of the navigation bar (2) and display cutout (128) insets
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(alvaLiaHomeActivity.getWindow().getDecorView());
                int navigationBottom = (rootInsets != null && (insets = rootInsets.getInsets(2)) != null) ? insets.bottom : 0;
                int cutoutBottom = (rootInsets != null && (insets2 = rootInsets.getInsets(128)) != null) ? insets2.bottom : 0;
                int bottomInset = Math.max(navigationBottom, cutoutBottom);
                // Padding is set again now that the inset is known. The bottom is at least dp(12)
                // and grows to clear the inset; for example, a 48-pixel inset against a 36-pixel
                // dp(12) gives 48.
                linearLayout.setPadding(selectionPopup.dp(10), selectionPopup.dp(6), selectionPopup.dp(10), Math.max(selectionPopup.dp(12), bottomInset));
                // The header row is inflated without attaching it to the parent, so it can be
                // filled in first and added explicitly further down; it is then forced VISIBLE.
                View inflate = alvaLiaHomeActivity.getLayoutInflater().inflate(2131427628, linearLayout, false);
                inflate.setVisibility(0);
                selectionPopup.row = inflate;
                // Copies text, colour and typeface from two labels in the fold bar into the views
                // with the same IDs in the row, so the popup header mirrors the bar. The copies
                // are made non-clickable and non-focusable.
                Iterator<Integer> it = CollectionsKt.listOf(new Integer[]{2131231906, 2131231850}).iterator();
                while (it.hasNext()) {
                    int intValue = it.next().intValue();
                    TextView textView = (TextView) view2.findViewById(intValue);
                    View view3 = selectionPopup.row;
                    if (view3 != null) {
                        TextView textView2 = (TextView) view3.findViewById(intValue);
                        textView2.setText(textView.getText());
                        textView2.setTextColor(textView.getCurrentTextColor());
                        textView2.setTypeface(textView.getTypeface());
                        textView2.setClickable(false);
                        textView2.setFocusable(false);
                    } else {
                        // row was assigned just above; this throw fires only if that assignment
                        // left it null.
                        Intrinsics.throwUninitializedPropertyAccessException("row");
                        throw null;
                    }
                }
                View view4 = selectionPopup.row;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                // This row view is made non-interactive, and its accessibility description is the
                // row's copied label followed by a fixed suffix.
                View findViewById2 = view4.findViewById(2131231284);
                findViewById2.setClickable(false);
                findViewById2.setFocusable(false);
                View view5 = selectionPopup.row;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                findViewById2.setContentDescription(((TextView) view5.findViewById(2131231850)).getText() + "\uff0c仅展示");
                View view6 = selectionPopup.row;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                // The text field shows the value but cannot be typed into: it has no soft input,
                // no key listener, no cursor and no long press. Changes come through the keypad,
                // and a tap on the field goes to OptionClickListener mode 0.
                EditText editText = (EditText) view6.findViewById(2131231769);
                editText.setShowSoftInputOnFocus(false);
                editText.setFocusable(false);
                editText.setCursorVisible(false);
                editText.setLongClickable(false);
                editText.setKeyListener(null);
                editText.setTextColor(Color.parseColor("#2563EB"));
                editText.setOnClickListener(new OptionClickListener(selectionPopup, 0));
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
                editText.setLongClickable(false);
                View view7 = selectionPopup.row;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                // Two further row controls route to OptionClickListener modes 1 and 2 on the same
                // popup.
                view7.findViewById(2131231770).setOnClickListener(new OptionClickListener(selectionPopup, 1));
                View view8 = selectionPopup.row;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                view8.findViewById(2131231771).setOnClickListener(new OptionClickListener(selectionPopup, 2));
                View view9 = selectionPopup.row;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
                // The row is added to the root above the ScrollView built below, so it stays in
                // place when the keypad scrolls.
                linearLayout.addView(view9);
                LinearLayout linearLayout2 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout2.setOrientation(1);
                LinearLayout linearLayout3 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout3.setOrientation(0);
                linearLayout3.setPadding(0, selectionPopup.dp(14), 0, selectionPopup.dp(14));
                // Preset buttons for 10, 50 and 100 share one horizontal row with equal weights.
                // Each button after the first gets a dp(9) left gap, and each is recorded in
                // quickAmountButtons.
                Iterator<Integer> it3 = CollectionsKt.listOf(new Integer[]{10, 50, 100}).iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    int i3 = i2 + 1;
                    int intValue2 = it3.next().intValue();
                    // Each label is the preset number plus a suffix, and the tag is built from the
                    // same value. The click runs SelectionTask with that value and mode 1.
                    TextView createButton = selectionPopup.createButton(ViewUtil.concatIntString(intValue2, "\u500d"), 14.0f, ViewUtil.appendInt("sports-fold-preset-", intValue2), new SelectionTask(selectionPopup, intValue2, 1));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, selectionPopup.dp(40), 1.0f);
                    if (i2 > 0) {
                        layoutParams.leftMargin = selectionPopup.dp(9);
                    }
                    linearLayout3.addView(createButton, layoutParams);
                    selectionPopup.quickAmountButtons.add(createButton);
                    i2 = i3;
                }
                linearLayout2.addView(linearLayout3);
                // Builds four keypad rows. Rows 0 to 2 hold digits computed as row*3+column+1, so
                // row 0 gives 1,2,3, row 1 gives 4,5,6 and row 2 gives 7,8,9. Row 3 holds delete,
                // 0 and confirm.
                for (int i4 = 0; i4 < 4; i4++) {
                    LinearLayout linearLayout4 = new LinearLayout(alvaLiaHomeActivity);
                    linearLayout4.setOrientation(0);
                    linearLayout4.setBaselineAligned(false);
                    if (i4 < 3) {
                        for (int i7 = 0; i7 < 3; i7++) {
                            int i8 = (i4 * 3) + i7 + 1;
                            // Digits 1 to 9 run SelectionTask with their digit and mode 2, whereas
                            // the 0 key in the bottom row uses InputActionTask mode 2.
                            TextView createButton2 = selectionPopup.createButton(String.valueOf(i8), 24.0f, ViewUtil.appendInt("sports-fold-digit-", i8), new SelectionTask(selectionPopup, i8, 2));
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, selectionPopup.dp(55), 1.0f);
                            if (i7 > 0) {
                                layoutParams2.leftMargin = selectionPopup.dp(7);
                            }
                            linearLayout4.addView(createButton2, layoutParams2);
                        }
                    } else {
                        // The delete key is an image rather than a text button; it has its own
                        // two-colour background and routes to OptionClickListener mode 3.
                        ImageView imageView = new ImageView(alvaLiaHomeActivity);
                        imageView.setTag("sports-fold-delete");
                        imageView.setContentDescription("删除一位");
                        imageView.setImageResource(2131165585);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setBackground(SelectionPopup.defaultBackground(selectionPopup, "#EAF0F7", "#E4EAF2", 4));
                        imageView.setOnClickListener(new OptionClickListener(selectionPopup, 3));
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, selectionPopup.dp(55), 1.0f);
                        linearLayout4.addView(imageView, layoutParams3);
                        TextView createButton3 = selectionPopup.createButton("0", 24.0f, "sports-fold-digit-0", new InputActionTask(selectionPopup, 2));
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, selectionPopup.dp(55), 1.0f);
                        layoutParams4.leftMargin = selectionPopup.dp(7);
                        linearLayout4.addView(createButton3, layoutParams4);
                        TextView createButton4 = selectionPopup.createButton("\u786e\u5b9a", 18.0f, "sports-fold-confirm", new InputActionTask(selectionPopup, 3));
                        createButton4.setTypeface(Typeface.DEFAULT_BOLD);
                        // The confirm button's reference is kept on the popup so later updates can
                        // reach it.
                        selectionPopup.confirmButton = createButton4;
                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, selectionPopup.dp(55), 1.0f);
                        layoutParams5.leftMargin = selectionPopup.dp(7);
                        linearLayout4.addView(createButton4, layoutParams5);
                    }
                    // Each row fills the width at dp(55) height, and rows after the first get a
                    // dp(7) top gap.
                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, selectionPopup.dp(55));
                    if (i4 > 0) {
                        layoutParams6.topMargin = selectionPopup.dp(7);
                    }
                    linearLayout2.addView(linearLayout4, layoutParams6);
                }
                // Keypad height is limited by the visible window: max = visible height - dp(74) -
                // max(bottomInset, dp(12)), with a floor of dp(100). For example, a 1600-pixel
                // frame with dp(74)=222 and a bottom term of 48 gives 1330, so min(dp(309), max)
                // below picks dp(309).
                Rect rect = new Rect();
                alvaLiaHomeActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int max = rect.height() - selectionPopup.dp(74) - Math.max(bottomInset, selectionPopup.dp(12));
                int dp = selectionPopup.dp(100);
                if (max < dp) {
                    max = dp;
                }
                ScrollView scrollView = new ScrollView(alvaLiaHomeActivity);
                // With fillViewport off, the keypad keeps its natural height inside the capped
                // scroll area and scrolls only when the window is too short.
                scrollView.setFillViewport(false);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.addView(linearLayout2);
                linearLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, Math.min(selectionPopup.dp(309), max)));
                // Full width, wrapping height, and focusable through the fourth argument, so the
                // popup receives key events while it is shown.
                PopupWindow popupWindow = new PopupWindow(linearLayout, -1, -2, true);
                // The popup gets a transparent background drawable and is marked
                // outside-touchable, so touches outside it dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                // INPUT_METHOD_NOT_NEEDED and SOFT_INPUT_ADJUST_NOTHING keep the soft keyboard out
                // and stop the window from resizing behind the popup.
                popupWindow.setInputMethodMode(2);
                popupWindow.setSoftInputMode(48);
                popupWindow.setAnimationStyle(2131821813);
                // DismissListener mode 0 is handed the popup. The window is stored on the popup so
                // case 13 can dismiss it later.
                popupWindow.setOnDismissListener(new DismissListener(0, selectionPopup));
                selectionPopup.popupWindow = popupWindow;
                linearLayout.setOnKeyListener(new PadKeyListener(selectionPopup));
                // updateViews runs before showing, so the popup's first frame already reflects the
                // current state.
                selectionPopup.updateViews();
                PopupWindow popupWindow2 = selectionPopup.popupWindow;
                Intrinsics.checkNotNull(popupWindow2);
                // Anchored at the bottom of the decor view (Gravity.BOTTOM). The content view then
                // posts a TaskRunnable that runs after this click handler returns, and focus is
                // requested last so the root's PadKeyListener gets keys.
                popupWindow2.showAtLocation(alvaLiaHomeActivity.getWindow().getDecorView(), 80, 0, 0);
                popupWindow2.getContentView().post(new TaskRunnable(popupWindow2, 6, alvaLiaHomeActivity));
                linearLayout.requestFocus();
                return;
            case 4:
                HandicapPattern handicapPattern3 = AlvaLiaHomeActivity.scorePattern;
                // The forecast opens only when the preview button is enabled and the stake input
                // validates; otherwise the tap is ignored.
                if (alvaLiaHomeActivity.getBinding().previewButton.isEnabled() && alvaLiaHomeActivity.validateStakeInput()) {
                    HandicapPattern handicapPattern4 = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                    EntityFactory.openForecast(alvaLiaHomeActivity, alvaLiaHomeActivity.sportType, alvaLiaHomeActivity.getUserInfo());
                    return;
                }
                return;
            case 5:
                HandicapPattern handicapPattern5 = AlvaLiaHomeActivity.scorePattern;
                // The optimization page is opened only under the same two checks, using the
                // optimize button. It receives the tab's code as optimization_tab plus the
                // optional user info.
                if (alvaLiaHomeActivity.getBinding().optimizeButton.isEnabled() && alvaLiaHomeActivity.validateStakeInput()) {
                    LotteryType tab = alvaLiaHomeActivity.sportType;
                    StoreBrandContext userInfo2 = alvaLiaHomeActivity.getUserInfo();
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    Intent putExtra2 = new Intent(alvaLiaHomeActivity, AlvaLiaOptimizationActivity.class).putExtra("optimization_tab", tab.code);
                    if (userInfo2 != null) {
                        Intrinsics.checkNotNull(putExtra2);
                        userInfo2.writeToIntent(putExtra2);
                    }
                    alvaLiaHomeActivity.startActivity(putExtra2);
                    return;
                }
                return;
            case 6:
                LotteryType tab2 = alvaLiaHomeActivity.sportType;
                AlvaLiaHomeCallable alvaLiaHomeCallable = new AlvaLiaHomeCallable(alvaLiaHomeActivity, 6);
                Intrinsics.checkNotNullParameter(tab2, "tab");
                // Shows the pass dialog for the current tab with flag true and AlvaLiaHomeCallable
                // mode 6. Unlike the default branch, it does not validate the stake input first.
                AppHelpers.showPassDialog(alvaLiaHomeActivity, tab2, true, alvaLiaHomeCallable);
                return;
            case 7:
                HandicapPattern handicapPattern6 = AlvaLiaHomeActivity.scorePattern;
                // League names come from the current tab's matches; an empty list shows a toast
                // and opens nothing.
                List matchesForTab = AlvaLiaHomeActivity.collectTeamNames(LotteryCalc.INSTANCE.matchesForTab(alvaLiaHomeActivity.sportType));
                if (matchesForTab.isEmpty()) {
                    ToastUtil.showToast("暂无可筛选联赛");
                    return;
                }
                // The all-leagues label is placed first, so index 0 in the loop below is that
                // entry and later indices are the names in their original order.
                List plus = CollectionsKt.plus((List) com.bumptech.glide.e_2.I("全部联赛"), (Iterable) matchesForTab);
                LinearLayout linearLayout5 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout5.setOrientation(1);
                linearLayout5.setBackgroundColor(-1);
                linearLayout5.setPadding(alvaLiaHomeActivity.dp(14), alvaLiaHomeActivity.dp(12), alvaLiaHomeActivity.dp(14), alvaLiaHomeActivity.dp(18));
                // The holder lets the close button and the row listeners reach the PopupWindow
                // that is created only after them. Its element is filled in before show, so taps
                // after display find it.
                Ref.ObjectRef<PopupWindow> popupHolder = new Ref.ObjectRef<>();
                LinearLayout linearLayout6 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout6.setOrientation(0);
                linearLayout6.setGravity(16);
                TextView textView3 = new TextView(alvaLiaHomeActivity);
                textView3.setText("选择联赛");
                textView3.setTextColor(textView3.getResources().getColor(2131035093, null));
                textView3.setTextSize(16.0f);
                textView3.setTypeface(Typeface.DEFAULT_BOLD);
                textView3.setLayoutParams(new LinearLayout.LayoutParams(0, alvaLiaHomeActivity.dp(42), 1.0f));
                textView3.setGravity(16);
                linearLayout6.addView(textView3);
                TextView textView4 = new TextView(alvaLiaHomeActivity);
                textView4.setText("关闭");
                textView4.setTextColor(Color.parseColor("#64748B"));
                textView4.setTextSize(13.0f);
                textView4.setTypeface(Typeface.DEFAULT_BOLD);
                textView4.setGravity(17);
                textView4.setPadding(alvaLiaHomeActivity.dp(12), 0, alvaLiaHomeActivity.dp(2), 0);
                textView4.setOnClickListener(new PopupCloseClickListener(popupHolder, 1));
                linearLayout6.addView(textView4);
                linearLayout5.addView(linearLayout6);
                ScrollView scrollView2 = new ScrollView(alvaLiaHomeActivity);
                scrollView2.setLayoutParams(new LinearLayout.LayoutParams(-1, alvaLiaHomeActivity.dp(260)));
                LinearLayout linearLayout7 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout7.setOrientation(1);
                Iterator it4 = plus.iterator();
                int i9 = 0;
                while (it4.hasNext()) {
                    String str2 = (String) it4.next();
                    int i10 = i9 + 1;
                    // Throws if the running index has wrapped negative, which only an enormous
                    // list could cause.
                    if (i9 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int i12 = i9;
                    String str3 = str2;
                    // The first entry stands for "all leagues" and is selected when no league is chosen
                    boolean areEqual = i12 == 0 ? alvaLiaHomeActivity.lastSummaryKey == null : Intrinsics.areEqual(alvaLiaHomeActivity.lastSummaryKey, str3);
                    TextView textView5 = new TextView(alvaLiaHomeActivity);
                    textView5.setText(str3);
                    // The selected row uses white bold text on the highlighted background; the
                    // other rows use dark regular text on the plain background.
                    ViewUtil.styleTextView(areEqual ? "#FFFFFF" : "#1E293B", textView5, 14.0f);
                    textView5.setTypeface(areEqual ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    textView5.setGravity(16);
                    textView5.setPadding(alvaLiaHomeActivity.dp(12), 0, alvaLiaHomeActivity.dp(12), 0);
                    textView5.setBackgroundResource(areEqual ? 2131165445 : 2131165446);
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, alvaLiaHomeActivity.dp(40));
                    layoutParams7.topMargin = alvaLiaHomeActivity.dp(8);
                    textView5.setLayoutParams(layoutParams7);
                    // The tap hands the row index, the name and the popup holder to
                    // ActionClickListener3 mode 2.
                    textView5.setOnClickListener(new ActionClickListener3(alvaLiaHomeActivity, i12, str3, popupHolder, 2));
                    linearLayout7.addView(textView5);
                    i9 = i10;
                }
                scrollView2.addView(linearLayout7);
                linearLayout5.addView(scrollView2);
                // Unlike the keypad, this popup becomes focusable through setFocusable and uses
                // SOFT_INPUT_ADJUST_RESIZE (16).
                PopupWindow popupWindow3 = new PopupWindow(linearLayout5, -1, -2);
                popupWindow3.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow3.setOutsideTouchable(true);
                popupWindow3.setFocusable(true);
                popupWindow3.setTouchable(true);
                popupWindow3.setAnimationStyle(2131821813);
                popupWindow3.setSoftInputMode(16);
                popupHolder.element = popupWindow3;
                popupWindow3.showAtLocation(alvaLiaHomeActivity.getWindow().getDecorView(), 80, 0, 0);
                popupWindow3.getContentView().post(new TaskRunnable(popupWindow3, 6, alvaLiaHomeActivity));
                return;
            case 8:
                HandicapPattern handicapPattern7 = AlvaLiaHomeActivity.scorePattern;
                // Actions 8, 10 and 11 switch the activity to football, basketball and north
                // single respectively.
                alvaLiaHomeActivity.switchSportType(LotteryType.FOOTBALL);
                return;
            case 9:
                HandicapPattern handicapPattern8 = AlvaLiaHomeActivity.scorePattern;
                // Action 9 toggles the optionSwitch in the binding.
                alvaLiaHomeActivity.getBinding().optionSwitch.toggle();
                return;
            case 10:
                HandicapPattern handicapPattern9 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.switchSportType(LotteryType.BASKETBALL);
                return;
            case 11:
                HandicapPattern handicapPattern10 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.switchSportType(LotteryType.NORTH_SINGLE);
                return;
            case 12:
                HandicapPattern handicapPattern11 = AlvaLiaHomeActivity.scorePattern;
                LinearLayout linearLayout8 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout8.setOrientation(1);
                linearLayout8.setBackgroundColor(-1);
                linearLayout8.setPadding(alvaLiaHomeActivity.dp(14), alvaLiaHomeActivity.dp(12), alvaLiaHomeActivity.dp(14), alvaLiaHomeActivity.dp(18));
                Ref.ObjectRef<PopupWindow> popupHolder2 = new Ref.ObjectRef<>();
                LinearLayout linearLayout9 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout9.setOrientation(0);
                linearLayout9.setGravity(16);
                TextView textView6 = new TextView(alvaLiaHomeActivity);
                textView6.setText("选择赛事版式");
                textView6.setTextColor(textView6.getResources().getColor(2131035093, null));
                textView6.setTextSize(16.0f);
                textView6.setTypeface(Typeface.DEFAULT_BOLD);
                textView6.setGravity(16);
                textView6.setLayoutParams(new LinearLayout.LayoutParams(0, alvaLiaHomeActivity.dp(42), 1.0f));
                linearLayout9.addView(textView6);
                TextView textView7 = new TextView(alvaLiaHomeActivity);
                textView7.setText("关闭");
                textView7.setTextColor(Color.parseColor("#64748B"));
                textView7.setTextSize(13.0f);
                textView7.setTypeface(Typeface.DEFAULT_BOLD);
                textView7.setGravity(17);
                textView7.setPadding(alvaLiaHomeActivity.dp(12), 0, alvaLiaHomeActivity.dp(2), 0);
                textView7.setOnClickListener(new PopupCloseClickListener(popupHolder2, 2));
                linearLayout9.addView(textView7);
                linearLayout8.addView(linearLayout9);
                LinearLayout linearLayout10 = new LinearLayout(alvaLiaHomeActivity);
                linearLayout10.setOrientation(1);
                // Adds one two-line row per LayoutStyle constant, in declaration order. The row
                // equal to styleMode is highlighted the same way as the selected league.
                for (LayoutStyle layoutStyle : LayoutStyle.values()) {
                    boolean z = alvaLiaHomeActivity.styleMode == layoutStyle;
                    LinearLayout linearLayout11 = new LinearLayout(alvaLiaHomeActivity);
                    linearLayout11.setOrientation(1);
                    linearLayout11.setGravity(16);
                    linearLayout11.setPadding(alvaLiaHomeActivity.dp(12), 0, alvaLiaHomeActivity.dp(12), 0);
                    linearLayout11.setBackgroundResource(z ? 2131165445 : 2131165446);
                    LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, alvaLiaHomeActivity.dp(56));
                    layoutParams8.topMargin = alvaLiaHomeActivity.dp(8);
                    linearLayout11.setLayoutParams(layoutParams8);
                    TextView textView8 = new TextView(alvaLiaHomeActivity);
                    textView8.setText(layoutStyle.title);
                    ViewUtil.styleTextView(z ? "#FFFFFF" : "#1E293B", textView8, 14.0f);
                    textView8.setTypeface(Typeface.DEFAULT_BOLD);
                    textView8.setMaxLines(1);
                    textView8.setEllipsize(TextUtils.TruncateAt.END);
                    linearLayout11.addView(textView8);
                    TextView textView9 = new TextView(alvaLiaHomeActivity);
                    textView9.setText(layoutStyle.subtitle);
                    textView9.setTextColor(Color.parseColor(z ? "#E0ECFF" : "#64748B"));
                    textView9.setTextSize(12.0f);
                    textView9.setMaxLines(1);
                    textView9.setEllipsize(TextUtils.TruncateAt.END);
                    linearLayout11.addView(textView9);
                    // A tap hands the holder, the activity and this row's style to ClickDispatcher
                    // mode 0.
                    linearLayout11.setOnClickListener(new ClickDispatcher(popupHolder2, alvaLiaHomeActivity, layoutStyle, 0));
                    linearLayout10.addView(linearLayout11);
                }
                linearLayout8.addView(linearLayout10);
                PopupWindow popupWindow4 = new PopupWindow(linearLayout8, -1, -2);
                popupWindow4.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow4.setOutsideTouchable(true);
                popupWindow4.setFocusable(true);
                popupWindow4.setTouchable(true);
                popupWindow4.setAnimationStyle(2131821813);
                popupWindow4.setSoftInputMode(16);
                popupHolder2.element = popupWindow4;
                popupWindow4.showAtLocation(alvaLiaHomeActivity.getWindow().getDecorView(), 80, 0, 0);
                popupWindow4.getContentView().post(new TaskRunnable(popupWindow4, 6, alvaLiaHomeActivity));
                return;
            case 13:
                // Back handling dismisses in priority order: the keypad popup first, then the
                // helper's popup, and it finishes the activity only if neither exists. If
                // popupHolder is set but has no window yet, the tap does nothing.
                SelectionPopup selectionPopup2 = alvaLiaHomeActivity.popupHolder;
                if (selectionPopup2 != null) {
                    PopupWindow popupWindow5 = selectionPopup2.popupWindow;
                    if (popupWindow5 != null) {
                        popupWindow5.dismiss();
                    }
                    return;
                }
                PopupWindow popupWindow6 = alvaLiaHomeActivity.getPopupHelper().popup;
                if (popupWindow6 != null) {
                    popupWindow6.dismiss();
                    return;
                } else {
                    alvaLiaHomeActivity.finish();
                    return;
                }
            case 14:
                HandicapPattern handicapPattern12 = AlvaLiaHomeActivity.scorePattern;
                // Same forecast launch as case 4, but without checking whether the preview button
                // is enabled.
                if (alvaLiaHomeActivity.validateStakeInput()) {
                    HandicapPattern handicapPattern13 = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                    EntityFactory.openForecast(alvaLiaHomeActivity, alvaLiaHomeActivity.sportType, alvaLiaHomeActivity.getUserInfo());
                    return;
                }
                return;
            default:
                HandicapPattern handicapPattern14 = AlvaLiaHomeActivity.scorePattern;
                // Any action outside 0 to 14 lands here. It validates the stake, then shows the
                // pass dialog with flag false and AlvaLiaHomeCallable mode 4.
                if (alvaLiaHomeActivity.validateStakeInput()) {
                    LotteryType tab3 = alvaLiaHomeActivity.sportType;
                    AlvaLiaHomeCallable alvaLiaHomeCallable2 = new AlvaLiaHomeCallable(alvaLiaHomeActivity, 4);
                    Intrinsics.checkNotNullParameter(tab3, "tab");
                    AppHelpers.showPassDialog(alvaLiaHomeActivity, tab3, false, alvaLiaHomeCallable2);
                    return;
                }
                return;
        }
    }
}
