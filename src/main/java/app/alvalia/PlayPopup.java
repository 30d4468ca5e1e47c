/*
 * Builds and shows a bottom popup listing every play and option of one match, and restyles option
 * buttons and an all-plays button from the current selection state. showPopup lays out a header, a
 * scrolling body of play groups and a footer with a count label and an action button.
 * addOptionRows turns each group's options into equal-width button rows, and styleOptionButton
 * paints each button and tags it with its LotteryOption. Selection state is not kept here:
 * findGroup rescans LotteryCalc.allSelections() on each call, and refreshSelection and
 * refreshViews walk a view tree, find the tagged buttons and restyle them from the selection keys.
 */
package app.alvalia;

import app.store.DismissOnClickListener;
import app.store.TaskRunnable;
import app.store.ViewHelper;
import com.nortaza.caizhantong.R;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class PlayPopup {
    /**
     * Supplies context, resources and colours, and its finishing or destroyed state stops
     * showPopup before anything is built.
     */
    public final Activity activity;
    public final AlvaLiaHomeCallable host;
    /**
     * The window from the latest showPopup call; the next call dismisses it and replaces it, so at
     * most one is kept here.
     */
    public PopupWindow popup;

    public PlayPopup(Activity activity, AlvaLiaHomeCallable host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * Multiplies by the display density and truncates, so at density 2.75 dp(14) gives 38.5, cast
     * to 38; at density 0.75 dp(1) becomes 0.
     */
    public final int dp(int value) {
        return (int) (value * this.activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Accent for the action button, selected options and the all-plays button states.
     */
    public final int accentColor() {
        return this.activity.getColor(R.color.color_00aef2);
    }

    /**
     * Fills with color, rounds the corners by radius dp and draws a 1dp border in stroke; radius 0
     * gives the square corners used by the score sections.
     */
    public final GradientDrawable roundedBackground(int color, int stroke, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(dp(radius));
        gradientDrawable.setStroke(dp(1), stroke);
        return gradientDrawable;
    }

    // Bit 2 of the mask selects the default text size of 12sp.
    public static TextView createLabel(PlayPopup playPopup, String text, float size, int mask) {
        // Only the mask's value-2 bit matters: mask 6 contains it, so the 0 size passed for the
        // empty-state label becomes 12, while mask 4 does not, so the given size is kept.
        if ((mask & 2) != 0) {
            size = 12.0f;
        }
        return playPopup.createTextView(text, size, false);
    }

    /**
     * Every text view starts with a fixed dark slate colour and no font padding; callers change
     * colour, gravity and padding afterwards.
     */
    public final TextView createTextView(String text, float size, boolean bold) {
        TextView textView = new TextView(this.activity);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.rgb(30, 41, 59));
        textView.setIncludeFontPadding(false);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    public final void showPopup(AlvaLiaMatch match) {
        // A window can't be shown on a finishing or destroyed activity, so nothing is built then
        // and any earlier popup stays as it is.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        // The earlier popup is dismissed first, so repeated calls do not stack windows.
        PopupWindow popupWindow = this.popup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.popup = null;
        LinearLayout linearLayout = new LinearLayout(this.activity);
        // Vertical root: title, info line, weighted scroll body, then the footer row.
        linearLayout.setOrientation(1);
        int dp = dp(14);
        linearLayout.setPadding(dp, dp, dp, dp(12));
        linearLayout.setBackgroundResource(R.drawable.sports_glass_panel);
        String strStr = match.homeTeam + " vs " + match.awayTeam;
        TextView textViewCreateTextView = createTextView(strStr, 17.0f, true);
        textViewCreateTextView.setPadding(0, 0, 0, dp(6));
        linearLayout.addView(textViewCreateTextView);
        // Once the match has started, the info line gains a note and is drawn bold in grey.
        boolean startedNow = LotteryCalc.isStartedNow(match);
        StringBuilder sb = ViewHelper.builder2(LotteryCalc.stripNorthSinglePrefix(match.matchNo), " · ");
        sb.append(match.leagueName);
        sb.append(" · ");
        sb.append(formatTime(match));
        sb.append(startedNow ? " · 已开赛，可模拟选号" : "");
        TextView textViewCreateTextView2 = createTextView(sb.toString(), 11.0f, startedNow);
        textViewCreateTextView2.setPadding(0, 0, 0, dp(10));
        if (startedNow) {
            textViewCreateTextView2.setTextColor(Color.rgb(100, 116, 139));
        }
        linearLayout.addView(textViewCreateTextView2);
        LinearLayout linearLayout2 = new LinearLayout(this.activity);
        linearLayout2.setOrientation(1);
        ScrollView scrollView = new ScrollView(this.activity);
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(linearLayout2);
        // Height 0 with weight 1 makes the scroll body take whatever space the title, info line
        // and footer leave inside the fixed-height popup.
        linearLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        LinearLayout linearLayout3 = new LinearLayout(this.activity);
        linearLayout3.setGravity(16);
        linearLayout3.setPadding(0, dp(10), 0, 0);
        // The count label starts empty and is tagged so it can be found later; updateFooter fills
        // it before the popup appears.
        TextView textViewCreateLabel = createLabel(this, "", 12.0f, 4);
        textViewCreateLabel.setTag("sports-all-plays-count");
        TextView textViewCreateTextView3 = createTextView("关闭", 14.0f, true);
        textViewCreateTextView3.setTag("sports-all-plays-action");
        textViewCreateTextView3.setGravity(17);
        textViewCreateTextView3.setTextColor(-1);
        textViewCreateTextView3.setBackground(roundedBackground(accentColor(), accentColor(), 6));
        linearLayout3.addView(textViewCreateLabel, new LinearLayout.LayoutParams(0, dp(42), 1.0f));
        linearLayout3.addView(textViewCreateTextView3, new LinearLayout.LayoutParams(dp(100), dp(42)));
        linearLayout.addView(linearLayout3);
        // One PlayGroup per play; an empty list shows a placeholder and the loop below adds
        // nothing.
        ArrayList<PlayGroup> playGroups = LotteryPlays.buildSplits(match, null);
        if (playGroups.isEmpty()) {
            linearLayout2.addView(createLabel(this, "暂无玩法数据", 0.0f, 6));
        }
        for (PlayGroup playGroup : playGroups) {
            // For NORTH_SINGLE handicap plays the heading takes a handicap picked by Handicap from
            // all option names; every other play shows at most the one line found by extractLine.
            if (Objects.equals(match.lotteryTab, "NORTH_SINGLE") && Handicap.isHandicapPlay(playGroup.playName)) {
                ArrayList optionNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(playGroup.options, 10));
                Iterator it = playGroup.options.iterator();
                while (it.hasNext()) {
                    optionNames.add(((LotteryOption) it.next()).optionName);
                }
                String strPlayName = playGroup.playName;
                strStr = ViewHelper.join3(strPlayName, " · ", Handicap.describeHandicap(strPlayName, Handicap.pickSingleHandicap(strPlayName, optionNames)));
            } else {
                String str = playGroup.playName;
                String strExtractLine = extractLine(playGroup);
                // When extractLine finds nothing, or join3 returns null, the suffix is empty and
                // the heading is just the play name; otherwise a line such as -1.5 is passed to
                // join3 between full-width brackets.
                if (strExtractLine == null || (strExtractLine = ViewHelper.join3("（", strExtractLine, "）")) == null) {
                    strExtractLine = "";
                }
                strStr = ViewHelper.join2(str, strExtractLine);
            }
            TextView textViewCreateTextView4 = createTextView(strStr, 13.0f, true);
            textViewCreateTextView4.setPadding(0, dp(12), 0, dp(8));
            linearLayout2.addView(textViewCreateTextView4);
            // The 比分 play is split into three outcome sections instead of one grid.
            if (Objects.equals(playGroup.playName, "比分")) {
                RefreshCountAction refreshCountAction = new RefreshCountAction(this, match, textViewCreateLabel, textViewCreateTextView3, 0);
                // One list per outcome name; every branch below yields one of these three names,
                // so the MapsKt.getValue call at the end of the loop, which throws on a missing
                // key, always finds its list.
                LinkedHashMap linkedHashMap = o5.v_2.S(new Pair("主胜", new ArrayList()), new Pair("平", new ArrayList()), new Pair("客胜", new ArrayList()));
                // Sort each score option into home win, draw or away win.
                Iterator it2 = playGroup.options.iterator();
                while (it2.hasNext()) {
                    LotteryOption lotteryOption = (LotteryOption) it2.next();
                    // Full-width colons become ASCII and 其它 becomes 其他, so the checks and the
                    // score regex see one spelling; for example 2：1 becomes 2:1.
                    String normalized = StringsKt.replace(StringsKt.replace(lotteryOption.optionName, (char) 65306, ':', false), "其它", "其他", false);
                    // Catch-all names are tested first and in this order, so a name holding 平其他
                    // goes to the draw list even if it holds other markers; plain scores fall
                    // through with null.
                    String outcome = StringsKt.contains(normalized, "平其他", false) ? "平" : StringsKt.contains(normalized, "负其他", false) ? "客胜" : StringsKt.contains(normalized, "客胜", false) ? "客胜" : StringsKt.contains(normalized, "胜其他", false) ? "主胜" : StringsKt.contains(normalized, "主胜", false) ? "主胜" : null;
                    if (outcome == null) {
                        // For a score like 2:1 the two numbers are compared: 2 > 1 gives 主胜, 1:3
                        // gives 客胜 and 1:1 gives 平.
                        Pattern patternCompile = Pattern.compile("(\\d+)\\s*:\\s*(\\d+)");
                        L5.f_2 matchResult = z.c_2.a(patternCompile.matcher(normalized), 0, normalized);
                        if (matchResult != null) {
                            Integer homeGoals = StringsKt.toIntOrNull((String) ((L5.e_2) matchResult.a()).get(1));
                            // A digit run too long for an int makes toIntOrNull return null, which
                            // counts as 0 goals.
                            int homeValue = homeGoals != null ? homeGoals : 0;
                            Integer awayGoals = StringsKt.toIntOrNull((String) ((L5.e_2) matchResult.a()).get(2));
                            int awayValue = awayGoals != null ? awayGoals : 0;
                            outcome = homeValue > awayValue ? "主胜" : homeValue < awayValue ? "客胜" : "平";
                        } else if (StringsKt.contains(normalized, "负", false)) {
                            outcome = "客胜";
                        } else {
                            outcome = StringsKt.contains(normalized, "平", false) ? "平" : "主胜";
                        }
                    }
                    ((ArrayList) MapsKt.getValue(linkedHashMap, outcome)).add(lotteryOption);
                }
                int index = 0;
                for (Object obj2 : linkedHashMap.entrySet()) {
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow, so this guard fires only then.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) obj2;
                    String str3 = (String) entry.getKey();
                    ArrayList arrayList = (ArrayList) entry.getValue();
                    // Each outcome gets its own colour for the side bar and title; keys other than
                    // 平 and 客胜 use the red shade.
                    int iRgb = str3.equals("平") ? Color.rgb(217, 119, 6) : str3.equals("客胜") ? Color.rgb(5, 150, 105) : Color.rgb(220, 38, 38);
                    LinearLayout linearLayout4 = new LinearLayout(this.activity);
                    linearLayout4.setOrientation(1);
                    linearLayout4.setPadding(dp(7), dp(7), dp(7), dp(7));
                    linearLayout4.setBackground(roundedBackground(Color.rgb(248, 250, 252), Color.rgb(203, 213, 225), 0));
                    LinearLayout linearLayout5 = new LinearLayout(this.activity);
                    linearLayout5.setOrientation(0);
                    linearLayout5.setGravity(16);
                    View view = new View(this.activity);
                    view.setBackgroundColor(iRgb);
                    linearLayout5.addView(view, new LinearLayout.LayoutParams(dp(3), dp(15)));
                    TextView textViewCreateTextView5 = createTextView(str3, 12.0f, true);
                    textViewCreateTextView5.setGravity(16);
                    textViewCreateTextView5.setPadding(dp(6), 0, 0, 0);
                    textViewCreateTextView5.setTextColor(iRgb);
                    linearLayout5.addView(textViewCreateTextView5, new LinearLayout.LayoutParams(-2, dp(20)));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dp(20));
                    layoutParams.bottomMargin = dp(6);
                    linearLayout4.addView(linearLayout5, layoutParams);
                    // Score options are laid out three per row inside the section box.
                    addOptionRows(linearLayout4, match, "比分", arrayList, 3, refreshCountAction);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                    // Sections after the first move up by 1dp so neighbouring borders overlap into
                    // one line.
                    if (index > 0) {
                        layoutParams2.topMargin = -dp(1);
                    }
                    linearLayout2.addView(linearLayout4, layoutParams2);
                    index = nextIndex;
                }
            } else {
                // Number of option buttons per row for this play.
                int columns = 2;
                String str4 = playGroup.playName;
                // Plays named here keep two columns, 总进球 and 上下单双 use four, and any other play
                // gets three; for example 7 options in three columns give rows of 3, 3 and 1.
                switch (str4) {
                    case "胜负":
                        break;
                    case "大小分":
                        break;
                    case "总进球":
                        columns = 4;
                        break;
                    case "上下单双":
                        columns = 4;
                        break;
                    case "胜负过关":
                        break;
                    case "让分胜负":
                        break;
                    default:
                        columns = 3;
                        break;
                }
                // Built as for 比分, except for its last argument.
                RefreshCountAction refreshCountAction2 = new RefreshCountAction(this, match, textViewCreateLabel, textViewCreateTextView3, 1);
                addOptionRows(linearLayout2, match, playGroup.playName, playGroup.options, columns, refreshCountAction2);
            }
        }
        // Full width and 80% of the screen height in pixels, truncated.
        int height = (int) (this.activity.getResources().getDisplayMetrics().heightPixels * 0.8f);
        // The fourth argument makes the window focusable.
        PopupWindow popupWindow2 = new PopupWindow(linearLayout, -1, height, true);
        // A transparent window background lets the panel drawable on the root show through.
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setAnimationStyle(R.style.SportsBottomSheetAnim);
        popupWindow2.setOnDismissListener(new DismissListener(1, this));
        // Stored before showing so a later showPopup call can dismiss this window.
        this.popup = popupWindow2;
        textViewCreateTextView3.setOnClickListener(new DismissOnClickListener(popupWindow2, 3));
        // The footer is filled before showAtLocation so the popup never appears with an empty
        // count or button label.
        updateFooter(this, match, textViewCreateLabel, textViewCreateTextView3);
        // Anchored to the decor view with bottom gravity and no offset.
        popupWindow2.showAtLocation(this.activity.getWindow().getDecorView(), 80, 0, 0);
        // post queues the task on the content view, so it runs after this call returns.
        popupWindow2.getContentView().post(new TaskRunnable(popupWindow2, 6, this.activity));
    }

    /**
     * Counts the match's selected options through findGroup, 0 when there is no group; the button
     * reads 确定 when anything is chosen and 关闭 otherwise, and its content description follows the
     * same rule.
     */
    public static final void updateFooter(PlayPopup playPopup, AlvaLiaMatch alvaLiaMatch, TextView textView, TextView textView2) {
        MatchSelectionGroup matchSelectionGroupFindGroup = findGroup(alvaLiaMatch);
        int size = matchSelectionGroupFindGroup != null ? matchSelectionGroupFindGroup.selectedOptions.size() : 0;
        textView.setText("本场已选 " + size + " 项\n可混选玩法");
        textView2.setText(size > 0 ? "确定" : "关闭");
        textView2.setContentDescription(size > 0 ? "确定并返回比赛列表" : "关闭全部玩法");
    }

    public final void addOptionRows(LinearLayout container, AlvaLiaMatch match, String playName, ArrayList<LotteryOption> options, int columns, C5.a_2 refresh) {
        // chunked splits options into rows of at most columns items; an empty list yields no rows.
        Iterator it = CollectionsKt.chunked(options, columns).iterator();
        while (it.hasNext()) {
            List row = (List) it.next();
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setOrientation(0);
            Iterator it2 = row.iterator();
            int index = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LotteryOption lotteryOption = (LotteryOption) next;
                // Button text is the option name, normalized by Handicap for NORTH_SINGLE matches,
                // then a newline and the odds; the content description keeps the raw name.
                TextView textViewCreateTextView = createTextView(ViewHelper.join3(Objects.equals(match.lotteryTab, "NORTH_SINGLE") ? Handicap.normalizeHandicap(playName, lotteryOption.optionName) : lotteryOption.optionName, "\n", lotteryOption.odds), 12.0f, true);
                textViewCreateTextView.setGravity(17);
                textViewCreateTextView.setMaxLines(2);
                textViewCreateTextView.setContentDescription(playName + " " + lotteryOption.optionName + " " + lotteryOption.odds);
                // hasNoAvailableOdds depends only on the match, so either all buttons of a match
                // are disabled or none; isOptionSelected rescans the match's selections for each
                // button.
                styleOptionButton(textViewCreateTextView, match, isOptionSelected(match, lotteryOption), LotteryCalc.hasNoAvailableOdds(LotteryCalc.INSTANCE, match), lotteryOption);
                // A button gets a click listener only when the option is not a placeholder and
                // hasNoAvailableOdds returns false. That is the same value passed as the disabled
                // flag above, so enabled buttons are the clickable ones.
                if (!lotteryOption.placeholder && !LotteryCalc.hasNoAvailableOdds(LotteryCalc.INSTANCE, match)) {
                    textViewCreateTextView.setOnClickListener(new ViewClickListener(match, lotteryOption, this, textViewCreateTextView, refresh));
                }
                // Width 0 with weight 1 gives each cell an equal share of the row; only cells
                // after the first get a 2dp gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, dp(46), 1.0f);
                if (index > 0) {
                    layoutParams.leftMargin = dp(2);
                }
                linearLayout.addView(textViewCreateTextView, layoutParams);
                index = nextIndex;
            }
            // Pad a short last row with empty cells so buttons keep the same width.
            int size = columns - row.size();
            // With 7 options and 3 columns the last row holds 1 button, so size is 2 and two blank
            // views are added.
            if (size > 0) {
                for (int padIndex = 0; padIndex < size; padIndex++) {
                    View view = new View(this.activity);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, dp(46), 1.0f);
                    layoutParams2.leftMargin = dp(2);
                    linearLayout.addView(view, layoutParams2);
                }
            }
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams3.bottomMargin = dp(2);
            container.addView(linearLayout, layoutParams3);
        }
    }

    /**
     * Disabled wins over selected: a disabled button is grey and not selectable even when its
     * option is chosen. Selected buttons get the accent fill, a transparent stroke and white text;
     * others are light with a blue-grey border.
     */
    public final void styleOptionButton(TextView button, AlvaLiaMatch match, boolean selected, boolean disabled, LotteryOption option) {
        if (option != null) {
            // This tag is how refreshViews later finds and restyles option buttons; with a null
            // option any earlier tag is kept and still read below.
            button.setTag(option);
        }
        int iRgb = disabled ? Color.rgb(226, 232, 240) : selected ? accentColor() : Color.rgb(248, 250, 252);
        int iRgb2 = disabled ? Color.rgb(203, 213, 225) : selected ? 0 : Color.rgb(219, 228, 239);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(iRgb);
        gradientDrawable.setCornerRadius(dp(6));
        // Stroke width here is 1 raw pixel, not dp(1) as in roundedBackground.
        gradientDrawable.setStroke(1, iRgb2);
        button.setBackground(gradientDrawable);
        button.setTextColor(disabled ? Color.rgb(148, 163, 184) : selected ? -1 : Color.rgb(30, 41, 59));
        button.setSelected(selected && !disabled);
        button.setEnabled(!disabled);
        button.setClickable(!disabled);
        Object tag = button.getTag();
        LotteryOption lotteryOption = tag instanceof LotteryOption ? (LotteryOption) tag : null;
        if (lotteryOption != null) {
            // A blank lotteryTab is taken from lotteryType: 北单 gives NORTH_SINGLE, else 篮球 gives
            // BASKETBALL, else FOOTBALL.
            LotteryPlays.applyOptionView(button, lotteryOption, StringsKt.isBlank(match.lotteryTab) ? StringsKt.contains(match.lotteryType, "北单", false) ? "NORTH_SINGLE" : StringsKt.contains(match.lotteryType, "篮球", false) ? "BASKETBALL" : "FOOTBALL" : match.lotteryTab);
        }
    }

    /**
     * Styles a match's all-plays button from countMatch and the match's stored selection.
     * hasOtherPlays marks a selection outside the basic football plays, and countOnly a count with
     * no such selection; together they choose an accent fill with white text, an accent outline,
     * or a light look that turns grey after kick-off.
     */
    public final void bindAllButton(TextView button, AlvaLiaMatch match, int countMatch) {
        MatchSelectionGroup matchSelectionGroupFindGroup = findGroup(match);
        List list = matchSelectionGroupFindGroup != null ? matchSelectionGroupFindGroup.selectedOptions : null;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        String str = match.lotteryTab;
        // A blank lotteryTab counts as football unless lotteryType contains 篮球 or 北单, as in the
        // fallback of styleOptionButton.
        boolean footballLike = Objects.equals(str, "FOOTBALL") || (StringsKt.isBlank(str) && !StringsKt.contains(match.lotteryType, "篮球", false) && !StringsKt.contains(match.lotteryType, "北单", false));
        // For football, the basic win/draw/loss plays don't count as other selected plays.
        boolean hasOtherPlays = !list.isEmpty();
        // The loop leaves hasOtherPlays true at the first option that is not 胜平负 or 让球胜平负 after
        // trimming, and sets it false only when every option is one of them; for non-football
        // matches the first option breaks at once. A football match with only 胜平负 chosen and
        // countMatch 1 gets countOnly true.
        if (hasOtherPlays) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasOtherPlays = false;
                    break;
                }
                SelectedOption selectedOption = (SelectedOption) it.next();
                if (!footballLike || !ArraysKt.toSet(new String[]{"胜平负", "让球胜平负"}).contains(StringsKt.trim(selectedOption.playName).toString())) {
                    break;
                }
            }
        }
        boolean hasCount = countMatch > 0;
        boolean countOnly = hasCount && !hasOtherPlays;
        boolean startedNow = LotteryCalc.isStartedNow(match);
        // A positive count is added to the button text and description through
        // ViewHelper.joinWithInt.
        button.setText(hasCount ? ViewHelper.joinWithInt(countMatch, "全部\n玩法\n", "项") : "全部\n玩法");
        button.setSelected(hasOtherPlays);
        button.setTextColor(hasOtherPlays ? -1 : startedNow && !countOnly ? Color.rgb(100, 116, 139) : accentColor());
        // Fill 0 is transparent, so countOnly shows only the accent border.
        button.setBackground(roundedBackground(hasOtherPlays ? accentColor() : countOnly ? 0 : startedNow ? Color.rgb(226, 232, 240) : Color.rgb(239, 246, 255), hasCount ? accentColor() : startedNow ? Color.rgb(203, 213, 225) : Color.rgb(219, 228, 239), 6));
        button.setContentDescription(match.matchNo + " 全部玩法，" + (hasCount ? ViewHelper.joinWithInt(countMatch, "已选", "项") : "未选择"));
    }

    /**
     * Walks down the tree until it reaches a view tagged with an AlvaLiaMatch, then restyles that
     * view's subtree from the match's selection keys; untagged views that are not groups end the
     * walk. Match-tagged views below a tagged one are painted with the outer match's keys.
     */
    public final void refreshSelection(View container) {
        Object tag = container.getTag();
        AlvaLiaMatch alvaLiaMatch = tag instanceof AlvaLiaMatch ? (AlvaLiaMatch) tag : null;
        if (alvaLiaMatch == null) {
            if (container instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) container;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    refreshSelection(childAt);
                }
                return;
            }
            return;
        }
        MatchSelectionGroup matchSelectionGroupFindGroup = findGroup(alvaLiaMatch);
        List list = matchSelectionGroupFindGroup != null ? matchSelectionGroupFindGroup.selectedOptions : null;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Keys go into a set so each button needs one lookup, and the set's size is the count
        // bound to an all-plays button.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(LotteryCalc.selectionKey((SelectedOption) it.next()));
        }
        refreshViews(this, alvaLiaMatch, CollectionsKt.toSet(arrayList), container);
    }

    /**
     * True when some selected option of the match has a selectionKey equal to this option's
     * optionKey; no group or an empty list gives false.
     */
    public static boolean isOptionSelected(AlvaLiaMatch match, LotteryOption option) {
        MatchSelectionGroup matchSelectionGroupFindGroup = findGroup(match);
        if (matchSelectionGroupFindGroup != null) {
            List list = matchSelectionGroupFindGroup.selectedOptions;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (Objects.equals(LotteryCalc.selectionKey((SelectedOption) it.next()), LotteryCalc.optionKey(option))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Linear scan over every selection group, returning the first whose match key equals this
     * match's, or null; each call rescans, so callers in loops pay that cost per call.
     */
    public static MatchSelectionGroup findGroup(AlvaLiaMatch alvaLiaMatch) {
        Object next;
        Iterator it = LotteryCalc.allSelections().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Objects.equals(LotteryCalc.groupMatchKey((MatchSelectionGroup) next), LotteryCalc.matchKey(alvaLiaMatch))) {
                break;
            }
        }
        return (MatchSelectionGroup) next;
    }

    /**
     * Restyles option buttons tagged with a LotteryOption, selected when their optionKey is in
     * set, and rebinds any TextView tagged sports-all-count with the set's size; it then recurses
     * into the children of any ViewGroup.
     */
    public static final void refreshViews(PlayPopup playPopup, AlvaLiaMatch alvaLiaMatch, Set<String> set, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Object tag2 = textView.getTag();
            LotteryOption lotteryOption2 = tag2 instanceof LotteryOption ? (LotteryOption) tag2 : null;
            if (lotteryOption2 != null) {
                playPopup.styleOptionButton(textView, alvaLiaMatch, set.contains(LotteryCalc.optionKey(lotteryOption2)), false, lotteryOption2);
            } else if (Objects.equals(textView.getTag(), "sports-all-count")) {
                playPopup.bindAllButton(textView, alvaLiaMatch, set.size());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childAt = viewGroup.getChildAt(childIndex);
                refreshViews(playPopup, alvaLiaMatch, set, childAt);
            }
        }
    }

    // Returns the first signed handicap number found in the group's option names.
    public static String extractLine(PlayGroup playGroup) {
        // A null group gives null; otherwise option names are searched in order and the first
        // signed number, such as -1.5 or +2, is returned, so later options are ignored once one is
        // found.
        if (playGroup == null) {
            return null;
        }
        Iterator<LotteryOption> it = playGroup.options.iterator();
        while (it.hasNext()) {
            Pattern patternCompile = Pattern.compile("[+-]\\d+(?:\\.\\d+)?");
            String str = it.next().optionName;
            Matcher matcher = patternCompile.matcher(str);
            L5.f_2 matchResult = z.c_2.a(matcher, 0, str);
            String line = matchResult != null ? matchResult.b() : null;
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    public static String formatTime(AlvaLiaMatch alvaLiaMatch) {
        // Falls back to stopTime when matchTime is blank. A value shaped like yyyy-MM-dd HH:mm,
        // with T or a space between date and time, is cut to MM-dd HH:mm; anything else is
        // returned with every T replaced by a space, and a blank value gives --.
        String str = alvaLiaMatch.matchTime;
        if (StringsKt.isBlank(str)) {
            str = alvaLiaMatch.stopTime;
        }
        String normalized = StringsKt.replace(str, 'T', ' ', false);
        Pattern patternCompile = Pattern.compile("\\d{4}-(\\d{2}-\\d{2}) (\\d{2}:\\d{2})");
        Matcher matcher = patternCompile.matcher(normalized);
        L5.f_2 matchResult = z.c_2.a(matcher, 0, normalized);
        if (matchResult != null) {
            String formatted = ((L5.e_2) matchResult.a()).get(1) + " " + ((L5.e_2) matchResult.a()).get(2);
            if (formatted != null) {
                return formatted;
            }
        }
        return StringsKt.isBlank(normalized) ? "--" : normalized;
    }

    /**
     * Joins prefix, league and teams into one string, then shrinks the prefix and shrinks and
     * colours the trimmed league with spans.
     */
    public static SpannableString buildTitle(AlvaLiaMatch match, String prefix) {
        String league = StringsKt.trim(match.leagueName).toString();
        String text = prefix + " " + league + " " + match.homeTeam + "vs" + match.awayTeam;
        SpannableString spannableString = new SpannableString(text);
        // An empty prefix still leaves the leading space, so a league start of prefix length plus
        // 1 stays right; prefix 001 with league 英超 puts the league span at 4 to 6.
        if (prefix.length() > 0) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges is not
            // styled.
            spannableString.setSpan(new RelativeSizeSpan(0.9166667f), 0, prefix.length(), 33);
        }
        if (league.length() > 0) {
            int start = prefix.length() + 1;
            spannableString.setSpan(new RelativeSizeSpan(0.8333333f), start, league.length() + start, 33);
            // Known leagues use fixed colours, others get a colour derived from the name's hash.
            Pair[] leagueColors = new Pair[]{
                    new Pair("英超", 7153881),
                    new Pair("西甲", 11817737),
                    new Pair("德甲", 12131356),
                    new Pair("意甲", 1920728),
                    new Pair("法甲", 292951),
                    new Pair("葡超", 12458077),
                    new Pair("荷甲", 12730636),
                    new Pair("瑞典超", 947344),
                    new Pair("日职", 10624175),
                    new Pair("韩职", 5078031),
                    new Pair("澳超", 4405450),
                    new Pair("美职联", 1013358)
            };
            Number number = (Integer) o5.v_2.V(leagueColors).get(league);
            int color;
            if (number != null) {
                // Table values carry no alpha; OR-ing 0xff000000 makes them fully opaque.
                color = number.intValue() | 0xff000000;
            } else {
                // The hash is read as unsigned and split into ranges: hue is hash % 36000 / 100 (0
                // to 359.99), saturation 0.65 to 0.84 from the next factor of 20, and value 0.48
                // to 0.63 from hash / 720000 % 16. A hash of 1234567 gives hue 105.67, saturation
                // 0.79 and value 0.49; the same name always gets the same colour.
                long hash = league.hashCode() & 0xffffffffL;
                long hueRange = 36000;
                color = Color.HSVToColor(new float[]{hash % hueRange / 100.0f, hash / hueRange % 20 / 100.0f + 0.65f,
                        hash / 720000 % 16 / 100.0f + 0.48f});
            }
            spannableString.setSpan(new ForegroundColorSpan(color), start, league.length() + start, 33);
        }
        return spannableString;
    }
}
