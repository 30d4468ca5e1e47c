/*
 * Runs one screen that serves one of several store growth tools. A lazily computed page type picks
 * the page, and everything is drawn in code into a root layout made of a header, a toolbar,
 * scrolling content and a footer. Network calls go through callStoreApi, which posts to the
 * store-tool endpoints with the store slug and can drop a duplicate call while the first is in
 * flight. rebuildContent clears the page and redraws it from the context, display and weekly JSON
 * fields and the local selection state. Poster previews missing from a small bitmap cache are
 * handed to StoreTask jobs on a single-thread executor, and saves and exports first pass through
 * authorizeFeature. A session key built from the login values and the store slug lets late results
 * and resumed screens detect that the user, token or store has changed.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.account.ViewUtil;

import app.base.BaseActivity;

import app.callbacks.BinaryFunction;
import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;

import kotlin.jvm.internal.Ref.BooleanRef;
import app.check.Intrinsics;

import app.collections.ArrayUtils;
import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.collections.UnitValue;

import app.common.util.AppHelpers;

import androidx.core.app.ActivityCompat;

import app.lazy.LazyValue;
import app.lang.Pair;

import app.animation.dispatch.TaskDispatcher;

import app.image.LotteryUtils;

import androidx.core.view.ViewCompat;

import app.math.LotteryHelpers;

import app.network.MerchantCache;
import app.network.RequestHelper;

import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;

import app.store.ActionTask;
import app.store.DeferredActionRunnable;
import app.store.StoreGrowthToolsCallback;
import app.store.GrowthActionTask;
import app.store.GrowthToolRemover;
import app.store.JsonSpinnerListener;
import store.Match;
import app.store.MultiCallback;
import app.store.PosterRenderer;
import app.store.ShareOptionHandler;
import app.store.ShopTextWatcher;
import app.store.StoreContentCallback;
import app.store.StoreGrowthAction;
import app.store.StoreGrowthCallback;
import app.store.StoreGrowthToolsAction;
import app.store.StoreGrowthToolsClickListener;
import app.store.StoreBrandContext;
import app.store.StoreSaveHandler;
import app.store.StoreShareHandler;
import app.store.StoreTask;
import app.store.SyncJob;
import app.store.ToolCheckListener;
import app.store.ToolClickListener;
import app.store.ViewHelper;

import app.text.StringReplacer;
import app.text.StringsKt;

import app.merchant.trend.UiActionTask;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.UiFactory;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreGrowthToolsActivity extends BaseActivity {

    /**
     * Maps each page type to its toolbar title. initViews uses a generic title for page types not
     * listed here, and the daily page reuses three of these entries as labels for its shortcut
     * buttons.
     */
    public static final LinkedHashMap TOOL_LABELS = MapUtils.linkedMapOf(new Pair("templates", "\u7cbe\u9009\u6d77\u62a5"),
            new Pair("batch", "\u6279\u91cf\u51fa\u56fe"), new Pair("daily", "\u4eca\u65e5\u7d20\u6750"),
            new Pair("copy", "\u6587\u6848\u52a9\u624b"), new Pair("auto", "\u6bcf\u65e5\u5f00\u5956\u52a8\u6001"),
            new Pair("display", "\u5e97\u5185\u5c55\u793a"), new Pair("weekly", "\u8bbf\u95ee\u5468\u62a5"),
            new Pair("help", "\u4f7f\u7528\u5e2e\u52a9"));

    /**
     * Each lazy field below wraps a GrowthActionTask bound to this activity with its own selector
     * number, so its value is produced on first read. Most are read through the small getters near
     * the end of the class; headerViewLazy and scrollViewLazy are read directly.
     */
    public final LazyValue storeLazy;

    /**
     * The page type picks the branch in rebuildContent and several special cases: help skips
     * loading and report capture, templates exports a single poster, and batch exports
     * selectedPosters.
     */
    public final LazyValue pageTypeLazy;

    public final LazyValue rootLayoutLazy;

    public final LazyValue headerViewLazy;

    public final LazyValue contentLayoutLazy;

    public final LazyValue scrollViewLazy;

    public final LazyValue footerLayoutLazy;

    /**
     * Tool configuration as JSON. Its scenes, posters, guides and faq arrays drive the copy,
     * poster, help and display pages.
     */
    public final LazyValue configLazy;

    /**
     * Context data. getStoreObject reads its store object and syncContext copies it. While it is
     * null, pages that need the store fall back to StoreBrandContext or leave store fields out.
     */
    public JSONObject contextJson;

    /**
     * Saved display settings. The display page shows a loading section with a retry button while
     * this is null.
     */
    public JSONObject displayJson;

    /**
     * Working copy of the display config, made from displayJson on the first render. Switch,
     * spinner and checkbox edits go into this copy and survive later rebuilds, while displayJson
     * keeps the saved values.
     */
    public JSONObject editedDisplayJson;

    /**
     * Report drawn on the weekly page and copied into the syncContext snapshot. A null value shows
     * a loading section instead.
     */
    public JSONObject weeklyJson;

    /**
     * Report used by the export flow in onActivityResult, which does nothing while this is null.
     */
    public JSONObject weeklyReportJson;

    /**
     * Week start sent as week_start. A blank value makes buildReportKey use the Monday of the
     * current week.
     */
    public String weekStart;

    public String helpGuideKey;

    /**
     * Must equal the key of one entry in the config scenes, or findActiveScene throws. It starts
     * as business.
     */
    public String sceneKey;

    /**
     * Poster category filter. Its starting value is also the one category that turns filtering off
     * in the poster grid.
     */
    public String posterCategory;

    /**
     * Single poster chosen on the templates page. It is the only export key on that page.
     */
    public String posterKey;

    /**
     * Text in the copy page editor. An empty value is regenerated from the active scene on the
     * next rebuild.
     */
    public String scriptText;

    public final LinkedHashMap sceneMap;

    /**
     * Insertion-ordered poster keys chosen on the batch page. Export keys are taken in this order,
     * so the first poster picked is the first one listed.
     */
    public final LinkedHashSet selectedPosters;

    public boolean isLoading;

    /**
     * Copied onto the save button each time the poster footer is rebuilt.
     */
    public boolean saveEnabled;

    /**
     * Index into the active scene's variants array. The tone chips set it, and they are numbered 0
     * to 2.
     */
    public int selectedVariant;

    /**
     * Added to the poster footer's bottom padding on every rebuild.
     */
    public int extraBottomPadding;

    /**
     * Session key captured in initViews. onResume compares it with the live value to notice a
     * change of user, token or store.
     */
    public String sessionKey;

    /**
     * Set at the end of initViews, so onResume reloads only once the views exist.
     */
    public boolean hasLoaded;

    /**
     * Maps each poster key to its title view. It is filled while the poster grid is built and
     * cleared on every rebuild, and refreshPosterButtons walks it.
     */
    public final LinkedHashMap posterViews;

    /**
     * Key and image view pairs for every poster preview on the current page, so loadPosterImages
     * can swap in bitmaps. Cleared on every rebuild.
     */
    public final ArrayList posterImages;

    /**
     * Single background thread, so StoreTask jobs run one at a time in the order they were
     * submitted. onDestroy shuts it down.
     */
    public final ExecutorService executor;

    /**
     * Bitmaps keyed by store fingerprint plus poster key. The map is synchronized, and cacheBitmap
     * also locks it so it can add and trim in one step.
     */
    public final Map bitmapCache;

    /**
     * Current export job, if any. Its running and cancelled flags gate new exports and progress
     * updates.
     */
    public SyncJob exportTask;

    public boolean exporting;

    /**
     * Holds the request key of every de-duplicated callStoreApi call, whatever the endpoint. A
     * second identical call is dropped while its key is still in the set.
     */
    public final LinkedHashSet activeExportKeys;

    /**
     * Maps each poster key to its label in the export progress list. updateExportProgress rewrites
     * these labels.
     */
    public final LinkedHashMap posterLabels;

    /**
     * Key handed to the weekly export callback together with the chosen file Uri.
     */
    public String exportKey;

    /**
     * Only one popup is kept at a time. showPopup dismisses the previous one and onDestroy
     * dismisses the last.
     */
    public PopupWindow popupWindow;

    /**
     * Footer label showing selectionSummary. rebuildContent resets it to null so a discarded view
     * is never updated.
     */
    public TextView selectionLabel;

    public TextView saveButton;

    /**
     * These stop and retry buttons and the progress views below are touched only through null
     * checks in updateExportProgress.
     */
    public TextView stopButton;

    public TextView retryButton;

    public ProgressBar exportProgress;

    public TextView exportStatusView;

    /**
     * Only sets up lazy values and defaults. No view exists until initViews runs.
     */
    public StoreGrowthToolsActivity() {
        storeLazy = new LazyValue(new GrowthActionTask(this, 2));
        pageTypeLazy = new LazyValue(new GrowthActionTask(this, 5));
        rootLayoutLazy = new LazyValue(new GrowthActionTask(this, 14));
        headerViewLazy = new LazyValue(new GrowthActionTask(this, 18));
        contentLayoutLazy = new LazyValue(new GrowthActionTask(this, 21));
        scrollViewLazy = new LazyValue(new GrowthActionTask(this, 23));
        footerLayoutLazy = new LazyValue(new GrowthActionTask(this, 27));
        configLazy = new LazyValue(new GrowthActionTask(this, 29));
        weekStart = "";
        helpGuideKey = "";
        sceneKey = "business";
        posterCategory = "\u5168\u90e8";
        posterKey = "open";
        scriptText = "";
        sceneMap = new LinkedHashMap<>();
        // Default batch selection: three posters are chosen before the user touches anything.
        String[] defaultPosters = {"open", "tools", "sports"};
        // Sized for the three default keys copied in on the next line.
        LinkedHashSet selected = new LinkedHashSet<>(MapUtils.mapCapacity(3));
        ArrayUtils.toCollection(defaultPosters, selected);
        selectedPosters = selected;
        sessionKey = "";
        posterViews = new LinkedHashMap<>();
        posterImages = new ArrayList<>();
        executor = Executors.newSingleThreadExecutor();
        bitmapCache = Collections.synchronizedMap(new LinkedHashMap<>());
        activeExportKeys = new LinkedHashSet<>();
        posterLabels = new LinkedHashMap<>();
        exportKey = "";
    }

    /**
     * A null array gives an empty list. The notNull check runs only inside the loop, which has no
     * turns for a null array, so it cannot fire there. optString turns numbers and other values
     * into text, so [1, "a"] gives "1" and "a".
     */
    public static ArrayList toStringList(JSONArray array) {
        IntProgression range = LotteryHelpers.until(0, array != null ? array.length() : 0);
        ArrayList list = new ArrayList<>(CollectionSizeKt.collectionSize(range));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int index = ((IntProgressionIterator) iterator).nextInt();
            Intrinsics.checkNotNull(array);
            list.add(array.optString(index));
        }
        return list;
    }

    // Bit 2 of the mask selects an empty parameter map, bit 4 turns off request de-duplication.
    public static void callStoreApi$default(StoreGrowthToolsActivity activity, String path, Map params,
            BinaryFunction callback, int mask) {
        // Mask 6 sets both bits: empty params and no de-duplication. loadData passes 2, so its
        // calls keep de-duplication; authorizeFeature passes 4 and keeps its own parameters.
        activity.callStoreApi(path, (mask & 2) != 0 ? UnitValue.INSTANCE : params, (mask & 4) == 0, callback);
    }

    /**
     * A null array gives an empty list. Entries that are not objects, such as strings or JSON
     * null, are skipped, so the result can be shorter than the array.
     */
    public static ArrayList toJsonObjectList(JSONArray array) {
        IntProgression range = LotteryHelpers.until(0, array != null ? array.length() : 0);
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int index = ((IntProgressionIterator) iterator).nextInt();
            JSONObject item;
            if (array != null) {
                item = array.optJSONObject(index);
            } else {
                item = null;
            }
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The starting state comes from optBoolean, which is false for a missing key. The listener is
     * attached after setChecked, so setting that starting state never reaches ToolCheckListener.
     */
    public static final void addSwitchRow(StoreGrowthToolsActivity activity, LinearLayout layout, JSONObject config,
            String label, String key) {
        Switch toggle = new Switch(activity);
        toggle.setText(label);
        toggle.setTextSize(14.0F);
        toggle.setMinHeight(UiFactory.dp(activity, 52));
        toggle.setChecked(config.optBoolean(key));
        layout.addView(toggle);
        toggle.setOnCheckedChangeListener(new ToolCheckListener(config, key, activity));
    }

    public static final void addSpinnerRow(StoreGrowthToolsActivity activity, LinearLayout layout, JSONObject config,
            String label, String key, List labels, List values) {
        // Mask 8 has bit 4 clear, so the label keeps the 12-point size.
        addTextRow(activity, layout, label, 12.0F, 8);
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, labels));
        Iterator iterator = values.iterator();
        // Finds where the config value sits among values by comparing their text forms. The JSON
        // number 20 therefore matches the Integer 20, and a stored "20" would match too. With
        // values 10, 15, 20, 30, 60 and intervalSeconds 20, the loop stops with selected at 2.
        int selected = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // No match leaves -1, which Math.max below turns into the first option.
                selected = -1;
                break;
            }
            // config.opt returns null for a missing key, so the key has to be present whenever
            // values has entries.
            if (Intrinsics.areEqual(iterator.next().toString(), config.opt(key).toString())) {
                break;
            }
            selected++;
        }
        spinner.setSelection(Math.max(0, selected));
        // Mutable flag shared with JsonSpinnerListener, starting as true. The listener also gets
        // the config, key and values it writes back to.
        kotlin.jvm.internal.Ref.BooleanRef firstSelection = new kotlin.jvm.internal.Ref.BooleanRef();
        firstSelection.element = true;
        spinner.setOnItemSelectedListener(new JsonSpinnerListener(firstSelection, config, key, values, activity));
        layout.addView(spinner);
    }

    /**
     * Deep copy made by serialising and parsing again, so edits to the result leave the source
     * untouched. A parse failure is rethrown unchecked through sneakyThrow.
     */
    public static JSONObject copyJson(JSONObject source) {
        try {
            return new JSONObject(source.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Bit 4 of the mask selects the default text size.
    public static void addTextRow(StoreGrowthToolsActivity activity, LinearLayout layout, String text, float size,
            int mask) {
        // Callers pass mask 12 to get 13-point text (12 & 4 = 4); in that case the size argument
        // is ignored, which is why those calls pass 0. Mask 8 keeps the caller's size (8 & 4 = 0).
        // Text added here is never bold.
        layout.addView(activity.createTextView(text, (mask & 4) != 0 ? 13.0F : size, false));
    }

    /**
     * Module keys not in the table fall back to a generic label. number and number_pick share one
     * label, as do posts and store_posts.
     */
    public static String toolName(String module) {
        String name = (String) MapUtils.mapOfAll(new Pair("home", "\u5e97\u94fa\u4e3b\u9875"),
                new Pair("number", "\u6570\u5b57\u5f69\u9009\u53f7"),
                new Pair("number_pick", "\u6570\u5b57\u5f69\u9009\u53f7"),
                new Pair("lottery", "\u5f00\u5956\u6570\u636e"),
                new Pair("sportsfootball", "\u7ade\u5f69\u8db3\u7403"),
                new Pair("sportsbasketball", "\u7ade\u5f69\u7bee\u7403"),
                new Pair("northsingle", "\u5317\u4eac\u5355\u573a"), new Pair("sports", "\u7403\u8d5b\u5de5\u5177"),
                new Pair("store_share", "\u5e97\u94fa\u5206\u4eab\u7d20\u6750"),
                new Pair("posts", "\u5e97\u4e3b\u52a8\u6001"), new Pair("store_posts", "\u5e97\u4e3b\u52a8\u6001"),
                new Pair("lottery_analysis", "\u8d70\u52bf\u4e0e\u9057\u6f0f"),
                new Pair("random_ten", "\u968f\u673a\u5341\u6ce8")).get(module);
        return name == null ? "\u5176\u4ed6\u5de5\u5177" : name;
    }

    /**
     * Draws one page from weeklyRows: a bold title at the top, then rows from y 80 in steps of 25,
     * then a small footnote at y 815. The left cell is cut to 27 characters at x 35 and the right
     * cell to 42 characters at x 260. There is no page break, so the row count decides how low the
     * last row lands; the fifth row sits at y 180. A JSONException from weeklyRows propagates.
     */
    public static byte[] buildWeeklyPdf(JSONObject report) throws IOException, JSONException {
        PdfDocument document = new PdfDocument();
        byte[] bytes;
        try {
            // Width and height are given in PostScript points, and this is page number 1.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
            Canvas canvas = page.getCanvas();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(Color.rgb(40, 62, 90));
            paint.setTextSize(20.0F);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawText("\u672c\u5e97\u8bbf\u95ee\u5468\u62a5", 35.0F, 45.0F, paint);
            paint.setTextSize(12.0F);
            paint.setTypeface(Typeface.DEFAULT);
            Iterator iterator = weeklyRows(report).iterator();
            float y = 80.0F;
            while (iterator.hasNext()) {
                List row = (List) iterator.next();
                canvas.drawText(StringsKt.take(27, (String) row.get(0)), 35.0F, y, paint);
                // A row with only one cell would print an empty right cell; every row built by
                // weeklyRows has two.
                String value = (String) ListUtils.getOrNull(row, 1);
                if (value == null) {
                    value = "";
                }
                canvas.drawText(StringsKt.take(42, value), 260.0F, y, paint);
                y += (float) 25;
            }
            paint.setTextSize(10.0F);
            paint.setColor(-7829368);
            canvas.drawText("\u4ec5\u5305\u542b\u672c\u5e97\u6c47\u603b\u8bbf\u95ee\u4e0e\u4f7f\u7528\u6570\u636e\u3002",
                    35.0F, 815.0F, paint);
            document.finishPage(page);
            // The bytes are copied out before the finally block closes the document, and a failure
            // at any step still closes it.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            document.writeTo(stream);
            bytes = stream.toByteArray();
        } finally {
            document.close();
        }
        return bytes;
    }

    /**
     * Builds two-cell text rows in display order: store name, date range, the visitors, tools and
     * content totals, a date heading, one row per day not flagged future, a tool heading, and one
     * row per ranking entry named through toolName. Missing daily or ranking arrays just add no
     * rows.
     */
    public static ArrayList weeklyRows(JSONObject report) throws JSONException {
        String[] contentRow = new String[2];
        contentRow[0] = "\u5185\u5bb9\u6d4f\u89c8";
        String[] toolsRow = new String[2];
        toolsRow[0] = "\u5de5\u5177\u4f7f\u7528";
        String[] visitorsRow = new String[2];
        visitorsRow[0] = "\u72ec\u7acb\u8bbf\u5ba2";
        // getJSONObject throws JSONException when totals is absent, and the same holds for store
        // below, unlike the opt reads used for the other fields.
        JSONObject totals = report.getJSONObject("totals");
        List storeRow = CollectionUtils.listOf(new String[]{"\u5e97\u94fa",
                report.getJSONObject("store").optString("name")});
        List rangeRow = CollectionUtils.listOf(new String[]{"\u533a\u95f4",
                ViewHelper.join3(report.optString("from"), "\u2014", report.optString("to"))});
        visitorsRow[1] = totals.optString("visitors");
        List visitorsList = CollectionUtils.listOf(visitorsRow);
        toolsRow[1] = totals.optString("tools");
        List toolsList = CollectionUtils.listOf(toolsRow);
        contentRow[1] = totals.optString("content");
        List header = CollectionUtils.listOf(new List[]{storeRow, rangeRow, visitorsList, toolsList,
                CollectionUtils.listOf(contentRow),
                CollectionUtils.listOf(new String[]{"\u65e5\u671f", "\u72ec\u7acb\u8bbf\u5ba2"})});
        ArrayList days = toJsonObjectList(report.optJSONArray("daily"));
        ArrayList pastDays = new ArrayList<>();
        // Days flagged future are left out. A day without the flag counts as past because
        // optBoolean defaults to false.
        for (Object day : days) {
            if (!((JSONObject) day).optBoolean("future")) {
                pastDays.add(day);
            }
        }
        ArrayList dailyRows = new ArrayList<>(CollectionSizeKt.collectionSize(pastDays));
        Iterator iterator = pastDays.iterator();
        while (iterator.hasNext()) {
            String[] row = new String[2];
            JSONObject day = (JSONObject) iterator.next();
            row[0] = day.optString("date");
            row[1] = day.optString("visitors");
            dailyRows.add(CollectionUtils.listOf(row));
        }
        ArrayList withDaily = ListUtils.plus(ListUtils.plus(header, dailyRows),
                com.bumptech.glide.e_2.I(CollectionUtils.listOf(new String[]{"\u5de5\u5177", "\u4f7f\u7528\u6b21\u6570"})));
        ArrayList ranking = toJsonObjectList(report.optJSONArray("ranking"));
        ArrayList rankingRows = new ArrayList<>(CollectionSizeKt.collectionSize(ranking));
        Iterator rankingIterator = ranking.iterator();
        while (rankingIterator.hasNext()) {
            String[] row = new String[2];
            JSONObject tool = (JSONObject) rankingIterator.next();
            String module = tool.optString("module");
            row[0] = toolName(module);
            row[1] = tool.optString("uses");
            rankingRows.add(CollectionUtils.listOf(row));
        }
        return ListUtils.plus(withDaily, rankingRows);
    }

    // Compares two reports while ignoring their server timestamps.
    public static boolean isSameReport(JSONObject first, JSONObject second) throws JSONException {
        // Returns false if either side is null, including when both are. Each side is copied
        // before the two timestamp keys are removed, so the caller's objects keep them. The
        // canonical forms of the two copies are then compared as strings.
        if (first != null && second != null) {
            JSONObject left = new JSONObject(first.toString());
            left.remove("serverNow");
            left.remove("generatedAt");
            JSONObject right = new JSONObject(second.toString());
            right.remove("serverNow");
            right.remove("generatedAt");
            String leftDigest = MerchantCache.canonicalizeJson(left.toString());
            return Intrinsics.areEqual(leftDigest, MerchantCache.canonicalizeJson(right.toString()));
        }
        return false;
    }

    /**
     * Starts a poster save. A running job blocks a new one. A retry reuses the previous job's
     * keys, the templates page exports only posterKey, and other pages export selectedPosters in
     * insertion order. One key asks for the poster feature and more ask for batch, so the default
     * selection open, tools, sports sends batch with keys ["open","tools","sports"].
     * StoreSaveHandler receives the keys and the retry flag.
     */
    public final void requestExport(boolean retry) {
        final SyncJob exportTask = this.exportTask;
        if (exportTask != null && exportTask.running) {
            return;
        }
        // Below API 29, saving needs the storage permission. Without it, the permission is
        // requested and this call ends, so the user has to tap save again after granting it.
        if (Build.VERSION.SDK_INT < 29
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 873);
            ToastUtil.showToast("\u5141\u8bb8\u76f8\u518c\u6743\u9650\u540e\u8bf7\u518d\u6b21\u4fdd\u5b58");
            return;
        }
        List keys;
        if (retry) {
            final SyncJob previousTask = this.exportTask;
            if (previousTask != null) {
                keys = previousTask.keys;
            }
            else {
                keys = null;
            }
            // A retry with no earlier job ends up with an empty list and stops at the empty check
            // below.
            if (keys == null) {
                keys = EmptyList.INSTANCE;
            }
        }
        else if (Intrinsics.areEqual(this.getPageType(), "templates")) {
            keys = com.bumptech.glide.e_2.I(this.posterKey);
        }
        else {
            keys = ListUtils.toList(this.selectedPosters);
        }
        if (keys.isEmpty()) {
            ToastUtil.showToast("\u8bf7\u5148\u9009\u62e9\u6d77\u62a5");
            return;
        }
        String feature = keys.size() == 1 ? "poster" : "batch";
        String keysJson = new JSONArray(keys).toString();
        this.authorizeFeature(feature, MapUtils.mapOf(new Pair("keys", keysJson)), new StoreSaveHandler(this, keys, retry));
    }

    @Override
    public final void onRefresh() {
        this.loadData();
    }

    @Override
    public final void initViews() {
        // Builds the fixed frame once: the header view, a toolbar with back button, title and help
        // link, the scroll view, and the footer. It then snapshots the session key, renders the
        // page and marks the activity loaded. Every page except help also starts a LotteryUtils
        // capture keyed by buildReportKey.
        this.getRootLayout().addView((View) this.headerViewLazy.getValue());
        ViewGroup root = this.getRootLayout();
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(0);
        toolbar.setGravity(16);
        UiFactory ui = UiFactory.INSTANCE;
        toolbar.setPadding(UiFactory.dp(this, 8), 0, UiFactory.dp(this, 15), 0);
        toolbar.setBackgroundColor(Color.parseColor("#2563EB"));
        ImageView back = new ImageView(this);
        back.setImageResource(2131165554);
        back.setRotation(180.0F);
        back.setImageTintList(ColorStateList.valueOf(-1));
        back.setPadding(UiFactory.dp(this, 13), UiFactory.dp(this, 15), UiFactory.dp(this, 13), UiFactory.dp(this, 15));
        back.setContentDescription("\u8fd4\u56de");
        back.setOnClickListener(new StoreGrowthToolsClickListener(this, 2));
        toolbar.addView(back, new LinearLayout.LayoutParams(UiFactory.dp(this, 46), UiFactory.dp(this, 52)));
        // Page types missing from TOOL_LABELS get a generic title.
        String title = (String) TOOL_LABELS.get(this.getPageType());
        ViewUtil.addWeightedView(0, -2, 1.0F, toolbar,
                UiFactory.createText(this, title == null ? "\u5e97\u94fa\u5de5\u5177" : title, 18.0F, "#FFFFFF", true));
        // On the help page the help link gets empty text, but its click listener is still
        // attached.
        TextView help = UiFactory.createLabel(ui, this,
                Intrinsics.areEqual(this.getPageType(), "help") ? "" : "\u5e2e\u52a9", 13.0F, "#FFFFFF", 16);
        help.setPadding(UiFactory.dp(this, 10), UiFactory.dp(this, 15), 0, UiFactory.dp(this, 15));
        help.setOnClickListener(new StoreGrowthToolsClickListener(this, 0));
        toolbar.addView(help);
        root.addView(toolbar);
        this.getContentLayout().setPadding(UiFactory.dp(this, 14), 0, UiFactory.dp(this, 14), UiFactory.dp(this, 28));
        // Height 0 with weight 1 lets the scroll view fill whatever height the toolbar and footer
        // leave.
        this.getRootLayout().addView((ScrollView) this.scrollViewLazy.getValue(), new LinearLayout.LayoutParams(-1, 0, 1.0F));
        this.getRootLayout().addView(this.getFooterLayout());
        final LinearLayout footerLayout = this.getFooterLayout();
        // The footer receives window insets through TaskDispatcher, and requestApplyInsets asks
        // for them to be delivered now.
        TaskDispatcher insetsListener = new TaskDispatcher(3, this);
        ViewCompat.setOnApplyWindowInsetsListener(footerLayout, insetsListener);
        ViewCompat.requestApplyInsets(this.getFooterLayout());
        // Taken before the first render so onResume can later compare against it.
        this.sessionKey = this.getSessionKey();
        this.rebuildContent();
        this.hasLoaded = true;
        if (!Intrinsics.areEqual(this.getPageType(), "help")) {
            final String buildReportKey = this.buildReportKey();
            LotteryUtils.captureDecorView(new StoreGrowthToolsAction(this, 0), this, buildReportKey);
        }
    }

    /**
     * On the templates page this names the single current poster; other pages count
     * selectedPosters, so three selected posters give a count of 3.
     */
    public final String selectionSummary() {
        if (Intrinsics.areEqual(this.getPageType(), "templates")) {
            return "\u5f53\u524d\uff1a" + this.findPoster(this.posterKey).optString("title");
        }
        return "\u5df2\u9009 " + this.selectedPosters.size() + " \u5f20";
    }

    /**
     * Marks each title in posterViews with a check prefix and blue text when it is selected. Batch
     * checks membership in selectedPosters, and other pages compare the key with posterKey. The
     * footer summary is then updated if the label exists.
     */
    public final void refreshPosterButtons() {
        for (Map.Entry entry : (Set<Map.Entry>) this.posterViews.entrySet()) {
            final String key = (String) entry.getKey();
            final TextView textView = (TextView) entry.getValue();
            boolean selected;
            if (Intrinsics.areEqual(this.getPageType(), "batch")) {
                selected = this.selectedPosters.contains(key);
            }
            else {
                selected = Intrinsics.areEqual(key, this.posterKey);
            }
            textView.setText((selected ? "\u2713 " : "") + this.findPoster(key).optString("title"));
            textView.setTextColor(Color.parseColor(selected ? "#2563EB" : "#111827"));
        }
        final TextView selectionLabel = this.selectionLabel;
        if (selectionLabel != null) {
            selectionLabel.setText(this.selectionSummary());
        }
    }

    /**
     * Results carry the session key captured when the request was made. This check drops them
     * after a change of user, token or store, or once the activity is finishing or destroyed.
     */
    public final boolean isCurrentSession(final String key) {
        return Intrinsics.areEqual(key, this.getSessionKey()) && !this.isFinishing() && !this.isDestroyed();
    }

    // A job counts as active while its session is current, it is not stopped, not expired and recently updated.
    public final boolean isJobActive(SyncJob job) {
        // The last condition needs an update within the past 120000 ms, which is two minutes. A
        // job last updated 130 seconds ago counts as inactive even when its end still lies ahead.
        return isCurrentSession(job.scope) && !job.cancelled && System.currentTimeMillis() < job.end
                && System.currentTimeMillis() - job.updatedAt < 120000L;
    }

    /**
     * Posts to /api/store-tools/ followed by path, with the store slug plus the given params. The
     * TreeMap sorts keys, so the request key does not depend on insertion order: path weekly with
     * week_start W and slug s gives weekly:{store_slug=s, week_start=W}. GrowthToolRemover gets
     * the dedupe flag and that key. StoreContentCallback gets the session key captured at the
     * start, so a late result can be matched against the current session.
     */
    public final void callStoreApi(final String path, final Map params, final boolean dedupe, final BinaryFunction callback) {
        final String sessionKey = this.getSessionKey();
        final TreeMap query = new TreeMap<>();
        final StoreBrandContext storeInfo = this.getStoreInfo();
        String slug;
        if (storeInfo != null) {
            slug = storeInfo.slug;
        }
        else {
            slug = null;
        }
        // A missing slug is sent as an empty string. params are merged afterwards, so a store_slug
        // entry in params replaces this one.
        query.put("store_slug", slug == null ? "" : slug);
        query.putAll(params);
        final String requestKey = path + ":" + query;
        // Set.add returns false when the key is already present, which makes a duplicate call
        // return here without sending a request.
        if (dedupe && !this.activeExportKeys.add(requestKey)) {
            return;
        }
        String url = "/api/store-tools/".concat(path);
        AppHelpers.subscribe(RequestHelper.postRequest(url, query), this, new GrowthToolRemover(dedupe, this, requestKey),
                new StoreContentCallback(this, sessionKey, dedupe, callback, path));
    }

    public final void authorizeFeature(final String feature, final Map params, final TransformFunction onAuthorized) {
        // This guard has no timeout. While exporting is true, every further authorize call returns
        // without feedback, so the flag has to be cleared on every path the response handler can
        // take (ShareOptionHandler and a failed StoreContentCallback clear it).
        if (this.exporting) {
            return;
        }
        this.exporting = true;
        // feature goes in first and params are merged after it, so a params entry named feature
        // would replace it.
        Map featureParams = MapUtils.mapOf(new Pair("feature", feature));
        AbstractMap merged = new LinkedHashMap<>(featureParams);
        merged.putAll(params);
        // Mask 4 turns de-duplication off, so repeated authorizations with the same feature and
        // keys all go out, limited only by the exporting guard.
        callStoreApi$default(this, "authorize", merged, new ShareOptionHandler(this, 0, onAuthorized), 4);
    }

    /**
     * Null until contextJson is set, or when the context has no store object.
     */
    public final JSONObject getStoreObject() {
        JSONObject context = this.contextJson;
        if (context != null) {
            return context.optJSONObject("store");
        }
        return null;
    }

    public final TextView addButton(final LinearLayout linearLayout, final String text, final boolean primary,
            final ResultSupplier action) {
        // The button calls action.getResult when clicked and is added to the end of the layout.
        final TextView button = UiFactory.createButton(this, text, primary, action::getResult);
        linearLayout.addView(button);
        return button;
    }

    /**
     * Locks the map itself, which is the lock Collections.synchronizedMap uses, so the put and the
     * trimming happen as one step for other users of the map. Insertion order makes the first key
     * the oldest entry, and putting an existing key again keeps its old position. With 12 entries,
     * adding a thirteenth removes the first one that was added.
     */
    public final void cacheBitmap(String key, Bitmap bitmap) {
        Map cache = this.bitmapCache;
        synchronized (cache) {
            this.bitmapCache.put(key, bitmap);
            // Keep at most 12 rendered posters, dropping the oldest first.
            while (this.bitmapCache.size() > 12) {
                Map entries = this.bitmapCache;
                entries.remove(ListUtils.first(entries.keySet()));
            }
        }
    }

    /**
     * Bold text is dark and regular text is grey, with 7 dp of padding above and below.
     */
    public final TextView createTextView(String text, float size, boolean bold) {
        TextView view = UiFactory.createText(this, text, size, bold ? "#111827" : "#64748B", bold);
        view.setPadding(0, UiFactory.dp(this, 7), 0, UiFactory.dp(this, 7));
        return view;
    }

    public final LinearLayout addSection(final String title) {
        final LinearLayout section = UiFactory.createSection(this, title);
        this.getContentLayout().addView(section);
        return section;
    }

    public final LinearLayout createColumn() {
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        return linearLayout;
    }

    /**
     * Takes the body of the active scene's variant at selectedVariant and passes it through
     * StringReplacer.replace for {name}, {domain} and {hours}, using the store's name, domain and
     * hoursLabel. Without a store object it returns an empty string. A missing variants array, or
     * an index past its end, throws JSONException.
     */
    public final String buildPosterText() throws JSONException {
        final JSONObject storeObject = this.getStoreObject();
        if (storeObject == null) {
            return "";
        }
        return StringReplacer.replace(StringReplacer.replace(StringReplacer.replace(this.findActiveScene().getJSONArray("variants").getJSONObject(this.selectedVariant).optString("body"), "{name}", storeObject.optString("name")), "{domain}", storeObject.optString("domain")), "{hours}", storeObject.optString("hoursLabel"));
    }

    /**
     * Linear scan of the config scenes. It throws NoSuchElementException when no scene has
     * sceneKey, which ends rebuildContent on the copy page.
     */
    public final JSONObject findActiveScene() {
        for (JSONObject scene : (ArrayList<JSONObject>) toJsonObjectList(this.getConfig().optJSONArray("scenes"))) {
            if (Intrinsics.areEqual(scene.optString("key"), this.sceneKey)) {
                return scene;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Redraws the whole page from the current state. View references tied to the old content are
     * cleared first. The branch for the page type then builds sections into the content and footer
     * layouts, and the scroll offset read at the start is handed on afterwards. Any exception,
     * checked or not, is rethrown through sneakyThrow.
     */
    public final void rebuildContent() {
        try {
            LazyValue scrollLazy = this.scrollViewLazy;
            // Read before the views are removed, while the old content still has its height.
            int scrollY = ((ScrollView) scrollLazy.getValue()).getScrollY();
            this.getContentLayout().removeAllViews();
            this.getFooterLayout().removeAllViews();
            // These registries point at views about to be discarded, so they are emptied before
            // the new views fill them again.
            this.posterViews.clear();
            this.posterImages.clear();
            this.selectionLabel = null;
            this.saveButton = null;
            final String pageType = this.getPageType();
            switch (pageType) {
                case "weekly": {
                    JSONObject report = this.weeklyJson;
                    // The report has not arrived yet, so a loading note with retry and member
                    // buttons is shown instead.
                    if (report == null) {
                        LinearLayout loading = this.addSection("");
                        addTextRow(this, loading, "\u6b63\u5728\u8bfb\u53d6\u672c\u5e97\u8bbf\u95ee\u5468\u62a5\u2026",
                                0.0F, 12);
                        this.addButton(loading, "\u91cd\u65b0\u8bfb\u53d6", false, new GrowthActionTask(this, 6));
                        this.addButton(loading, "\u67e5\u770b\u5e97\u94fa\u4f1a\u5458", false,
                                new GrowthActionTask(this, 7));
                        break;
                    }
                    LinearLayout header = this.addSection(report.optString("from") + "\u2014" + report.optString("to"));
                    String storeName = report.getJSONObject("store").optString("name");
                    addTextRow(this, header, storeName, 0.0F, 12);
                    this.addButton(header, "\u5386\u53f2\u5468\u62a5", false, new GrowthActionTask(this, 8));
                    JSONObject totals = report.getJSONObject("totals");
                    // previous is optional; without it every metric shows the no-comparison text.
                    JSONObject previous = report.optJSONObject("previous");
                    ViewGroup overview = this.addSection("\u672c\u5468\u6982\u89c8");
                    for (Pair metric : (List<Pair>) CollectionUtils.listOf(new Pair[]{
                            new Pair("visitors", "\u72ec\u7acb\u8bbf\u5ba2"), new Pair("tools", "\u5de5\u5177\u4f7f\u7528"),
                            new Pair("content", "\u5185\u5bb9\u6d4f\u89c8")})) {
                        String key = (String) metric.first;
                        String label = (String) metric.second;
                        long current = totals.optLong(key);
                        Long last;
                        if (previous != null) {
                            last = previous.optLong(key);
                        } else {
                            last = null;
                        }
                        String change;
                        // The change is (current - last) / last * 100, so current 120 against last
                        // 100 gives +20.0% and current 80 gives -20.0%. A last value of 0 skips
                        // the division and reports either a new count or no change. optLong gives
                        // 0 for a key missing from previous, so such a metric takes that zero
                        // branch.
                        if (last == null) {
                            change = "\u6682\u65e0\u53ef\u6bd4\u6570\u636e";
                        } else if (last.longValue() == 0L) {
                            change = current > 0L ? ViewHelper.joinWithLong(current, "\u8f83\u4e0a\u5468\u65b0\u589e")
                                    : "\u4e0e\u4e0a\u5468\u76f8\u540c";
                        } else {
                            Locale locale = Locale.CHINA;
                            Object[] args = new Object[1];
                            args[0] = 100 * ((double) (current - last) / last.longValue());
                            change = String.format(locale, "\u8f83\u4e0a\u5468 %+.1f%%", Arrays.copyOf(args, 1));
                        }
                        overview.addView(this.createTextView(label + "  " + current + "     " + change, 14.0F, true));
                    }
                    LinearLayout trend = this.addSection("\u6bcf\u65e5\u8bbf\u95ee\u8d8b\u52bf");
                    ArrayList days = toJsonObjectList(report.optJSONArray("daily"));
                    ArrayList pastDays = new ArrayList<>();
                    for (Object day : days) {
                        if (!((JSONObject) day).optBoolean("future")) {
                            pastDays.add(day);
                        }
                    }
                    // Each past day gets a text row and a bar scaled against the largest visitors
                    // value among all daily entries, future ones included, with a floor of 1.
                    // Visitors 3, 5 and 0 give a maximum of 5, so the first bar shows 3 of 5. All
                    // zeros give a maximum of 1 and empty bars.
                    for (JSONObject day : (ArrayList<JSONObject>) pastDays) {
                        addTextRow(this, trend,
                                day.optString("date") + "    " + day.optLong("visitors") + " \u4eba", 12.0F, 8);
                        ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
                        Iterator iterator = toJsonObjectList(report.optJSONArray("daily")).iterator();
                        Integer maxVisitors;
                        if (!iterator.hasNext()) {
                            maxVisitors = null;
                        } else {
                            maxVisitors = ((JSONObject) iterator.next()).optInt("visitors");
                            while (iterator.hasNext()) {
                                Integer visitors = ((JSONObject) iterator.next()).optInt("visitors");
                                if (maxVisitors.compareTo(visitors) < 0) {
                                    maxVisitors = visitors;
                                }
                            }
                        }
                        bar.setMax(Math.max(1, maxVisitors != null ? maxVisitors.intValue() : 1));
                        bar.setProgress(day.optInt("visitors"));
                        bar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#80A8F3")));
                        int barHeight = UiFactory.dp(this, 6);
                        trend.addView(bar, new LinearLayout.LayoutParams(-1, barHeight));
                    }
                    LinearLayout ranking = this.addSection("\u5e38\u7528\u5de5\u5177");
                    ArrayList tools = toJsonObjectList(report.optJSONArray("ranking"));
                    // An empty ranking shows a note, and the loop below then adds nothing.
                    if (tools.isEmpty()) {
                        addTextRow(this, ranking, "\u672c\u5468\u6682\u65e0\u5de5\u5177\u4f7f\u7528\u8bb0\u5f55",
                                0.0F, 12);
                    }
                    // Positions start at 1, so the first ranked tool is shown as 1.
                    int index = 0;
                    for (Object item : tools) {
                        int position = index + 1;
                        JSONObject tool = (JSONObject) item;
                        String module = tool.optString("module");
                        addTextRow(this, ranking,
                                position + "   " + toolName(module) + "      " + tool.optLong("uses"), 13.0F, 8);
                        index = position;
                    }
                    LinearLayout actions = this.addSection("");
                    this.addButton(actions, "\u5bfc\u51fa\u56fe\u6587PDF", true, new GrowthActionTask(this, 9));
                    this.addButton(actions, "\u5bfc\u51fa\u8868\u683cCSV", false, new GrowthActionTask(this, 10));
                    this.addButton(actions, "\u5237\u65b0\u5468\u62a5", false, new GrowthActionTask(this, 11));
                    break;
                }
                case "copy": {
                    HorizontalScrollView sceneScroll = new HorizontalScrollView(this);
                    sceneScroll.setHorizontalScrollBarEnabled(false);
                    ViewGroup sceneRow = new LinearLayout(this);
                    sceneScroll.addView(sceneRow);
                    this.getContentLayout().addView(sceneScroll);
                    // Scene chips go into a horizontal strip. The chip whose key equals sceneKey
                    // is drawn as primary, and scenes not marked free get an extra suffix.
                    for (JSONObject scene : (ArrayList<JSONObject>) toJsonObjectList(this.getConfig().optJSONArray("scenes"))) {
                        String key = scene.optString("key");
                        TextView chip = UiFactory.createButton(this,
                                ViewHelper.join2(scene.optString("name"),
                                        scene.optBoolean("free") ? "" : " \u00b7 \u4f1a\u5458"),
                                Intrinsics.areEqual(key, this.sceneKey), new StoreShareHandler(this, key, 1)::getResult);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        params.rightMargin = UiFactory.dp(this, 8);
                        sceneRow.addView(chip, params);
                    }
                    String sceneName = this.findActiveScene().optString("name");
                    LinearLayout section = this.addSection(sceneName);
                    ViewGroup toneRow = new LinearLayout(this);
                    Iterator iterator = CollectionUtils.listOf(new String[]{"\u7b80\u6d01\u76f4\u63a5",
                            "\u4eb2\u5207\u81ea\u7136", "\u6b63\u5f0f\u901a\u77e5"}).iterator();
                    // Tone chips are numbered 0, 1 and 2, matching selectedVariant, and each
                    // chip's index is passed to its click task.
                    int index = 0;
                    while (iterator.hasNext()) {
                        String tone = (String) iterator.next();
                        int next = index + 1;
                        TextView chip = UiFactory.createButton(this, tone, index == this.selectedVariant,
                                new app.merchant.trend.ActionTask(index, 1, this));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
                        params.rightMargin = UiFactory.dp(this, 5);
                        toneRow.addView(chip, params);
                        index = next;
                    }
                    section.addView(toneRow);
                    // Text is generated only when empty, so text already held in scriptText
                    // survives rebuilds.
                    if (this.scriptText.length() == 0) {
                        this.scriptText = this.buildPosterText();
                    }
                    EditText editText = new EditText(this);
                    editText.setText(this.scriptText);
                    editText.setTextSize(15.0F);
                    editText.setTextColor(Color.parseColor("#111827"));
                    editText.setBackground(UiFactory.roundedBackground(this, "#F8FAFC", 10, 8));
                    editText.setPadding(UiFactory.dp(this, 14), UiFactory.dp(this, 14), UiFactory.dp(this, 14),
                            UiFactory.dp(this, 14));
                    editText.setMinLines(7);
                    editText.setMaxLines(16);
                    editText.setGravity(48);
                    // Editing needs the store object, since the generated text is empty without
                    // it.
                    editText.setEnabled(this.getStoreObject() != null);
                    editText.addTextChangedListener(new ShopTextWatcher(1, this));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = UiFactory.dp(this, 16);
                    section.addView(editText, params);
                    this.addButton(section, "\u6062\u590d\u573a\u666f\u6587\u6848", false, new GrowthActionTask(this, 12));
                    this.addButton(section, "\u590d\u5236\u6587\u6848", true, new GrowthActionTask(this, 13));
                    LinearLayout posterSection = this.addSection("\u642d\u914d\u4e00\u5f20\u6d77\u62a5");
                    String scenePoster = this.findActiveScene().optString("poster");
                    Intrinsics.checkNotNull(scenePoster);
                    ImageView posterImage = this.createPosterImage(scenePoster);
                    int posterHeight = UiFactory.dp(this, 230);
                    posterSection.addView(posterImage, new LinearLayout.LayoutParams(-1, posterHeight));
                    this.addButton(posterSection, "\u4f7f\u7528\u540c\u6b3e\u6d77\u62a5", false,
                            new GrowthActionTask(this, 15));
                    // Queues bitmaps for the poster image just registered by createPosterImage.
                    this.loadPosterImages();
                    break;
                }
                case "help": {
                    // Looks for the guide whose key equals helpGuideKey. With no match the page
                    // falls through to the guide list below.
                    Iterator iterator = toJsonObjectList(this.getConfig().optJSONArray("guides")).iterator();
                    Object guide;
                    do {
                        if (!iterator.hasNext()) {
                            guide = null;
                            break;
                        }
                        guide = iterator.next();
                    } while (!Intrinsics.areEqual(((JSONObject) guide).optString("key"), this.helpGuideKey));
                    JSONObject selectedGuide = (JSONObject) guide;
                    if (selectedGuide != null) {
                        String title = selectedGuide.optString("title");
                        this.addButton(this.addSection(title), "\u5168\u90e8\u6559\u7a0b", false,
                                new GrowthActionTask(this, 16));
                        // Steps are numbered from 1 in their section titles.
                        Iterator steps = toJsonObjectList(selectedGuide.optJSONArray("steps")).iterator();
                        int index = 0;
                        while (steps.hasNext()) {
                            index++;
                            JSONObject step = (JSONObject) steps.next();
                            LinearLayout section = this.addSection(index + ". " + step.optString("title"));
                            section.addView(UiFactory.INSTANCE.createNote(this,
                                    step.optString("title") + "\n\n" + step.optString("focus") + "  \u203a", ""));
                            String body = step.optString("body");
                            addTextRow(this, section, body, 14.0F, 8);
                        }
                        this.addButton(this.addSection(""), "\u6253\u5f00\u5bf9\u5e94\u529f\u80fd", true,
                                new StoreGrowthAction(this, selectedGuide, 0));
                        break;
                    }
                    LinearLayout intro = this.addSection("");
                    intro.addView(this.createTextView("\u628a\u5e97\u94fa\u5de5\u5177\u7528\u987a\u624b", 20.0F, true));
                    addTextRow(this, intro,
                            "\u6309\u6b65\u9aa4\u67e5\u770b\u8bf4\u660e\uff0c\u9047\u5230\u95ee\u9898\u968f\u65f6\u56de\u6765\u3002",
                            0.0F, 12);
                    Iterator guides = toJsonObjectList(this.getConfig().optJSONArray("guides")).iterator();
                    int index = 0;
                    while (guides.hasNext()) {
                        index++;
                        JSONObject item = (JSONObject) guides.next();
                        ViewGroup card = this.addSection("");
                        // The index follows a literal 0, so guide 3 reads 03 and guide 12 reads
                        // 012.
                        String title = "0" + index + "  " + item.optString("title");
                        String description = item.optString("description");
                        card.addView(UiFactory.createGuideCard(this, title, description, "#2563EB",
                                new StoreGrowthAction(this, item, 1)));
                    }
                    LinearLayout faq = this.addSection("\u5e38\u89c1\u95ee\u9898");
                    for (JSONObject question : (ArrayList<JSONObject>) toJsonObjectList(this.getConfig().optJSONArray("faq"))) {
                        String text = question.optString("question");
                        this.addButton(faq, text, false, new StoreGrowthAction(this, question, 2));
                    }
                    break;
                }
                case "daily": {
                    LinearLayout greeting = this.addSection("");
                    greeting.addView(this.createTextView("\u4eca\u5929\uff0c\u4e5f\u4e3a\u4f60\u51c6\u5907\u597d\u4e86",
                            19.0F, true));
                    Locale locale = Locale.CHINA;
                    // Month, day and weekday name in the Chinese locale, formatted in the
                    // Asia/Shanghai zone whatever the device zone is.
                    DateFormat format = new SimpleDateFormat("M\u6708d\u65e5 EEEE", locale);
                    format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                    String today = format.format(new Date());
                    JSONObject store = this.getStoreObject();
                    String storeName;
                    // optString never returns null, so the StoreBrandContext name is used only when the
                    // context has no store object at all. A store object without a name gives an
                    // empty name here.
                    if (store == null || (storeName = store.optString("name")) == null) {
                        StoreBrandContext storeInfo = this.getStoreInfo();
                        if (storeInfo != null) {
                            storeName = storeInfo.name;
                        } else {
                            storeName = null;
                        }
                        if (storeName == null) {
                            storeName = "";
                        }
                    }
                    addTextRow(this, greeting, ViewHelper.join3(today, " \u00b7 ", storeName), 12.0F, 8);
                    // Three fixed poster keys, each with its own preview and a button to make it.
                    for (String key : (List<String>) CollectionUtils.listOf(new String[]{"open", "tools", "weekend"})) {
                        String title = this.findPoster(key).optString("title");
                        LinearLayout section = this.addSection(title);
                        ImageView posterImage = this.createPosterImage(key);
                        int posterHeight = UiFactory.dp(this, 220);
                        section.addView(posterImage, new LinearLayout.LayoutParams(-1, posterHeight));
                        this.addButton(section, "\u53bb\u5236\u4f5c", true, new GrowthActionTask(this, 19));
                    }
                    LinearLayout lottery = this.addSection("\u4f53\u5f69 / \u798f\u5f69\u5f00\u5956\u6d77\u62a5");
                    addTextRow(this, lottery,
                            "\u6309\u672c\u5e97\u542f\u7528\u5f69\u79cd\u67e5\u770b\u5f53\u524d\u5b9e\u9645\u53ef\u67e5\u8be2\u7ed3\u679c",
                            0.0F, 12);
                    this.addButton(lottery, "\u67e5\u770b\u5f00\u5956\u6d77\u62a5", false, new GrowthActionTask(this, 20));
                    LinearLayout routine = this.addSection("\u65e5\u5e38\u5185\u5bb9");
                    // Shortcut buttons to three other tool pages, labelled from TOOL_LABELS;
                    // StoreShareHandler is given each page key.
                    for (String key : (List<String>) CollectionUtils.listOf(new String[]{"copy", "auto", "batch"})) {
                        String label = (String) TOOL_LABELS.get(key);
                        if (label == null) {
                            label = "";
                        }
                        this.addButton(routine, label, false, new StoreShareHandler(this, key, 4));
                    }
                    this.loadPosterImages();
                    break;
                }
                case "display": {
                    JSONObject display = this.displayJson;
                    // Display settings have not arrived yet, so only a loading note and a retry
                    // button are shown.
                    if (display == null) {
                        LinearLayout loading = this.addSection("");
                        addTextRow(this, loading,
                                "\u6b63\u5728\u8bfb\u53d6\u672c\u5e97\u5c55\u793a\u8bbe\u7f6e\u2026", 0.0F, 12);
                        this.addButton(loading, "\u91cd\u65b0\u8bfb\u53d6", false, new GrowthActionTask(this, 17));
                        break;
                    }
                    JSONObject config = this.editedDisplayJson;
                    // The working copy is made only once, so later rebuilds keep unsaved changes.
                    if (config == null) {
                        JSONObject savedConfig = display.getJSONObject("config");
                        config = copyJson(savedConfig);
                        this.editedDisplayJson = config;
                    }
                    JSONObject store = display.getJSONObject("store");
                    LinearLayout preview = this.addSection("\u5c55\u793a\u9884\u89c8");
                    UiFactory ui = UiFactory.INSTANCE;
                    preview.setBackground(UiFactory.roundedBackground(this,
                            Intrinsics.areEqual(config.optString("theme"), "light") ? "#EAF1FC" : "#163659", 0, 12));
                    String textColor = Intrinsics.areEqual(config.optString("theme"), "light") ? "#24476D" : "#FFFFFF";
                    String storeName = store.optString("name");
                    preview.addView(UiFactory.createLabel(ui, this, storeName, 14.0F, textColor, 16));
                    Locale locale = Locale.CHINA;
                    String time = new SimpleDateFormat("HH:mm", locale).format(new Date());
                    TextView clock = UiFactory.createText(this, time, 56.0F, textColor, true);
                    clock.setGravity(17);
                    clock.setPadding(0, UiFactory.dp(this, 16), 0, UiFactory.dp(this, 8));
                    preview.addView(clock);
                    TextView welcome = UiFactory.createText(this, "\u6b22\u8fce\u5149\u4e34", 24.0F, textColor, true);
                    welcome.setGravity(17);
                    preview.addView(welcome);
                    String hours = store.optString("hoursLabel");
                    TextView hoursView = UiFactory.createLabel(ui, this, hours, 12.0F, textColor, 16);
                    hoursView.setGravity(17);
                    hoursView.setPadding(0, UiFactory.dp(this, 10), 0, UiFactory.dp(this, 16));
                    preview.addView(hoursView);
                    LinearLayout playback = this.addSection("\u64ad\u653e\u8bbe\u7f6e");
                    addSwitchRow(this, playback, config, "\u542f\u7528\u5e97\u5185\u5c55\u793a", "enabled");
                    addSwitchRow(this, playback, config, "\u81ea\u52a8\u8f6e\u64ad", "rotation");
                    // Spinner labels and values are parallel lists, so position i in one belongs
                    // to position i in the other.
                    addSpinnerRow(this, playback, config, "\u6bcf\u9879\u505c\u7559", "intervalSeconds",
                            CollectionUtils.listOf(new String[]{"10\u79d2", "15\u79d2", "20\u79d2", "30\u79d2",
                                    "60\u79d2"}), CollectionUtils.listOf(new Integer[]{10, 15, 20, 30, 60}));
                    addSpinnerRow(this, playback, config, "\u914d\u8272", "theme",
                            CollectionUtils.listOf(new String[]{"\u6df1\u84dd", "\u6d45\u8272"}),
                            CollectionUtils.listOf(new String[]{"navy", "light"}));
                    addSpinnerRow(this, playback, config, "\u95f2\u7f6e\u8fd4\u56de\u6b22\u8fce\u9875", "idleMinutes",
                            CollectionUtils.listOf(new String[]{"3\u5206\u949f", "5\u5206\u949f", "10\u5206\u949f",
                                    "15\u5206\u949f"}), CollectionUtils.listOf(new Integer[]{3, 5, 10, 15}));
                    ViewGroup contentSection = this.addSection("\u5c55\u793a\u5185\u5bb9");
                    for (Pair item : (List<Pair>) CollectionUtils.listOf(new Pair[]{
                            new Pair("welcome", "\u5e97\u94fa\u6b22\u8fce\u9875"),
                            new Pair("announcement", "\u672c\u5e97\u516c\u5f00\u7f6e\u9876\u516c\u544a"),
                            new Pair("promotion", "\u5e97\u94fa\u5ba3\u4f20\u56fe")})) {
                        String key = (String) item.first;
                        String label = (String) item.second;
                        // items is read again for each checkbox, so it reflects whatever earlier
                        // listeners wrote. A missing array gives an empty set, and every box
                        // starts unchecked.
                        Set items = ListUtils.toSet(toStringList(config.optJSONArray("items")));
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setText(label);
                        checkBox.setTextSize(14.0F);
                        checkBox.setChecked(items.contains(key));
                        contentSection.addView(checkBox);
                        checkBox.setOnCheckedChangeListener(new ToolCheckListener(this, config, key, 0));
                    }
                    ViewGroup rotationSection = this.addSection("\u8f6e\u64ad\u6d77\u62a5");
                    // One checkbox per PosterRenderer template key, checked when the key appears
                    // in the config posters array.
                    for (String key : (List<String>) PosterRenderer.templateKeys) {
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setText(this.findPoster(key).optString("title"));
                        checkBox.setTextSize(14.0F);
                        checkBox.setChecked(toStringList(config.optJSONArray("posters")).contains(key));
                        rotationSection.addView(checkBox);
                        checkBox.setOnCheckedChangeListener(new ToolCheckListener(this, config, key, 1));
                    }
                    LinearLayout links = this.addSection("");
                    addTextRow(this, links,
                            "\u8bf7\u5728\u5e97\u5185\u7535\u8111\u6d4f\u89c8\u5668\u6253\u5f00\u5c55\u793a\u9875\uff1b\u6a2a\u7ad6\u5c4f\u81ea\u52a8\u9002\u914d\uff0c\u4e0d\u5c55\u793a\u79c1\u6709\u8d26\u53f7\u4e0e\u9009\u62e9\u8bb0\u5f55\u3002",
                            12.0F, 8);
                    // Address made from the store url plus a fixed query and fragment. The copy
                    // and open buttons both use it.
                    String displayUrl = ViewHelper.join2(store.optString("url"), "?welcome=1&display=1#welcome");
                    this.addButton(links, "\u590d\u5236\u5e97\u5185\u5c55\u793a\u5730\u5740", false,
                            new StoreShareHandler(this, displayUrl, 2));
                    this.addButton(links, "\u6d4f\u89c8\u5c55\u793a\u9875", false, new StoreShareHandler(this, displayUrl, 3));
                    // ActionTask receives the saved display data and the working config.
                    this.addButton(links, "\u4fdd\u5b58\u8bbe\u7f6e", true, new ActionTask(this, display, config, 3));
                    break;
                }
                case "batch":
                case "templates": {
                    LinearLayout header = this.addSection("");
                    UiFactory ui = UiFactory.INSTANCE;
                    header.setPadding(UiFactory.dp(this, 13), UiFactory.dp(this, 13), UiFactory.dp(this, 13),
                            UiFactory.dp(this, 13));
                    LinearLayout headerRow = new LinearLayout(this);
                    headerRow.setOrientation(0);
                    headerRow.setGravity(16);
                    ViewGroup storeColumn = this.createColumn();
                    JSONObject store = this.getStoreObject();
                    String storeName = "";
                    String name;
                    // As on the daily page, the StoreBrandContext name is used only when the context has
                    // no store object.
                    if (store == null || (name = store.optString("name")) == null) {
                        StoreBrandContext storeInfo = this.getStoreInfo();
                        if (storeInfo != null) {
                            name = storeInfo.name;
                        } else {
                            name = null;
                        }
                        if (name != null) {
                            storeName = name;
                        }
                    } else {
                        storeName = name;
                    }
                    storeColumn.addView(UiFactory.createText(this, storeName, 14.0F, "#111827", true));
                    TextView hint = UiFactory.createLabel(ui, this,
                            "\u5e97\u94fa\u8d44\u6599\u4e0e\u63a8\u5e7f\u7801\u5df2\u5e26\u5165", 11.0F, "#64748B", 16);
                    hint.setPadding(0, UiFactory.dp(this, 6), 0, 0);
                    storeColumn.addView(hint);
                    headerRow.addView(storeColumn, new LinearLayout.LayoutParams(0, -2, 1.0F));
                    TextView settings = UiFactory.createButton(this, "\u8bbe\u7f6e", false, new GrowthActionTask(this, 3));
                    settings.setTextSize(12.0F);
                    settings.setMinimumHeight(UiFactory.dp(this, 34));
                    settings.setPadding(UiFactory.dp(this, 9), UiFactory.dp(this, 7), UiFactory.dp(this, 9),
                            UiFactory.dp(this, 7));
                    int settingsWidth = UiFactory.dp(this, 55);
                    headerRow.addView(settings, new LinearLayout.LayoutParams(settingsWidth, -2));
                    header.addView(headerRow);
                    HorizontalScrollView categoryScroll = new HorizontalScrollView(this);
                    categoryScroll.setHorizontalScrollBarEnabled(false);
                    ViewGroup categoryRow = new LinearLayout(this);
                    // Category chips; the one equal to posterCategory is drawn as primary.
                    for (String category : (List<String>) CollectionUtils.listOf(new String[]{"\u5168\u90e8",
                            "\u95e8\u5e97\u65e5\u5e38", "\u529f\u80fd\u4ecb\u7ecd", "\u8282\u65e5\u95ee\u5019"})) {
                        TextView chip = UiFactory.createButton(this, category,
                                Intrinsics.areEqual(category, this.posterCategory), new StoreShareHandler(this, category, 0)::getResult);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        params.rightMargin = UiFactory.dp(this, 8);
                        categoryRow.addView(chip, params);
                    }
                    categoryScroll.addView(categoryRow);
                    this.getContentLayout().addView(categoryScroll);
                    ArrayList posters = toJsonObjectList(this.getConfig().optJSONArray("posters"));
                    ArrayList visiblePosters = new ArrayList<>();
                    // Unless posterCategory still holds its starting value, only posters whose
                    // category matches it exactly are kept.
                    for (Object item : posters) {
                        JSONObject poster = (JSONObject) item;
                        if (!Intrinsics.areEqual(this.posterCategory, "\u5168\u90e8")
                                && !Intrinsics.areEqual(poster.optString("category"), this.posterCategory)) {
                            continue;
                        }
                        visiblePosters.add(item);
                    }
                    // Posters are laid out two per row in cards of equal weight.
                    for (List rowPosters : (ArrayList<List>) ListUtils.chunked(visiblePosters, 2)) {
                        LinearLayout gridRow = new LinearLayout(this);
                        gridRow.setOrientation(0);
                        this.getContentLayout().addView(gridRow, new LinearLayout.LayoutParams(-1, -2));
                        for (JSONObject poster : (List<JSONObject>) rowPosters) {
                            String key = poster.optString("key");
                            LinearLayout card = this.createColumn();
                            card.setBackground(UiFactory.roundedBackground(this, null, 0, 14));
                            card.setPadding(UiFactory.dp(this, 7), UiFactory.dp(this, 7), UiFactory.dp(this, 7),
                                    UiFactory.dp(this, 10));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
                            params.topMargin = UiFactory.dp(this, 12);
                            params.rightMargin = UiFactory.dp(this, 6);
                            params.leftMargin = UiFactory.dp(this, 6);
                            gridRow.addView(card, params);
                            Intrinsics.checkNotNull(key);
                            View posterImage = this.createPosterImage(key);
                            // Tapping the image and tapping the preview link both go to
                            // ToolClickListener, with modes 0 and 1.
                            posterImage.setOnClickListener(new ToolClickListener(this, key, 0));
                            card.addView(posterImage, new LinearLayout.LayoutParams(-1, -2));
                            LinearLayout cardFooter = new LinearLayout(this);
                            cardFooter.setOrientation(0);
                            cardFooter.setGravity(16);
                            cardFooter.setPadding(UiFactory.dp(this, 2), UiFactory.dp(this, 8), 0, UiFactory.dp(this, 2));
                            String title = poster.optString("title");
                            TextView titleView = UiFactory.createText(this, title, 12.0F, "#111827", true);
                            titleView.setMaxLines(1);
                            titleView.setEllipsize(TextUtils.TruncateAt.END);
                            // Registers the title view so refreshPosterButtons can mark the
                            // selection without a rebuild.
                            this.posterViews.put(key, titleView);
                            ViewUtil.addWeightedView(0, -2, 1.0F, cardFooter, titleView);
                            TextView previewButton = UiFactory.createLabel(ui, this, "\u9884\u89c8", 11.0F, "#2563EB", 16);
                            previewButton.setGravity(17);
                            previewButton.setMinimumHeight(UiFactory.dp(this, 32));
                            previewButton.setPadding(UiFactory.dp(this, 7), UiFactory.dp(this, 7), UiFactory.dp(this, 7),
                                    UiFactory.dp(this, 7));
                            previewButton.setBackground(UiFactory.roundedBackground(this, "#F3F7FF", 7, 8));
                            previewButton.setOnClickListener(new ToolClickListener(this, key, 1));
                            cardFooter.addView(previewButton, new LinearLayout.LayoutParams(-2, -2));
                            card.addView(cardFooter);
                        }
                        // An odd last poster gets an empty weighted spacer, so its card keeps half
                        // the width instead of stretching across the row.
                        if (rowPosters.size() == 1) {
                            gridRow.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1.0F));
                        }
                    }
                    // Batch pages get a select-all button covering only the posters visible under
                    // the current filter.
                    if (Intrinsics.areEqual(this.getPageType(), "batch")) {
                        this.addButton(this.getContentLayout(), "\u5168\u9009\u5f53\u524d\u5206\u7c7b", false,
                                new UiActionTask(visiblePosters, 6, this));
                    }
                    View footerView = this.getFooterLayout();
                    // The bottom padding adds extraBottomPadding to the fixed 12 dp.
                    footerView.setPadding(UiFactory.dp(this, 16), UiFactory.dp(this, 9), UiFactory.dp(this, 16),
                            UiFactory.dp(this, 12) + this.extraBottomPadding);
                    this.getFooterLayout().setBackgroundColor(-1);
                    LinearLayout footerBar = new LinearLayout(this);
                    footerBar.setOrientation(0);
                    footerBar.setGravity(16);
                    this.getFooterLayout().addView(footerBar);
                    ViewUtil.addWeightedView(0, -2, 1.0F, footerBar,
                            this.selectionLabel = UiFactory.createText(this, this.selectionSummary(), 13.0F, "#111827", true));
                    TextView save = UiFactory.createButton(this,
                            Intrinsics.areEqual(this.getPageType(), "batch") ? "\u751f\u6210\u5e76\u4fdd\u5b58"
                                    : "\u4fdd\u5b58\u6d77\u62a5", true, new GrowthActionTask(this, 4));
                    // The enabled state comes from saveEnabled, and the view is kept in saveButton
                    // so it can be changed later.
                    save.setEnabled(this.saveEnabled);
                    this.saveButton = save;
                    int buttonWidth = UiFactory.dp(this, 145);
                    int buttonHeight = UiFactory.dp(this, 46);
                    footerBar.addView(save, new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
                    // Called after selectionLabel exists, so the summary and the check marks both
                    // match the current selection.
                    this.refreshPosterButtons();
                    this.loadPosterImages();
                    break;
                }
                default:
                    // Unknown page types replace the content with a message and reload buttons.
                    this.showMessage("\u9875\u9762\u6682\u4e0d\u53ef\u7528");
                    break;
            }
            ((ScrollView) scrollLazy.getValue()).post(new DeferredActionRunnable(scrollY, 1, this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears only the content layout; the footer keeps whatever it held.
     */
    public final void showMessage(final String message) {
        this.getContentLayout().removeAllViews();
        final LinearLayout section = this.addSection("");
        addTextRow(this, section, message, 0.0F, 12);
        this.addButton(section, "\u91cd\u65b0\u8bfb\u53d6", false, new GrowthActionTask(this, 0));
        this.addButton(section, "\u67e5\u770b\u5e97\u94fa\u4f1a\u5458", false, new GrowthActionTask(this, 1));
    }

    public final LinearLayout getContentLayout() {
        return (LinearLayout) this.contentLayoutLazy.getValue();
    }

    public final StoreBrandContext getStoreInfo() {
        return (StoreBrandContext) this.storeLazy.getValue();
    }

    public final JSONObject getConfig() {
        return (JSONObject) this.configLazy.getValue();
    }

    public final LinearLayout getFooterLayout() {
        return (LinearLayout) this.footerLayoutLazy.getValue();
    }

    public final String getPageType() {
        return (String) this.pageTypeLazy.getValue();
    }

    public final LinearLayout getRootLayout() {
        return (LinearLayout) this.rootLayoutLazy.getValue();
    }

    /**
     * Shows a packaged drawable whose name ViewHelper.join3 builds from the prefix, the key and
     * the suffix. getIdentifier returns 0 when no drawable has that name. The view is registered
     * in posterImages so loadPosterImages can later replace the placeholder with a bitmap.
     */
    public final ImageView createPosterImage(final String key) {
        final ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(imageView.getResources().getIdentifier(ViewHelper.join3("sg_poster_", key, "_v1"), "drawable", this.getPackageName()));
        imageView.setContentDescription(this.findPoster(key).optString("title") + "\u6d77\u62a5");
        this.posterImages.add(new Pair(key, imageView));
        return imageView;
    }

    public final void loadWeekly() {
        String start = this.weekStart;
        // De-duplicated, so a repeat call for the same week and slug is dropped while the first is
        // in flight. StoreGrowthToolsCallback with mode 1 receives the result.
        this.callStoreApi("weekly", MapUtils.mapOf(new Pair("week_start", start)), true, new StoreGrowthToolsCallback(this, 1)::d);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Handles the file chosen under request 872. With RESULT_OK (-1), a data Uri and a cached
        // weekly report, it authorizes weekly_export and hands the export key, report, session key
        // and Uri to StoreGrowthCallback. Any other result does nothing.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 872 && resultCode == -1 && intent != null) {
            final Uri data = intent.getData();
            if (data != null) {
                final JSONObject weeklyReportJson = this.weeklyReportJson;
                if (weeklyReportJson != null) {
                    final String exportKey = this.exportKey;
                    final String sessionKey = this.getSessionKey();
                    StoreGrowthCallback callback = new StoreGrowthCallback(this, exportKey, weeklyReportJson, sessionKey, data);
                    this.authorizeFeature("weekly_export", UnitValue.INSTANCE, callback);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Marks the export job cancelled, closes the popup, and uses shutdownNow to stop queued
        // StoreTask jobs from starting and interrupt the running one, all before the base
        // teardown.
        final SyncJob exportTask = this.exportTask;
        if (exportTask != null) {
            exportTask.cancelled = true;
        }
        final PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once initViews has run, a changed session key means another user, token or store. The
        // export is then cancelled and the screen closes instead of showing stale data; otherwise
        // every resume reloads.
        if (this.hasLoaded) {
            if (!Intrinsics.areEqual(this.sessionKey, this.getSessionKey())) {
                final SyncJob exportTask = this.exportTask;
                if (exportTask != null) {
                    exportTask.cancelled = true;
                }
                this.finish();
                return;
            }
            this.loadData();
        }
    }

    public final void loadPosterImages() {
        // Needs a store object; without one every preview keeps its packaged drawable. The store
        // is copied once so the background jobs share one snapshot, and its fingerprint plus the
        // poster key names both the cache entry and the view tag.
        final JSONObject storeObject = this.getStoreObject();
        if (storeObject == null) {
            return;
        }
        final JSONObject storeCopy = copyJson(storeObject);
        final String sessionKey = this.getSessionKey();
        final String templateKey = PosterRenderer.buildFingerprint(storeCopy);
        // Iterates over a copy of posterImages rather than the live list.
        for (Pair pair : (List<Pair>) ListUtils.toList(this.posterImages)) {
            final String key = (String) pair.first;
            final ImageView imageView = (ImageView) pair.second;
            // Cached bitmaps are keyed by template key plus poster key, so a change that alters
            // PosterRenderer.buildFingerprint misses the cache and renders again.
            final String cacheKey = ViewHelper.join2(templateKey, key);
            final Bitmap bitmap = (Bitmap) this.bitmapCache.get(cacheKey);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                continue;
            }
            // The tag marks a view whose job for this fingerprint is already queued, so repeated
            // calls do not queue it twice. A new fingerprint gives a new tag and a new job.
            if (!Intrinsics.areEqual(imageView.getTag(), templateKey + key)) {
                imageView.setTag(templateKey + key);
                StoreTask task = new StoreTask(this, key, storeCopy, templateKey, sessionKey, imageView, 2);
                this.executor.execute(task);
            }
        }
    }

    public final void updateExportProgress(final SyncJob syncJob, final String currentKey) {
        // Ignores jobs from another session and jobs that are no longer the current exportTask.
        // Shows saved over total, such as 2 / 5, and gives each poster the first state that
        // applies: saved, stopped, failed with its reason, processing for currentKey, else
        // waiting. With keys a, b, c, a saved and currentKey b, the labels read saved, processing
        // and waiting.
        if (this.isCurrentSession(syncJob.scope) && this.exportTask == syncJob) {
            final TextView exportStatusView = this.exportStatusView;
            if (exportStatusView != null) {
                exportStatusView.setText((syncJob.running ? "\u6b63\u5728\u5904\u7406" : "\u5904\u7406\u5b8c\u6210") + "\uff1a" + syncJob.saved.size() + " / " + syncJob.keys.size() + " \u5f20");
            }
            final ProgressBar exportProgress = this.exportProgress;
            if (exportProgress != null) {
                exportProgress.setProgress(syncJob.saved.size());
            }
            for (final String key : (List<String>) syncJob.keys) {
                String state;
                if (syncJob.saved.containsKey(key)) {
                    state = "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c";
                }
                else if (syncJob.cancelled) {
                    state = "\u5df2\u505c\u6b62";
                }
                else if (syncJob.failed.containsKey(key)) {
                    state = "\u5931\u8d25\uff1a" + syncJob.failed.get(key);
                }
                else if (Intrinsics.areEqual(key, currentKey)) {
                    state = "\u6b63\u5728\u5904\u7406";
                }
                else {
                    state = "\u7b49\u5f85\u4e2d";
                }
                final TextView textView = (TextView) this.posterLabels.get(key);
                if (textView == null) {
                    continue;
                }
                textView.setText(this.findPoster(key).optString("title") + " \u00b7 " + state);
            }
            final View stopButton = this.stopButton;
            // 0 and 8 are View.VISIBLE and View.GONE.
            final int hidden = 8;
            if (stopButton != null) {
                final int visibility = (syncJob.running ? 0 : 8);
                stopButton.setVisibility(visibility);
            }
            final View retryButton = this.retryButton;
            if (retryButton != null) {
                final boolean running = syncJob.running;
                final int savedCount = syncJob.saved.size();
                final int totalCount = syncJob.keys.size();
                boolean showRetry = false;
                // Retry appears only once the job has stopped short of saving every key, for
                // example 3 saved of 5.
                if (!running) {
                    if (savedCount < totalCount) {
                        showRetry = true;
                    }
                }
                retryButton.setVisibility(showRetry ? 0 : hidden);
            }
        }
    }

    public final void syncContext() throws JSONException {
        // Builds a snapshot with the context, or a wrapper holding only the store when contextJson
        // is null, plus display and weekly when present. All parts are copies, so later edits do
        // not change the snapshot, which is reported under buildReportKey. Does nothing without a
        // store object.
        final JSONObject storeObject = this.getStoreObject();
        if (storeObject == null) {
            return;
        }
        final JSONObject put = new JSONObject().put("context", (this.contextJson != null) ? copyJson(this.contextJson) : new JSONObject().put("store", copyJson(storeObject)));
        final JSONObject displayJson = this.displayJson;
        if (displayJson != null) {
            put.put("display", copyJson(displayJson));
        }
        final JSONObject weeklyJson = this.weeklyJson;
        if (weeklyJson != null) {
            put.put("weekly", copyJson(weeklyJson));
        }
        final String reportKey = this.buildReportKey();
        Intrinsics.checkNotNull(put);
        LotteryUtils.reportPageData(reportKey, put);
    }

    // Falls back to the first poster when the key is unknown.
    public final JSONObject findPoster(final String key) {
        // Linear scan over the config posters, run once per lookup.
        final Iterator iterator = toJsonObjectList(this.getConfig().optJSONArray("posters")).iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!Intrinsics.areEqual(((JSONObject) next).optString("key"), key));
        final JSONObject jsonObject = (JSONObject) next;
        if (jsonObject == null) {
            return (JSONObject) ListUtils.firstElement(toJsonObjectList(this.getConfig().optJSONArray("posters")));
        }
        return jsonObject;
    }

    public final void loadData() {
        // The help page needs no server data.
        if (Intrinsics.areEqual(this.getPageType(), "help")) {
            return;
        }
        // Without store info, a message replaces the page and no request is sent.
        if (this.getStoreInfo() == null) {
            this.showMessage("\u8bf7\u4ece\u672c\u5e97\u7d20\u6750\u4e2d\u5fc3\u6253\u5f00");
            return;
        }
        // The context is fetched for every other page. Mask 2 swaps the null params for
        // UnitValue.INSTANCE and keeps de-duplication on.
        callStoreApi$default(this, "context", null, new StoreGrowthToolsCallback(this, 0)::d, 2);
        final String pageType = this.getPageType();
        // Display pages also fetch their settings and stop there; weekly pages fetch their report
        // instead.
        if (Intrinsics.areEqual(pageType, "display")) {
            callStoreApi$default(this, "display", null, new StoreGrowthToolsCallback(this, 2)::d, 2);
            return;
        }
        if (Intrinsics.areEqual(pageType, "weekly")) {
            this.loadWeekly();
        }
    }

    public final String getSessionKey() {
        // Joins uid, token and slug with bars, so uid 42, token t and slug s give 42|t|s, and a
        // missing slug leaves the last part empty. A change to any of the three gives a different
        // key, which isCurrentSession and onResume rely on.
        final LoginState isLogin = LoginState.ISLOGIN;
        final String uid = PrefsStore.getString("uid");
        final LoginState isLogin2 = LoginState.ISLOGIN;
        final String token = PrefsStore.getString("TOKEN");
        final StoreBrandContext storeInfo = this.getStoreInfo();
        String slug;
        if (storeInfo != null) {
            slug = storeInfo.slug;
        }
        else {
            slug = null;
        }
        return uid + "|" + token + "|" + (slug == null ? "" : slug);
    }

    @Override
    public final View createContentView() {
        return this.getRootLayout();
    }

    public final void showPopup(final String title, final TransformFunction content) {
        // Replaces any open popup with a full-screen one: a tinted backdrop holding a rounded card
        // at the bottom, with scrolling content made of the title, whatever content adds, and a
        // close button. The card's height limit is two thirds of the screen height, 1600 px on a
        // 2400 px screen, and is passed to a runnable posted on the card. Backdrop taps go to
        // StoreGrowthToolsClickListener, and MultiCallback receives the backdrop's insets.
        final PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(1711276032);
        final LinearLayout column = this.createColumn();
        column.setBackground(UiFactory.roundedBackground(this, "#FFFFFF", 20, 8));
        column.setPadding(UiFactory.dp(this, 20), UiFactory.dp(this, 18), UiFactory.dp(this, 20), UiFactory.dp(this, 18));
        final int maxHeight = this.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        final ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(false);
        final LinearLayout column2 = this.createColumn();
        column2.addView(UiFactory.createText(this, title, 18.0F, "#111827", true));
        content.invoke(column2);
        this.addButton(column2, "\u5173\u95ed", false, new GrowthActionTask(this, 26));
        scrollView.addView(column2);
        column.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
        frameLayout.addView(column, new FrameLayout.LayoutParams(-1, -2, 80));
        final PopupWindow popupWindow2 = new PopupWindow(frameLayout, -1, -1, true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setSoftInputMode(16);
        this.popupWindow = popupWindow2;
        frameLayout.setOnClickListener(new StoreGrowthToolsClickListener(this, 1));
        column.setOnClickListener(new Match());
        column.post(new DeferredActionRunnable(maxHeight, 2, column));
        MultiCallback insetsListener = new MultiCallback(column, 0, this);
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout, insetsListener);
        final PopupWindow popupWindow3 = this.popupWindow;
        Intrinsics.checkNotNull(popupWindow3);
        popupWindow3.showAtLocation(this.getRootLayout(), 80, 0, 0);
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.headerViewLazy.getValue();
    }

    public final String buildReportKey() {
        // Builds growth-, then the slug, a dash and the page type, with a dash and the week added
        // on the weekly page. A blank weekStart uses the Monday on or before today in
        // Asia/Shanghai, so a Wednesday gives the Monday two days earlier. A null store info puts
        // the text null where the slug would go.
        String s;
        if (StringsKt.isBlank(this.weekStart)) {
            s = LocalDate.now(ZoneId.of("Asia/Shanghai")).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString();
        }
        else {
            s = this.weekStart;
        }
        Intrinsics.checkNotNull(s);
        final StoreBrandContext storeInfo = this.getStoreInfo();
        return "growth-" + ((storeInfo != null) ? storeInfo.slug : null) + "-" + this.getPageType() + (Intrinsics.areEqual(this.getPageType(), "weekly") ? ("-" + s) : "");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. Callers write
        // throw sneakyThrow(x), and the RuntimeException return type lets that statement compile
        // where the method must not fall through.
        throw (T) thrown;
    }
}
