/*
 * Runs a screen for picking match outcomes in four game variants (three types, with the first
 * split into two modes) and turns the picks into a ticket count, an amount and a shareable image.
 * loadSnapshot requests a snapshot over HTTP and hands the response to a TypedDelegate callback.
 * renderContent rebuilds the tabs, the issue bar and the match cards from tabs, currentType,
 * currentMode and selectedIssue. The choices map, keyed by position key, is shared by
 * renderContent, computeSummary, updateBottomBar and createShareBitmap, so each of them sees the
 * same selection. Touch tracking in dispatchTouchEvent lets scheduleRender hold a rebuild until a
 * gesture has settled, and the lifecycle methods cancel the pending request, the posted tasks and
 * the popup.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.base.BaseActivity;

import databinding.FootballBinding;

import app.dispatch.AccessHost;
import app.dispatch.TypedDelegate;

import app.store.DeferredActionRunnable;
import app.store.PopupDismissListener;
import app.store.ServiceFactory;
import app.store.StoreBrandContext;
import app.store.TaskRunnable;
import app.store.ViewHelper;

import app.alvalia.ClickDispatcher;
import app.alvalia.FootballViewProvider;
import app.alvalia.SortComparator;
import app.alvalia.AlvaLiaClickListener;
import app.alvalia.AlvaLiaParser;
import app.alvalia.TraditionalFootballTask;
import app.alvalia.TraditionalIssue;
import app.alvalia.TraditionalMatch;
import app.alvalia.TraditionalPosition;
import app.alvalia.TraditionalSummary;
import app.alvalia.TraditionalTab;

import app.text.TextAppender;

import app.util.InsetsPaddingListener;
import app.util.WatermarkHelper;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Activity with its binding, HTTP client and view state held in public fields, which the
 * app.alvalia helper classes built in this class read and change directly.
 */
public final class TraditionalFootballActivity extends BaseActivity {
    // Read by the app.alvalia helpers before they touch the activity (class-init markers).
    public static final int INIT_FLAG = 0;
    /**
     * Guards loadSnapshot against overlapping requests; while true the refresh icon is disabled
     * and an empty issue shows the loading notice.
     */
    public boolean loading;
    // Set while the share image of a plan is being drawn (AlvaLiaClickListener, PreviewDialogTask).
    public boolean generating;
    public boolean pendingRender;
    /**
     * At most one popup is kept here: showPopup dismisses the old one before replacing it, and
     * back, configuration changes and destroy all dismiss it.
     */
    public PopupWindow popupWindow;
    /**
     * Uptime in milliseconds of the last ACTION_DOWN, ACTION_UP or ACTION_CANCEL; scheduleRender
     * measures its 150 ms quiet period from this value.
     */
    public long lastTouchTime;
    /**
     * True between a down event and its up or cancel; scheduleRender will not rebuild the views
     * while it is set.
     */
    public boolean touchActive;
    /**
     * Kept so that onDestroy can cancel a request that is still in flight.
     */
    public Call snapshotCall;
    /**
     * Both lazies use FootballViewProvider with this activity, and the index 0 or 1 picks which
     * value it builds; getBinding casts the first one to FootballBinding.
     */
    public final Lazy bindingLazy;
    public final Lazy auxiliaryLazy;
    /**
     * Bound to the main looper, so every task posted here (deferred renders and the task in
     * refreshTask) runs on the UI thread.
     */
    public final Handler handler;
    /**
     * The client is created lazily by ServiceFactory(6) on the first loadSnapshot call, not when
     * the activity is constructed.
     */
    public final Lazy httpClientLazy;
    /**
     * Starts empty, so currentTab and findCurrentIssue return null until the tabs are filled in.
     */
    public List<TraditionalTab> tabs;
    /**
     * currentType picks the game type and currentMode matters only for "sfc", where it tells the
     * full game from "r9". The tab row treats them as a pair.
     */
    public String currentType;
    public String currentMode;
    /**
     * Issue number the user picked. An empty or unknown value makes findCurrentIssue fall back to
     * choosing an issue by time.
     */
    public String selectedIssue;
    /**
     * Bet multiple. The amount clamps it to 1..99, and computeSummary reports an error when it
     * falls outside that range.
     */
    public int multiple;
    /**
     * Maps a position key to the option values picked for it. A missing key reads as an empty set
     * everywhere in this class.
     */
    public final LinkedHashMap<String, Set<String>> choices;
    /**
     * When not blank, this text replaces every computed notice above the match list; loadSnapshot
     * clears it.
     */
    public String notice;
    /**
     * Each option view drawn in the last render, with its position key and value. It is cleared
     * and refilled on every render.
     */
    public final LinkedHashMap<TextView, Pair<String, String>> optionViews;
    /**
     * Posted 60 s after each onResume and removed in onPause.
     */
    public final AccessHost refreshTask;

    public TraditionalFootballActivity() {
        // Nothing is built here yet; the providers run on first access of the lazies.
        FootballViewProvider bindingProvider = new FootballViewProvider(this, 0);
        bindingLazy = LazyKt.lazy(bindingProvider);
        FootballViewProvider auxiliaryProvider = new FootballViewProvider(this, 1);
        auxiliaryLazy = LazyKt.lazy(auxiliaryProvider);
        handler = new Handler(Looper.getMainLooper());
        ServiceFactory clientFactory = new ServiceFactory(6);
        httpClientLazy = LazyKt.lazy(clientFactory);
        tabs = CollectionsKt.emptyList();
        // "sfc" is also the fallback type that initView uses when the intent has no supported
        // type.
        currentType = "sfc";
        currentMode = "sfc";
        selectedIssue = "";
        multiple = 1;
        choices = new LinkedHashMap<>();
        notice = "";
        optionViews = new LinkedHashMap<>();
        refreshTask = new AccessHost(5, this);
    }

    /**
     * Draws each line centred horizontally in width and centres the whole block vertically in
     * maxHeight, with line spacing of 1.3 × fontSize. For one line at fontSize 12 and maxHeight
     * 28, lineHeight is 15.6, the free space is 12.4 and the first baseline falls at top + 6.2 +
     * 12 = top + 18.2.
     */
    public static final void drawTextLines(Paint paint, Canvas canvas, List<String> lines, float left, float top, float width,
            float maxHeight, float fontSize, int color, boolean bold, boolean lineOutline) {
        float lineHeight = fontSize * 1.3F;
        float freeHeight = maxHeight - lines.size() * lineHeight;
        float half = 2;
        Iterator<String> it = lines.iterator();
        // Adding fontSize turns the top of the block into the first baseline, because drawText
        // places text by its baseline.
        float f = freeHeight / half + top + fontSize;
        while (it.hasNext()) {
            String str = it.next();
            paint.setTextSize(fontSize);
            paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Each line is measured with the size and typeface set just above, so the x offset
            // centres that line inside the width.
            drawText(paint, canvas, str, (width - paint.measureText(str)) / half + left, f, fontSize, color, bold, lineOutline);
            f += lineHeight;
        }
    }

    // Bits of style: 0x100 uses the default dark color, 0x200 turns bold off, 0x400 turns the outline off.
    public static void drawTextLinesStyled(Paint paint, Canvas canvas, List<String> lines, float x2, float y2, float width,
            float height, float fontSize, int color, int style) {
        // In this class style 1536 (0x600) keeps the given colour with neither bold nor outline,
        // 512 drops only bold, 768 also swaps in the dark colour, and 256 draws bold and outlined
        // in the dark colour.
        drawTextLines(paint, canvas, lines, x2, y2, width, height, fontSize,
                (style & 0x100) != 0 ? Color.rgb(32, 49, 75) : color, (style & 0x200) == 0, (style & 0x400) == 0);
    }

    /**
     * Greedy wrap, one char at a time: a char goes on the current line unless adding it would make
     * the line wider than width, in which case it starts a new line. A single char wider than
     * width still gets its own line, and empty text gives a list with one empty string.
     */
    public static final ArrayList<String> wrapText(Paint paint, String text, float width, float fontSize) {
        paint.setTextSize(fontSize);
        paint.setTypeface(Typeface.DEFAULT);
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "";
        for (int i = 0; i < text.length(); i++) {
            char cCharAt = text.charAt(i);
            // The length check keeps the first char of every line, so the loop can't produce an
            // empty line or stall.
            if (str.length() > 0 && paint.measureText("" + str + cCharAt) > width) {
                arrayList.add(str);
                str = String.valueOf(cCharAt);
            } else {
                str = "" + str + cCharAt;
            }
        }
        // The last line is added after the loop even when it is short.
        arrayList.add(str);
        return arrayList;
    }

    /**
     * Draws text at (x2, y2) as a baseline position. With outline set it first fills a white box
     * that covers the text from the font's top to its bottom, padded by 2 px on each side and 1 px
     * above and below.
     */
    public static final void drawText(Paint paint, Canvas canvas, String text, float x2, float y2, float size, int color,
            boolean bold, boolean outline) {
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (outline) {
            // White box behind the text, shifted by the paint's alignment.
            Paint backgroundPaint = new Paint();
            // -1 is opaque white as an ARGB int.
            backgroundPaint.setColor(-1);
            float fMeasureText = 0.0f;
            Paint.Align textAlign = paint.getTextAlign();
            if (textAlign == Paint.Align.CENTER) {
                fMeasureText = paint.measureText(text) / 2;
            } else if (textAlign == Paint.Align.RIGHT) {
                fMeasureText = paint.measureText(text);
            }
            // The box's left edge follows the paint's alignment: it moves left by half the text
            // width for CENTER and by the full width for RIGHT, so the box stays under the text.
            float f4 = x2 - fMeasureText;
            canvas.drawRect(f4 - 2.0f, (paint.getFontMetrics().top + y2) - 1.0f, paint.measureText(text) + f4 + 2.0f,
                    paint.getFontMetrics().bottom + y2 + 1.0f, backgroundPaint);
            canvas.drawText(text, x2, y2, paint);
            return;
        }
        canvas.drawText(text, x2, y2, paint);
    }

    // Bits of style: 0x40 uses the default dark color, 0x80 turns bold off.
    public static void drawTextStyled(Paint paint, Canvas canvas, String text, float x2, float y2, float size, int color,
            int style) {
        // This variant never outlines. Style 384 (0x180) keeps the given colour without bold, 320
        // (0x140) draws bold in the dark colour, 448 draws the dark colour without bold, and 256
        // keeps the given colour in bold.
        drawText(paint, canvas, text, x2, y2, size, (style & 0x40) != 0 ? Color.rgb(32, 49, 75) : color,
                (style & 0x80) == 0, false);
    }

    @Override
    public final void loadData() {
        // Data loading consists only of the snapshot request; the views are built in initView
        // before any data arrives.
        loadSnapshot();
    }

    @Override
    public final void initView() {
        // Only a value listed in AlvaLiaParser.SUPPORTED_TYPES is taken, and anything else becomes
        // "sfc". currentMode is not read from the intent.
        String initialType = getIntent().getStringExtra("traditional_initial_type");
        if (initialType != null) {
            if (!AlvaLiaParser.SUPPORTED_TYPES.contains(initialType)) {
                initialType = null;
            }
            if (initialType == null) {
                initialType = "sfc";
            }
        } else {
            initialType = "sfc";
        }
        currentType = initialType;
        View content = getBinding().layoutContent;
        // 72 dp converted to px for the current density and rounded; it is passed to the insets
        // listener together with the layout's original bottom padding.
        int extraBottom = MathKt.roundToInt(72 * content.getResources().getDisplayMetrics().density);
        int paddingBottom = content.getPaddingBottom();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(paddingBottom, extraBottom);
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        // Asks for insets to be dispatched again so the listener runs now rather than at the next
        // inset change.
        ViewCompat.requestApplyInsets(content);
        // The theme is applied before the first render so the generated views sit on the themed
        // header and bottom bar.
        applyTheme();
        renderContent();
    }

    @Override
    public final void initListener() {
        // Each button gets an AlvaLiaClickListener built with this activity and its own number, 5
        // to 10; the list header and refresh icon use 0 and 1 in renderContent.
        getBinding().ivBack.setOnClickListener(new AlvaLiaClickListener(this, 5));
        getBinding().tvAction.setOnClickListener(new AlvaLiaClickListener(this, 6));
        getBinding().btnClear.setOnClickListener(new AlvaLiaClickListener(this, 7));
        getBinding().tvMultiple.setOnClickListener(new AlvaLiaClickListener(this, 8));
        getBinding().btnGenerate.setOnClickListener(new AlvaLiaClickListener(this, 9));
        getBinding().btnMore.setOnClickListener(new AlvaLiaClickListener(this, 10));
    }

    /**
     * Colours the header gradient, the title bar, the generate button and the multiple selector.
     * It runs in initView and again on every onResume.
     */
    public final void applyTheme() {
        int startColor = Color.rgb(37, 99, 235);
        int endColor = Color.rgb(29, 78, 216);
        int titleColor = Color.rgb(23, 52, 92);
        // Falls back to white when the dark title has less contrast on the gradient.
        if (!(Math.min(ColorUtils.calculateContrast(titleColor, startColor), ColorUtils.calculateContrast(titleColor, endColor))
                > Math.min(ColorUtils.calculateContrast(-1, startColor), ColorUtils.calculateContrast(-1, endColor)))) {
            // A tie in worst-case contrast also gives white, because the dark colour is kept only
            // when it is strictly better.
            titleColor = -1;
        }
        // The toolbar is made transparent right after this so the gradient behind it shows
        // through.
        getBinding().headerBackground.setBackground(
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
        getBinding().toolbar.setBackgroundColor(0);
        getBinding().tvTitle.setTextColor(titleColor);
        getBinding().tvAction.setTextColor(titleColor);
        getBinding().ivBack.setColorFilter(titleColor);
        View generateButton = getBinding().btnGenerate;
        // Solid fill with a 1 px stroke of the same colour and 4 dp corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(startColor);
        drawable.setCornerRadius(dp(4));
        drawable.setStroke(1, startColor);
        generateButton.setBackground(drawable);
        getBinding().tvAmount.setTextColor(startColor);
        getBinding().tvMultiple.setBackground(roundedBackground("#FFFFFF"));
        getBinding().tvMultiple.setTextColor(startColor);
        Drawable arrow = getDrawable(R.drawable.ic_expand_more);
        if (arrow != null) {
            // mutate gives this copy its own state, so the tint does not change other users of the
            // same drawable resource.
            Drawable mutate = arrow.mutate();
            if (mutate != null) {
                mutate.setTint(startColor);
                // setCompoundDrawables uses the drawable's bounds as they are, so a 10 dp square
                // must be set first or the arrow would not be sized.
                mutate.setBounds(0, 0, dp(10), dp(10));
                getBinding().tvMultiple.setCompoundDrawables(null, null, mutate, null);
            }
        }
    }

    /**
     * Draws a 750 px wide image with a store header, the plan title and issue line, a table with
     * one row per match, and a footer with totals and two fixed notes. All heights are measured
     * before the bitmap is created, and the Glide avatar fetch blocks the calling thread for up to
     * 5 seconds.
     */
    public final Bitmap createShareBitmap(StoreBrandContext store, TraditionalIssue issue, LinkedHashMap<String, Set<String>> choices,
            String type, String mode, int multiple, TraditionalSummary summary) {
        // Flag 1 is ANTI_ALIAS_FLAG. The same paint is reused for measuring, fills and text, so
        // each draw sets its own colour and size first.
        Paint paint = new Paint(1);
        float vsWidth = 24;
        float half = 2;
        // The 420 px team column minus the 24 px "VS" gap is split in two, so each team gets (420
        // − 24) / 2 = 198 px.
        float teamWidth = (420.0F - vsWidth) / half;
        String avatarUrl = store.avatarUrl;
        String storeName = store.name;
        // Store name lines are wrapped to 500 px at 23 px. Each line adds 28 px to the header,
        // which is at least 78 px high: one line gives max(78, 46) = 78 and three lines give 102.
        ArrayList<String> nameLines = wrapText(paint, storeName, 500.0F, 23.0F);
        float headerHeight = Math.max(78.0F, nameLines.size() * 28.0F + 18);
        List<TraditionalMatch> matches = issue.matches;
        ArrayList<List<String>> choiceLines = new ArrayList<>(matches.size());
        for (TraditionalMatch match : matches) {
            // Builds one block of text per position. sfc rows show the picks without a label,
            // other types put the position label in front, and picks follow the order of
            // position.values, not the set order.
            List<TraditionalPosition> positions = AlvaLiaParser.buildOptions(type, match);
            ArrayList<String> positionTexts = new ArrayList<>(positions.size());
            for (TraditionalPosition position : positions) {
                String prefix;
                if (type.equals("sfc")) {
                    prefix = "";
                } else {
                    prefix = position.label.concat(" ");
                }
                List<String> options = position.values;
                // Keeps only the offered values that were picked, so a stray value in the set
                // never shows.
                ArrayList<String> picked = new ArrayList<>();
                for (String option : options) {
                    Set<String> set = choices.get(position.key);
                    if (set == null) {
                        set = SetsKt.emptySet();
                    }
                    if (set.contains(option)) {
                        picked.add(option);
                    }
                }
                // Joined with " / " with no limit, so the "..." truncation marker is never used.
                String joined = CollectionsKt.joinToString(picked, " / ", "", "", -1, "...", null);
                // A position with no picks shows "*" rather than an empty cell.
                if (StringsKt.isBlank(joined)) {
                    joined = "*";
                }
                positionTexts.add(prefix + joined);
            }
            ArrayList<String> lines = new ArrayList<>();
            for (String text : positionTexts) {
                // Wrapped to 144 px, the 156 px result column minus 12 px, at 16 px text.
                lines.addAll(wrapText(paint, text, 156.0F - 12, 16.0F));
            }
            choiceLines.add(lines);
        }
        ArrayList<List<String>> homeLines = new ArrayList<>(matches.size());
        for (TraditionalMatch match : matches) {
            homeLines.add(wrapText(paint, match.homeTeam, teamWidth - 10, 18.0F));
        }
        ArrayList<List<String>> awayLines = new ArrayList<>(matches.size());
        for (TraditionalMatch match : matches) {
            awayLines.add(wrapText(paint, match.awayTeam, teamWidth - 10, 18.0F));
        }
        ArrayList<Float> rowHeights = new ArrayList<>(matches.size());
        for (int index = 0; index < matches.size(); index++) {
            // Each row is as tall as the largest of 40 px, team lines × 23 + 10, and choice lines
            // × 21 + 10. For example one team line and two choice lines give max(40, 33, 52) = 52.
            float teamHeight = Math.max(homeLines.get(index).size(), awayLines.get(index).size()) * 23.0F;
            float padding = 10;
            rowHeights.add(Math.max(40.0F, Math.max(teamHeight + padding, choiceLines.get(index).size() * 21.0F + padding)));
        }
        // The table starts 58 px below the header, leaving room for the title and issue lines, and
        // its 28 px header band comes before the first row.
        float tableTop = headerHeight + 58;
        float tableHeaderHeight = 28;
        float rowTop = tableTop + tableHeaderHeight;
        float rowsHeight = 0.0F;
        for (Float rowHeight : rowHeights) {
            rowsHeight += rowHeight;
        }
        // The footer starts 12 px below the last row. Its 50 px band and the two notes at +76 and
        // +98 fit inside the 108 px added to the bitmap height.
        float footerTop = rowTop + rowsHeight + 12;
        Bitmap bitmap = Bitmap.createBitmap(750, (int) (footerTop + 108), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-1);
        Bitmap avatar;
        // A blank URL skips the fetch. Any failure, including the 5 s timeout, leaves avatar null
        // so the initial is drawn instead.
        try {
            if (StringsKt.isBlank(avatarUrl)) {
                avatar = null;
            } else {
                avatar = Glide.with(getApplicationContext()).asBitmap().load(avatarUrl).submit(80, 80)
                        .get(5L, TimeUnit.SECONDS);
            }
        } catch (Throwable e) {
            avatar = null;
        }
        // The filled circle is drawn in both cases: it is the backdrop for the initial and sits
        // under the clipped avatar.
        paint.setColor(Color.rgb(40, 94, 175));
        float centerY = headerHeight / half;
        canvas.drawCircle(47.0F, centerY, 22.0F, paint);
        if (avatar != null) {
            // save/restore limits the circular clip to the avatar, so the text drawn afterwards is
            // not clipped.
            canvas.save();
            Path path = new Path();
            path.addCircle(47.0F, centerY, 22.0F, Path.Direction.CW);
            canvas.clipPath(path);
            float radius = 22;
            canvas.drawBitmap(avatar, null, new RectF(25.0F, centerY - radius, 69.0F, centerY + radius), paint);
            canvas.restore();
        } else {
            // Without an avatar the first character of the store name is drawn in the circle.
            String shortName = store.avatarText;
            drawTextStyled(paint, canvas, StringsKt.take(StringsKt.isBlank(shortName) ? storeName : shortName, 1), 38.0F,
                    centerY + 8, 22.0F, -1, 384);
        }
        // Store name lines have baselines at 27, 55, 83 and so on, 28 px apart, matching the
        // header height rule above.
        int lineIndex = 0;
        for (String line : nameLines) {
            drawTextStyled(paint, canvas, line, 84.0F, lineIndex * 28 + 27.0F, 23.0F, 0, 320);
            lineIndex++;
        }
        float margin = 8;
        int subtitleColor = Color.rgb(122, 137, 159);
        // The domain line sits 8 px above the bottom of the header.
        drawTextStyled(paint, canvas, store.domain, 84.0F, headerHeight - margin, 13.0F, subtitleColor, 384);
        String title;
        // The title depends on type and, for sfc, on mode. An unknown type gets a combined
        // fallback label.
        if (Intrinsics.areEqual(type, "sfc")) {
            title = Intrinsics.areEqual(mode, "r9") ? "\u4efb\u90099\u573a" : "\u80dc\u8d1f\u5f69";
        } else {
            title = type.equals("bqc") ? "6\u573a\u534a\u5168\u573a"
                    : type.equals("jqc") ? "4\u573a\u8fdb\u7403" : "\u80dc\u8d1f\u5f69/\u4efb\u90099\u573a";
        }
        drawTextStyled(paint, canvas, title.concat("\u81ea\u9009\u65b9\u6848"), 24.0F, headerHeight + tableHeaderHeight,
                25.0F, 0, 320);
        drawTextStyled(paint, canvas, "\u7b2c" + issue.issue + "\u671f \u00b7 " + multiple + "\u500d", 24.0F,
                headerHeight + 49, 15.0F, Color.rgb(122, 137, 159), 384);
        paint.setColor(Color.rgb(243, 247, 253));
        // Header band across the table's full width, x 24 to 726.
        canvas.drawRect(24.0F, tableTop, 726.0F, rowTop, paint);
        // Column lefts 24, 56, 150 and 570 plus widths 32, 94, 420 and 156 tile the table exactly:
        // 24 + 32 = 56, 56 + 94 = 150, 150 + 420 = 570, 570 + 156 = 726.
        List<Float> columnLefts = Arrays.asList(24.0F, 56.0F, 150.0F, 570.0F);
        Iterator<String> headers = Arrays.asList("\u573a\u6b21", "\u8054\u8d5b / \u65f6\u95f4",
                "\u4e3b\u961f VS \u5ba2\u961f", "\u6240\u9009\u7ed3\u679c").iterator();
        int column = 0;
        while (headers.hasNext()) {
            String header = headers.next();
            // The header text is centred inside each column's own width and the 28 px band.
            drawTextLinesStyled(paint, canvas, Collections.singletonList(header), columnLefts.get(column), tableTop,
                    Arrays.asList(32.0F, 94.0F, 420.0F, 156.0F).get(column), 28.0F, 12.0F,
                    Color.rgb(122, 137, 159), 1536);
            column++;
        }
        int row = 0;
        for (TraditionalMatch match : matches) {
            float rowHeight = rowHeights.get(row);
            // Rows alternate: even indices are white and odd ones a light tint.
            paint.setColor(row % 2 == 0 ? -1 : Color.rgb(248, 250, 252));
            float rowBottom = rowTop + rowHeight;
            canvas.drawRect(24.0F, rowTop, 726.0F, rowBottom, paint);
            WatermarkHelper watermarkHelper = WatermarkHelper.INSTANCE;
            RectF rowRect = new RectF(24.0F, rowTop, 726.0F, rowBottom);
            // A null store name is treated as empty here, and a blank name skips the watermark.
            String watermark = StringsKt.trim(storeName == null ? "" : storeName).toString();
            if (!StringsKt.isBlank(watermark)) {
                // The watermark is tiled inside this row's rect, over the row fill and under the
                // row's text.
                WatermarkHelper.drawTiled(canvas, rowRect, watermarkHelper.getWatermark(watermark, 1.0F), new Paint(3));
            }
            // The match position is zero-padded to two digits, so 3 becomes "03".
            drawTextLinesStyled(paint, canvas, Collections.singletonList(String.format("%02d", match.position)),
                    columnLefts.get(0), rowTop, 32.0F, rowHeight, 14.0F, Color.rgb(122, 137, 159), 512);
            // Both the league and time lines are wrapped to 94 − 8 = 86 px. League names fill the
            // top half of the row and the time fills the bottom half.
            float leagueWidth = 94.0F - margin;
            ArrayList<String> leagueLines = wrapText(paint, match.leagueName, leagueWidth, 11.0F);
            float leagueLeft = columnLefts.get(1);
            float halfRow = rowHeight / half;
            drawTextLinesStyled(paint, canvas, leagueLines, leagueLeft, rowTop, 94.0F, halfRow, 11.0F, 0, 768);
            // Takes a leading four-digit year and dash and a trailing ":ss" off the time, so
            // "YYYY-MM-DD hh:mm:ss" becomes "MM-DD hh:mm". A string without these parts is left as
            // it is.
            Pattern yearPattern = Pattern.compile("^\\d{4}-");
            String withoutYear = yearPattern.matcher(match.matchTime).replaceAll("");
            Pattern secondsPattern = Pattern.compile(":\\d{2}$");
            String shortTime = secondsPattern.matcher(withoutYear).replaceAll("");
            drawTextLinesStyled(paint, canvas, wrapText(paint, shortTime, leagueWidth, 9.0F), columnLefts.get(1),
                    rowTop + halfRow, 94.0F, halfRow, 9.0F, Color.rgb(122, 137, 159), 512);
            // The home team fills the first 198 px, "VS" the next 24 px and the away team the last
            // 198 px of the 420 px column.
            drawTextLinesStyled(paint, canvas, homeLines.get(row), columnLefts.get(2), rowTop, teamWidth, rowHeight,
                    18.0F, 0, 256);
            drawTextLinesStyled(paint, canvas, Collections.singletonList("VS"), columnLefts.get(2) + teamWidth, rowTop,
                    24.0F, rowHeight, 10.0F, Color.rgb(122, 137, 159), 512);
            drawTextLinesStyled(paint, canvas, awayLines.get(row), columnLefts.get(2) + teamWidth + vsWidth, rowTop,
                    teamWidth, rowHeight, 18.0F, 0, 256);
            // Picks are drawn bold, blue and outlined by calling drawTextLines directly instead of
            // through a style mask.
            drawTextLines(paint, canvas, choiceLines.get(row), columnLefts.get(3), rowTop, 156.0F, rowHeight, 16.0F,
                    Color.rgb(40, 94, 175), true, true);
            paint.setColor(Color.rgb(223, 231, 241));
            rowTop = rowBottom;
            // rowTop now equals rowBottom, so this fills the row's bottom 1 px line with the
            // divider colour set above.
            canvas.drawRect(24.0F, rowBottom - 1, 726.0F, rowTop, paint);
            row++;
        }
        paint.setColor(Color.rgb(243, 247, 253));
        // Footer band of 50 px; the count text and the total sit on baselines 30 and 32 px inside
        // it.
        canvas.drawRect(24.0F, footerTop, 726.0F, footerTop + 50, paint);
        drawTextStyled(paint, canvas,
                summary.count + "\u6ce8 \u00b7 " + multiple + "\u500d \u00b7 \u6bcf\u6ce82\u5143", 36.0F,
                footerTop + 30, 17.0F, 0, 448);
        // The total is measured at the same 23 px bold that drawTextStyled(…, 256) uses, so its
        // right edge lands at x = 714.
        String total = "\u5408\u8ba1 \u00a5" + summary.amount;
        paint.setTextSize(23.0F);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        drawTextStyled(paint, canvas, total, 714.0F - paint.measureText(total), footerTop + 32, 23.0F,
                Color.rgb(40, 94, 175), 256);
        drawTextStyled(paint, canvas,
                "\u6570\u636e\u6765\u6e90\u4e8e\u7f51\u7edc\uff0c\u4ec5\u4f9b\u53c2\u8003\uff1b\u6a21\u62df\u9009\u53f7\u65b9\u6848\uff0c\u975e\u8d2d\u4e70\u51ed\u8bc1\u3002",
                24.0F, footerTop + 76, 14.0F, Color.rgb(122, 137, 159), 384);
        drawTextStyled(paint, canvas,
                "\u6d6e\u52a8\u5956\u91d1\uff0c\u4ee5\u5b98\u65b9\u516c\u5e03\u53ca\u5b9e\u9645\u7968\u9762\u4e3a\u51c6\u3002",
                24.0F, footerTop + 98, 14.0F, Color.rgb(122, 137, 159), 384);
        // The caller owns the returned bitmap; nothing here recycles it or keeps a reference.
        return bitmap;
    }

    // The selected issue if present, else the open issue running now, the next open one, the last open one,
    // and finally any issue of the tab.
    public final TraditionalIssue findCurrentIssue() {
        // The first pass looks only for an exact match on selectedIssue.
        TraditionalTab tab = currentTab();
        if (tab != null) {
            List<TraditionalIssue> issues = tab.issues;
            if (issues != null) {
                for (TraditionalIssue issue : issues) {
                    if (Intrinsics.areEqual(issue.issue, selectedIssue)) {
                        return issue;
                    }
                }
            }
        }
        // With no tab, or no issues in it, the fallbacks below run on an empty list and the method
        // returns null.
        TraditionalTab currentTab = currentTab();
        List<TraditionalIssue> issues;
        if (currentTab != null) {
            issues = currentTab.issues;
        } else {
            issues = null;
        }
        if (issues == null) {
            issues = CollectionsKt.emptyList();
        }
        long now = System.currentTimeMillis();
        ArrayList<TraditionalIssue> openIssues = new ArrayList<>();
        for (TraditionalIssue issue : issues) {
            // Only issues whose complete flag is set take part in the time-based choice;
            // incomplete ones can still be returned by the final fallback.
            if (issue.complete) {
                openIssues.add(issue);
            }
        }
        // The order comes from SortComparator(0), and the "first" and "last" picks below depend on
        // it.
        List<TraditionalIssue> sorted = CollectionsKt.sortedWith(openIssues, new SortComparator(0));
        for (TraditionalIssue issue : sorted) {
            // An issue counts as running when startAt ≤ now < endAt, in epoch milliseconds.
            if (issue.startAt <= now && issue.endAt > now) {
                return issue;
            }
        }
        for (TraditionalIssue issue : sorted) {
            if (issue.endAt > now) {
                return issue;
            }
        }
        // If no complete issue exists, the first issue of the tab in list order is returned, which
        // may be incomplete.
        TraditionalIssue last = CollectionsKt.lastOrNull(sorted);
        if (last == null) {
            return CollectionsKt.firstOrNull(issues);
        }
        return last;
    }

    /**
     * Rounds half up: at density 2.75, dp(5) = 13.75 + 0.5 = 14.25, which truncates to 14.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * The first call builds the binding through the lazy; later calls get the same instance.
     */
    public final FootballBinding getBinding() {
        return (FootballBinding) bindingLazy.getValue();
    }

    /**
     * Makes an unparented TextView in the app's dark text colour at the given size in sp.
     */
    public final TextView createText(String text, float size, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(30, 41, 59));
        // Font padding is off so the text's height matches its line height in the fixed 25–39 dp
        // rows.
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    /**
     * Starts a snapshot request unless one is marked as running or the activity is finishing or
     * destroyed.
     */
    public final void loadSnapshot() {
        if (!loading && !isFinishing() && !isDestroyed()) {
            loading = true;
            notice = "";
            // Rendering now when there is no issue switches the notice to the loading text, since
            // loading is already true.
            if (findCurrentIssue() == null) {
                renderContent();
            }
            Request.Builder builder = new Request.Builder();
            // The base URL comes from a system property with a default value. Trailing slashes are
            // trimmed so the joined path does not hold a double slash.
            builder.url(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.sample.example/"), '/') + "/api/sports-lottery/traditional/snapshot");
            builder.get();
            Request request = builder.build();
            Call call = ((OkHttpClient) httpClientLazy.getValue()).newCall(request);
            // The request runs on OkHttp's dispatcher; TypedDelegate(7, this) gets the response or
            // the failure.
            call.enqueue(new TypedDelegate(7, this));
            // Stored after enqueue so onDestroy can cancel it.
            snapshotCall = call;
        }
    }

    /**
     * Styles one option view from the choices map and its enabled flag. Disabled shows grey text
     * on a light fill, picked shows white text on blue, and anything else shows dark text on
     * white.
     */
    public final void applySelectionStyle(TextView textView, String positionKey, String option) {
        Set<String> set = choices.get(positionKey);
        // A key missing from choices counts as nothing picked.
        boolean zContains = (set == null ? SetsKt.<String>emptySet() : set).contains(option);
        textView.setSelected(zContains);
        boolean enabled = textView.isEnabled();
        String background = "#FFFFFF";
        textView.setTextColor(Color.parseColor(!enabled ? "#94A3B8" : zContains ? "#FFFFFF" : "#334155"));
        if (!textView.isEnabled()) {
            background = "#F1F5F9";
        } else if (zContains) {
            background = "#2563EB";
        }
        textView.setBackground(roundedBackground(background));
    }

    /**
     * Rebuilds every generated view (tabs, issue bar, match cards, notes) from the current state
     * and then refreshes the bottom bar. It does nothing once the activity is finishing or
     * destroyed.
     */
    public final void renderContent() {
        if (!isFinishing() && !isDestroyed()) {
            // The scroll offset is read before the children are removed, because the rebuild
            // resets the content height; it is passed to a runnable posted at the end.
            int scrollY = getBinding().scrollView.getScrollY();
            getBinding().llTabs.removeAllViews();
            // Four tabs given as (type, mode, label). sfc appears twice, once with mode "sfc" and
            // once with "r9".
            Iterator<Triple<String, String, String>> it = Arrays.asList(
                    new Triple<>("sfc", "sfc", "\u80dc\u8d1f\u5f69"),
                    new Triple<>("sfc", "r9", "\u4efb\u90099\u573a"),
                    new Triple<>("bqc", "sfc", "6\u573a\u534a\u5168\u573a"),
                    new Triple<>("jqc", "sfc", "4\u573a\u8fdb\u7403")).iterator();
            while (it.hasNext()) {
                Triple<String, String, String> tab = it.next();
                String type = tab.getFirst();
                String mode = tab.getSecond();
                String label = tab.getThird();
                // For types other than sfc the mode is ignored, so the bqc and jqc tabs stay
                // selected whatever currentMode holds.
                boolean zAreEqual = Intrinsics.areEqual(currentType, type)
                        && (!Intrinsics.areEqual(type, "sfc") || Intrinsics.areEqual(currentMode, mode));
                FrameLayout frameLayout3 = new FrameLayout(this);
                TextView textViewCreateText = createText(label, 12.0f, zAreEqual);
                // Gravity 17 is CENTER. Below, 81 is BOTTOM|CENTER_HORIZONTAL for the 42 × 3 dp
                // underline, and 16 is CENTER_VERTICAL.
                textViewCreateText.setGravity(17);
                textViewCreateText.setSingleLine();
                textViewCreateText.setTextColor(Color.parseColor(zAreEqual ? "#285EAF" : "#7A899F"));
                textViewCreateText.setSelected(zAreEqual);
                textViewCreateText.setContentDescription(label.concat(zAreEqual ? " \u5df2\u9009\u62e9" : ""));
                textViewCreateText.setOnClickListener(new ClickDispatcher(this, type, mode, 4));
                frameLayout3.addView(textViewCreateText, new FrameLayout.LayoutParams(-1, -1));
                if (zAreEqual) {
                    View view = new View(this);
                    view.setBackgroundColor(Color.rgb(40, 94, 175));
                    frameLayout3.addView(view, new FrameLayout.LayoutParams(dp(42), dp(3), 81));
                }
                // Width 0 with weight 1 gives each of the four tabs an equal share of the row.
                getBinding().llTabs.addView(frameLayout3, new LinearLayout.LayoutParams(0, -1, 1.0f));
            }
            // The issue chosen here drives the issue bar, the notice and the match cards for the
            // rest of this render.
            TraditionalIssue nextMatchIssue = findCurrentIssue();
            getBinding().llIssueBar.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(1);
            linearLayout.setGravity(16);
            // The issue header is clickable and gets listener 0; the refresh icon below gets
            // listener 1.
            linearLayout.setOnClickListener(new AlvaLiaClickListener(this, 0));
            String nextMatchTime;
            // Falls back to the placeholder label when there is no issue or when appendAll returns
            // null.
            if (nextMatchIssue == null
                    || (nextMatchTime = TextAppender.appendAll(new StringBuilder("\u7b2c "), nextMatchIssue.issue, " \u671f")) == null) {
                nextMatchTime = "\u6682\u65e0\u671f\u6b21";
            }
            TextView textViewCreateText2 = createText(nextMatchTime, 13.0f, true);
            textViewCreateText2.setPadding(0, 0, 0, dp(5));
            Drawable drawable = getDrawable(R.drawable.ic_expand_more);
            if (drawable != null) {
                Drawable mutate = drawable.mutate();
                if (mutate != null) {
                    mutate.setTint(Color.rgb(122, 137, 159));
                    mutate.setBounds(0, 0, dp(10), dp(10));
                    textViewCreateText2.setCompoundDrawables(null, null, mutate, null);
                    textViewCreateText2.setCompoundDrawablePadding(dp(5));
                }
            }
            linearLayout.addView(textViewCreateText2);
            String deadline;
            if (nextMatchIssue != null) {
                // The deadline is shortened with the same year and seconds stripping as the match
                // times; with no issue it stays empty.
                Pattern compile = Pattern.compile("^\\d{4}-");
                String strReplaceAll = compile.matcher(nextMatchIssue.endTime).replaceAll("");
                Pattern compile2 = Pattern.compile(":\\d{2}$");
                String strReplaceAll2 = compile2.matcher(strReplaceAll).replaceAll("");
                deadline = "\u622a\u6b62 ".concat(strReplaceAll2);
            } else {
                deadline = "";
            }
            TextView textViewCreateText3 = createText(deadline, 10.0f, false);
            textViewCreateText3.setTextColor(Color.rgb(122, 137, 159));
            linearLayout.addView(textViewCreateText3);
            getBinding().llIssueBar.addView(linearLayout, new LinearLayout.LayoutParams(0, -1, 1.0f));
            ViewGroup viewGroup = getBinding().llIssueBar;
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_refresh);
            imageView.setColorFilter(Color.rgb(122, 137, 159));
            imageView.setPadding(dp(8), dp(8), dp(8), dp(8));
            imageView.setContentDescription("\u5237\u65b0\u8d5b\u7a0b");
            imageView.setBackground(roundedBackground("#F3F7FD"));
            // Disabled while a request is marked as running, so the icon can't start a second
            // load.
            imageView.setEnabled(!loading);
            imageView.setOnClickListener(new AlvaLiaClickListener(this, 1));
            viewGroup.addView(imageView, new LinearLayout.LayoutParams(dp(34), dp(34)));
            ViewGroup viewGroup2 = getBinding().llMatches;
            viewGroup2.removeAllViews();
            // Cleared because the option views made in the last render are removed from the layout
            // just above.
            optionViews.clear();
            String noticeText;
            // Picks one notice in this priority: the notice field, then no issue (loading or empty
            // text), then an incomplete issue, then a missing, stale or old tab. A fresh, complete
            // issue shows no notice.
            if (!StringsKt.isBlank(notice)) {
                noticeText = notice;
            } else if (nextMatchIssue == null) {
                if (loading) {
                    noticeText = "\u8d5b\u7a0b\u52a0\u8f7d\u4e2d\u2026";
                } else {
                    noticeText = "\u6682\u65e0\u53ef\u5c55\u793a\u7684\u5bf9\u9635";
                }
            } else if (!nextMatchIssue.complete) {
                noticeText = "\u672c\u671f\u8d5b\u7a0b\u5f85\u8865\u9f50\uff0c\u6682\u4e0d\u80fd\u751f\u6210\u65b9\u6848";
            } else {
                TraditionalTab traditionalTab = currentTab();
                // Data older than 30 minutes or marked stale gets a delay hint.
                if (traditionalTab != null && !traditionalTab.stale
                        && System.currentTimeMillis() - traditionalTab.receivedAt <= 1800000L) {
                    noticeText = "";
                } else {
                    noticeText = "\u8d5b\u7a0b\u66f4\u65b0\u7a0d\u6709\u5ef6\u8fdf\uff0c\u8bf7\u6838\u5bf9\u671f\u6b21";
                }
            }
            // An empty notice adds no view at all, so no blank padded strip appears.
            if (noticeText.length() > 0) {
                TextView textViewCreateText4 = createText(noticeText, 12.0f, false);
                textViewCreateText4.setPadding(dp(12), dp(10), dp(12), dp(10));
                textViewCreateText4.setTextColor(Color.rgb(40, 94, 175));
                textViewCreateText4.setBackgroundColor(Color.rgb(243, 247, 253));
                viewGroup2.addView(textViewCreateText4);
            }
            if (nextMatchIssue != null) {
                // One card per match, in the issue's list order.
                for (TraditionalMatch detailedMatch : (List<TraditionalMatch>) nextMatchIssue.matches) {
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    linearLayout2.setOrientation(1);
                    linearLayout2.setTag("traditional-match-" + detailedMatch.position);
                    linearLayout2.setBackgroundColor(-1);
                    linearLayout2.setPadding(dp(12), dp(10), dp(12), dp(11));
                    // Screens narrower than 360 dp get smaller league, time and team text.
                    boolean compact = getResources().getDisplayMetrics().widthPixels
                            / getResources().getDisplayMetrics().density < 360.0F;
                    LinearLayout linearLayout3 = new LinearLayout(this);
                    linearLayout3.setGravity(16);
                    int sortNo = detailedMatch.position;
                    linearLayout3.setTag("traditional-meta-" + sortNo);
                    // "%02d" pads the position, so 7 becomes "07".
                    TextView textViewCreateText5 = createText(String.format("%02d", sortNo), 10.0f, true);
                    textViewCreateText5.setGravity(16);
                    textViewCreateText5.setSingleLine();
                    textViewCreateText5.setTextColor(Color.rgb(40, 94, 175));
                    linearLayout3.addView(textViewCreateText5, new LinearLayout.LayoutParams(dp(16), dp(25)));
                    float leagueSize = compact ? 8.0F : 9.0F;
                    String matchInfo = detailedMatch.leagueName;
                    TextView textViewCreateText6 = createText(matchInfo, leagueSize, false);
                    textViewCreateText6.setSingleLine();
                    textViewCreateText6.setEllipsize(TextUtils.TruncateAt.END);
                    // The league name picks a stable color from the palette.
                    int iHashCode = 0;
                    // Same formula as String.hashCode, with int overflow. For "AB" it gives 65 ×
                    // 31 + 66 = 2081.
                    for (int i7 = 0; i7 < matchInfo.length(); i7++) {
                        iHashCode = iHashCode * 31 + matchInfo.charAt(i7);
                    }
                    List<String> palette = Arrays.asList("#346BB1", "#9B5261", "#9B753B", "#418776", "#7461A5", "#526C87");
                    // Masking to an unsigned long keeps the index in 0..5 even when the hash is
                    // negative. With 2081, 2081 % 6 = 5 picks "#526C87".
                    textViewCreateText6.setTextColor(Color.parseColor(palette.get((int) ((iHashCode & 0xffffffffL) % 6))));
                    textViewCreateText6.setGravity(16);
                    // The league column is a fixed 27 dp wide; longer names are cut with an
                    // ellipsis.
                    ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(dp(27), dp(25));
                    layoutParams2.setMarginStart(dp(3));
                    linearLayout3.addView(textViewCreateText6, layoutParams2);
                    Pattern compile3 = Pattern.compile("^\\d{4}-");
                    String strReplaceAll3 = compile3.matcher(detailedMatch.matchTime).replaceAll("");
                    Pattern compile4 = Pattern.compile(":\\d{2}$");
                    String strReplaceAll4 = compile4.matcher(strReplaceAll3).replaceAll("");
                    TextView textViewCreateText7 = createText(strReplaceAll4, compact ? 8.0F : 9.0F, false);
                    textViewCreateText7.setSingleLine();
                    textViewCreateText7.setTextColor(Color.rgb(122, 137, 159));
                    textViewCreateText7.setGravity(16);
                    textViewCreateText7.setTag("traditional-time-" + sortNo);
                    ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, dp(25));
                    layoutParams3.setMarginStart(dp(3));
                    layoutParams3.setMarginEnd(dp(4));
                    linearLayout3.addView(textViewCreateText7, layoutParams3);
                    LinearLayout linearLayout4 = new LinearLayout(this);
                    linearLayout4.setGravity(16);
                    float homeSize = compact ? 10.5F : 12.0F;
                    String homeTeam = detailedMatch.homeTeam;
                    TextView textViewCreateText8 = createText(homeTeam, homeSize, true);
                    textViewCreateText8.setSingleLine();
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    textViewCreateText8.setEllipsize(truncateAt);
                    textViewCreateText8.setGravity(17);
                    textViewCreateText8.setTag("traditional-home-" + sortNo);
                    textViewCreateText8.setContentDescription(homeTeam);
                    linearLayout4.addView(textViewCreateText8, new LinearLayout.LayoutParams(0, dp(25), 1.0f));
                    TextView textViewCreateText9 = createText("VS", 9.0f, false);
                    textViewCreateText9.setGravity(17);
                    textViewCreateText9.setTextColor(Color.rgb(122, 137, 159));
                    linearLayout4.addView(textViewCreateText9, new LinearLayout.LayoutParams(dp(14), dp(25)));
                    float awaySize = compact ? 10.5F : 12.0F;
                    String awayTeam = detailedMatch.awayTeam;
                    TextView textViewCreateText10 = createText(awayTeam, awaySize, true);
                    textViewCreateText10.setSingleLine();
                    textViewCreateText10.setEllipsize(truncateAt);
                    textViewCreateText10.setGravity(17);
                    textViewCreateText10.setTag("traditional-away-" + sortNo);
                    textViewCreateText10.setContentDescription(awayTeam);
                    linearLayout4.addView(textViewCreateText10, new LinearLayout.LayoutParams(0, dp(25), 1.0f));
                    linearLayout3.addView(linearLayout4, new LinearLayout.LayoutParams(0, dp(25), 1.0f));
                    linearLayout2.addView(linearLayout3);
                    // Options come from AlvaLiaParser.buildOptions for the current type, one row
                    // per position.
                    List<TraditionalPosition> listBuildOptions = AlvaLiaParser.buildOptions(currentType, detailedMatch);
                    for (TraditionalPosition traditionalPosition : listBuildOptions) {
                        LinearLayout linearLayout5 = new LinearLayout(this);
                        linearLayout5.setGravity(16);
                        // Only types other than sfc get a 30 dp label column, with a fixed
                        // substring removed from the label.
                        if (!Intrinsics.areEqual(currentType, "sfc")) {
                            TextView textViewCreateText11 = createText(
                                    StringsKt.replace(traditionalPosition.label, "\u8fdb\u7403", "", false), 10.0f, false);
                            textViewCreateText11.setGravity(17);
                            textViewCreateText11.setTextColor(Color.rgb(122, 137, 159));
                            linearLayout5.addView(textViewCreateText11, new LinearLayout.LayoutParams(dp(30), dp(39)));
                        }
                        int i8 = 0;
                        for (String str5 : (List<String>) traditionalPosition.values) {
                            // jqc values get a suffix after the number. Other types map "3" and
                            // "1" to their own labels, and any other value gets the third label.
                            TextView textViewCreateText12 = createText(Intrinsics.areEqual(currentType, "jqc")
                                    ? ViewHelper.join2(str5, " \u7403")
                                    : ViewHelper.join3(str5, " ", Intrinsics.areEqual(str5, "3") ? "\u4e3b\u80dc"
                                            : Intrinsics.areEqual(str5, "1") ? "\u5e73" : "\u5ba2\u80dc"),
                                    12.0f, true);
                            textViewCreateText12.setGravity(17);
                            // The issue is looked up again for each option; options are enabled
                            // only when it is complete, so picks can't be made on an incomplete
                            // issue.
                            TraditionalIssue currentIssue = findCurrentIssue();
                            // The enabled flag is set before applySelectionStyle, which reads it
                            // to choose the disabled colours.
                            textViewCreateText12.setEnabled(currentIssue != null && currentIssue.complete);
                            textViewCreateText12.setContentDescription(sortNo + " " + traditionalPosition.label + " " + str5);
                            String str6 = traditionalPosition.key;
                            applySelectionStyle(textViewCreateText12, str6, str5);
                            // Recorded so the option views from this render can be found by their
                            // position key and value.
                            optionViews.put(textViewCreateText12, new Pair<>(str6, str5));
                            textViewCreateText12.setOnClickListener(new ClickDispatcher(this, traditionalPosition, str5, 2));
                            ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, dp(39), 1.0f);
                            // The first option in an sfc row has no start margin because no label
                            // column comes before it; every other option gets 4 dp.
                            if (i8 > 0 || !Intrinsics.areEqual(currentType, "sfc")) {
                                layoutParams4.setMarginStart(dp(4));
                            }
                            linearLayout5.addView(textViewCreateText12, layoutParams4);
                            i8++;
                        }
                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams5.topMargin = dp(6);
                        linearLayout2.addView(linearLayout5, layoutParams5);
                    }
                    // A result line is added only when the result text isn't blank.
                    String result = detailedMatch.result;
                    if (!StringsKt.isBlank(result)) {
                        TextView textViewCreateText13 = createText("\u8d5b\u679c ".concat(result), 10.0f, false);
                        textViewCreateText13.setTextColor(Color.rgb(122, 137, 159));
                        textViewCreateText13.setPadding(0, dp(6), 0, 0);
                        linearLayout2.addView(textViewCreateText13);
                    }
                    // Each card is wrapped with a 1 dp divider below it.
                    LinearLayout linearLayout6 = new LinearLayout(this);
                    linearLayout6.setOrientation(1);
                    linearLayout6.addView(linearLayout2);
                    View view2 = new View(this);
                    view2.setBackgroundColor(Color.rgb(223, 231, 241));
                    linearLayout6.addView(view2, new LinearLayout.LayoutParams(-1, dp(1)));
                    viewGroup2.addView(linearLayout6, new LinearLayout.LayoutParams(-1, -2));
                }
            }
            TextView textViewCreateText14 = createText(
                    "\u6570\u636e\u6765\u6e90\u4e8e\u7f51\u7edc\uff0c\u4ec5\u4f9b\u53c2\u8003\uff1b\u6a21\u62df\u9009\u53f7\u65b9\u6848\uff0c\u975e\u8d2d\u4e70\u51ed\u8bc1\u3002",
                    10.0f, false);
            textViewCreateText14.setPadding(dp(12), dp(12), dp(12), dp(16));
            textViewCreateText14.setTextColor(Color.rgb(122, 137, 159));
            viewGroup2.addView(textViewCreateText14);
            // Refreshes the bottom bar so its totals match the options just built.
            updateBottomBar();
            // DeferredActionRunnable is posted with the saved scrollY, so it runs on the scroll
            // view's queue after this rebuild.
            getBinding().scrollView.post(new DeferredActionRunnable(scrollY, 8, (Object) this));
        }
    }

    // Re-renders at once unless a touch is running or ended less than 150 ms ago.
    public final void scheduleRender() {
        // No render is run or scheduled once the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            // Time left in the quiet period: if the last touch ended 40 ms ago, the delay is 150 −
            // 40 = 110 ms.
            long delay = 150L - (SystemClock.uptimeMillis() - lastTouchTime);
            boolean touching = touchActive;
            if (!touching && delay <= 0L) {
                renderContent();
                return;
            }
            // During a touch TraditionalFootballTask(this, 0) is posted after 50 ms; otherwise it
            // is posted after the time left in the quiet period.
            handler.postDelayed(new TraditionalFootballTask(this, 0), touching ? 50L : delay);
        }
    }

    /**
     * Shows the multiple, the covered match count with the ticket count, and the amount, all from
     * one computeSummary call.
     */
    public final void updateBottomBar() {
        TraditionalSummary traditionalSummary = computeSummary();
        getBinding().tvMultiple.setText(multiple + "\u500d");
        getBinding().tvSelection.setText("\u5df2\u9009 " + traditionalSummary.selected + " \u573a \u00b7 "
                + traditionalSummary.count + " \u6ce8");
        getBinding().tvAmount.setText("\u00a5" + traditionalSummary.amount);
    }

    /**
     * Opens a bottom popup, as wide as the screen and heightRatio of the screen height tall, after
     * dismissing any popup already open.
     */
    public final void showPopup(ViewGroup content, float heightRatio) {
        PopupWindow window = popupWindow;
        if (window != null) {
            window.dismiss();
        }
        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        PopupWindow popup = new PopupWindow(content, -1, (int) (getResources().getDisplayMetrics().heightPixels * heightRatio),
                true);
        // A background drawable is set because PopupWindow needs one before it can dismiss on an
        // outside touch.
        popup.setBackgroundDrawable(new ColorDrawable(-1));
        popup.setOutsideTouchable(true);
        popup.setElevation(dp(8));
        // Stored before the dismiss listener is attached, so PopupDismissListener can compare it
        // with the popup it was given.
        popupWindow = popup;
        popup.setOnDismissListener(new PopupDismissListener(this, popup, 2));
        // Gravity 80 is BOTTOM, with zero offsets on the decor view.
        popup.showAtLocation(getWindow().getDecorView(), 80, 0, 0);
        popup.getContentView().post(new TaskRunnable(popup, 6, this));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only down, up and cancel change the touch state; moves and other actions leave it as it
        // is.
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                touchActive = false;
                lastTouchTime = SystemClock.uptimeMillis();
            }
        } else {
            touchActive = true;
            lastTouchTime = SystemClock.uptimeMillis();
        }
        // The event is always passed on, so this tracking never consumes touches.
        return super.dispatchTouchEvent(event);
    }

    /**
     * A filled rectangle with 5 dp corners and a 1 px light blue stroke, used for the chips and
     * the icon background. An invalid colour string makes Color.parseColor throw.
     */
    public final GradientDrawable roundedBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(dp(5));
        drawable.setStroke(1, Color.rgb(219, 229, 244));
        return drawable;
    }

    /**
     * Returns the first tab whose type equals currentType, or null when there is none. The mode is
     * not used.
     */
    public final TraditionalTab currentTab() {
        for (TraditionalTab tab : tabs) {
            if (tab.type.equals(currentType)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Builds the summary from the current issue and choices: matches with any pick, ticket count,
     * amount at 2 per ticket, and a blocking message.
     */
    public final TraditionalSummary computeSummary() {
        String type = currentType;
        String mode = currentMode;
        currentTab();
        TraditionalIssue issue = findCurrentIssue();
        LinkedHashMap<String, Set<String>> choices = this.choices;
        int multiple = this.multiple;
        System.currentTimeMillis();
        Set<String> empty = SetsKt.emptySet();
        long tickets;
        // With no issue both the ticket count and the covered count are 0.
        if (issue != null) {
            List<TraditionalMatch> matches = issue.matches;
            ArrayList<List<Long>> counts = new ArrayList<>(matches.size());
            for (TraditionalMatch match : matches) {
                List<TraditionalPosition> positions = AlvaLiaParser.buildOptions(type, match);
                ArrayList<Long> positionCounts = new ArrayList<>(positions.size());
                for (TraditionalPosition position : positions) {
                    Set<String> set = choices.get(position.key);
                    if (set == null) {
                        set = empty;
                    }
                    int picked = 0;
                    // Counts only picked values that the position offers; a stray value in the set
                    // is not counted.
                    for (String option : set) {
                        if (position.values.contains(option)) {
                            picked++;
                        }
                    }
                    positionCounts.add(Long.valueOf(picked));
                }
                counts.add(positionCounts);
            }
            // For a type other than r9 the count is the product of the pick counts of every
            // position, so a single position with no picks makes it 0. Example: fourteen sfc
            // matches with one pick each, except two with two picks, give 2 × 2 = 4.
            tickets = 1L;
            if (type.equals("sfc") && mode.equals("r9")) {
                // ways[k]: number of tickets that use k of the matches seen so far; r9 needs exactly 9.
                long[] ways = new long[10];
                ways[0] = 1L;
                for (List<Long> matchCounts : counts) {
                    // Walking k from 9 down to 1 reads ways[k − 1] before this match has updated
                    // it, so each match adds to a ticket at most once.
                    for (int i = 9; i > 0; i--) {
                        long current = ways[i];
                        long previous = ways[i - 1];
                        // Only the first position's count is used for each match in r9. Example:
                        // nine matches with one pick each and a tenth with two give ways[9] = 1 +
                        // 2 × 9 = 19 tickets.
                        ways[i] = CollectionsKt.first(matchCounts) * previous + current;
                    }
                }
                // Fewer than nine matches with picks leave ways[9] at 0.
                tickets = ways[9];
            } else if (!matches.isEmpty() && AlvaLiaParser.SUPPORTED_TYPES.contains(type)) {
                ArrayList<Long> allCounts = new ArrayList<>();
                for (List<Long> matchCounts : counts) {
                    allCounts.addAll(matchCounts);
                }
                for (Long count : allCounts) {
                    // The product is not checked for overflow.
                    tickets *= count;
                }
            } else {
                tickets = 0L;
            }
        } else {
            tickets = 0L;
        }
        int covered;
        // A match is covered once any of its positions has a non-empty set. Only emptiness is
        // checked here, not whether the values are offered.
        if (issue != null) {
            covered = 0;
            for (TraditionalMatch match : (List<TraditionalMatch>) issue.matches) {
                List<TraditionalPosition> positions = AlvaLiaParser.buildOptions(type, match);
                for (TraditionalPosition position : positions) {
                    Set<String> set = choices.get(position.key);
                    if (set == null) {
                        set = empty;
                    }
                    // break stops at the first covered position, so each match adds at most 1.
                    if (!set.isEmpty()) {
                        covered++;
                        break;
                    }
                }
            }
        } else {
            covered = 0;
        }
        // An empty message means the plan can be generated. The checks run in this order: no
        // issue, then an issue that is closed or has a match count other than issueCount(type),
        // then zero tickets (with a prompt per type and mode), then a multiple outside 1..99.
        String message = issue == null ? "\u6682\u65e0\u771f\u5b9e\u671f\u6b21\uff0c\u8bf7\u7a0d\u540e\u5237\u65b0"
                : issue.complete && issue.matches.size() == AlvaLiaParser.issueCount(type)
                ? tickets == 0L
                ? type.equals("bqc")
                ? "\u8bf7\u5b8c\u62106\u573a\u6bd4\u8d5b\u7684\u534a\u573a\u548c\u5168\u573a\u9009\u62e9"
                : type.equals("jqc")
                ? "\u8bf7\u5b8c\u62104\u573a\u6bd4\u8d5b\u53cc\u65b9\u7403\u961f\u7684\u8fdb\u7403\u9009\u62e9"
                : mode.equals("r9") ? "\u8bf7\u81f3\u5c11\u5b8c\u62109\u573a\u80dc\u5e73\u8d1f\u9009\u62e9"
                : "\u8bf7\u5b8c\u6210\u5168\u90e814\u573a\u9009\u62e9"
                : 1 <= multiple && multiple < 100 ? "" : "\u500d\u6570\u9700\u4e3a1\u81f399"
                : "\u672c\u671f\u8d5b\u7a0b\u4e0d\u5b8c\u6574\uff0c\u6682\u4e0d\u80fd\u751f\u6210\u65b9\u6848";
        // amount = 2 × tickets × multiple clamped to 1..99, so 4 tickets at multiple 3 give 24.
        // The clamp keeps the amount finite even when the message reports a bad multiple.
        return new TraditionalSummary(covered, tickets, 2 * tickets * RangesKt.coerceIn(multiple, 1, 99), message);
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open popup first and only leaves the screen when no popup is showing.
        PopupWindow window = popupWindow;
        if (window != null && window.isShowing()) {
            PopupWindow current = popupWindow;
            if (current != null) {
                current.dismiss();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismissed because its height came from the old screen height.
        PopupWindow window = popupWindow;
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Removing every callback and message stops deferred renders and the task in refreshTask
        // from running after destroy.
        handler.removeCallbacksAndMessages(null);
        Call call = snapshotCall;
        if (call != null) {
            // Cancelling makes OkHttp report a failure to the delegate instead of a response.
            call.cancel();
        }
        PopupWindow window = popupWindow;
        if (window != null) {
            window.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Removed so the task does not run while the screen is paused; onResume posts it again.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        Handler handler = this.handler;
        AccessHost task = refreshTask;
        // Removing before posting means repeated resumes leave only one pending copy, due 60 s
        // after the last resume.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 60000L);
    }

    @Override
    public final View getContentRoot() {
        return getBinding().getRoot();
    }

    @Override
    public final View getTitleBar() {
        return getBinding().toolbar;
    }

    /** Runs a save action off the main thread once the storage permission is granted. */
    public final void runAction(app.callbacks.ResultSupplier action) {
        // Each call starts a new thread that calls getResult, and the returned value is discarded.
        requestStoragePermission(() -> new Thread(action::getResult).start());
    }
}
