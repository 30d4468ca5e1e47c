/*
 * Fields take different meanings depending on which constructor ran, and invoke casts both its
 * argument and these fields by mode, so each callback must be invoked with the matching argument:
 * a DataBean in mode 0, a LinearLayout in mode 1. In mode 0 draftJson carries a session key,
 * showDraft says whether cached responses are accepted, payload is a BinaryFunction and extra a
 * request type. In mode 1 they carry the local draft JSON, whether to render the draft card, the
 * posts visible under the current filter and the full post list. Both branches return
 * Unit.INSTANCE, and any checked exception from JSON parsing is rethrown unchecked through
 * sneakyThrow.
 */
package app.store;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import app.account.ViewUtil;
import app.animation.dispatch.DispatchClickListener;
import app.base.BaseActivity;
import app.callbacks.BinaryFunction;
import app.callbacks.TransformFunction;
import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.check.Intrinsics;
import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.crypto.Crypto;
import app.lang.Pair;
import app.lang.Result;
import kotlin.Unit;
import app.math.LotteryHelpers;
import app.merchant.trend.SwitchCallback;
import app.text.StringsKt;
import app.util.ToastUtil;
import app.util.UiFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback shared by the store tool screens: mode 0 handles a growth-tools data response,
 * mode 1 renders the owner's content list into the given container.
 */
public final class StoreContentCallback implements TransformFunction {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke runs the mode 1 rendering in
     * its default branch, so any value other than 0 goes there.
     */
    public final int mode;
    /**
     * Mode 0: a BinaryFunction that receives the parsed data object and a freshness flag. Mode 1:
     * the ArrayList of OwnerPost shown under the active filter, which may be a subset of extra.
     */
    public final Object payload;
    /**
     * Mode 0: the request type, compared with "weekly". Mode 1: the full List of OwnerPost, used
     * for per-tab counts and for deciding whether the loading hint appears.
     */
    public final Object extra;
    /**
     * Stored as the base type and cast back to the concrete activity of the active mode inside
     * invoke.
     */
    public final BaseActivity activity;
    /**
     * Mode 0: the session key passed to isCurrentSession. Mode 1: the saved local draft as JSON,
     * or null when none exists; being non-null adds one to the "all" and "draft" counts.
     */
    public final String draftJson;
    /**
     * Mode 0: whether a response flagged as cached may still be processed. Mode 1: whether the
     * draft card is rendered, which requires draftJson to be non-null.
     */
    public final boolean showDraft;

    /**
     * Mode 0 constructor: sessionKey lands in draftJson and acceptCached in showDraft, so the
     * field names do not describe their contents in this mode.
     */
    public StoreContentCallback(StoreGrowthToolsActivity storeGrowthToolsActivity, String sessionKey, boolean acceptCached, BinaryFunction onLoaded, String type) {
        this.mode = 0;
        this.activity = storeGrowthToolsActivity;
        this.draftJson = sessionKey;
        this.showDraft = acceptCached;
        this.payload = onLoaded;
        this.extra = type;
    }

    /**
     * Mode 1 constructor: allPosts becomes extra and visiblePosts becomes payload, matching the
     * casts in the default branch.
     */
    public StoreContentCallback(StoreOwnerToolActivity storeOwnerToolActivity, boolean showDraft, String draftJson, List allPosts, ArrayList visiblePosts) {
        this.mode = 1;
        this.activity = storeOwnerToolActivity;
        this.showDraft = showDraft;
        this.draftJson = draftJson;
        this.extra = allPosts;
        this.payload = visiblePosts;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        // Wraps both branches so checked exceptions, such as JSONException from the JSONObject
        // constructors, reach sneakyThrow instead of needing a throws clause.
        try {
            switch (this.mode) {
                case 0:
                    DataBean dataBean = (DataBean) obj;
                    LinkedHashMap toolLabels = StoreGrowthToolsActivity.TOOL_LABELS;
                    StoreGrowthToolsActivity storeGrowthToolsActivity = (StoreGrowthToolsActivity) this.activity;
                    // Drops a response when its session is no longer current, and drops cached
                    // responses unless showDraft is set; a fresh network response for the current
                    // session always passes.
                    if (storeGrowthToolsActivity.isCurrentSession(this.draftJson) && (this.showDraft || !dataBean.getFromCache())) {
                        Integer code = dataBean.getCode();
                        // Treated as a failure when the code is missing, non-zero, or the data is
                        // null; only code 0 with data reaches the success branch.
                        if (code == null || code.intValue() != 0 || dataBean.getData() == null) {
                            // Failures served from cache are ignored without any message; only
                            // network failures clear the exporting flag and notify the user.
                            if (!dataBean.getFromCache()) {
                                storeGrowthToolsActivity.exporting = false;
                                String type = (String) this.extra;
                                // A weekly request whose access was invalidated drops the held
                                // weekly JSON, which then steers the check below toward the
                                // in-page message.
                                if (type.equals("weekly") && dataBean.getAccessInvalidated()) {
                                    storeGrowthToolsActivity.weeklyJson = null;
                                }
                                String msg = dataBean.getMsg();
                                if (msg == null) {
                                    // Null and blank messages both end up as the generic retry
                                    // text, so the user never sees an empty toast.
                                    msg = "";
                                }
                                if (StringsKt.isBlank(msg)) {
                                    msg = "暂时无法读取，请重试";
                                }
                                // The in-page message is used only when the page is weekly, the
                                // request is weekly and no weekly data is held. For example, a
                                // weekly page with no weeklyJson shows the message in the page,
                                // while any other combination shows a toast.
                                if (!Intrinsics.areEqual(storeGrowthToolsActivity.getPageType(), "weekly") || !type.equals("weekly") || storeGrowthToolsActivity.weeklyJson != null) {
                                    ToastUtil.showToast(msg);
                                } else {
                                    storeGrowthToolsActivity.showMessage(msg);
                                }
                            }
                        } else {
                            // The data is converted to a string and re-parsed. The second argument
                            // is true only for a network response whose refresh did not fail; a
                            // cached response always passes false.
                            JSONObject data = new JSONObject(String.valueOf(dataBean.getData()));
                            ((BinaryFunction) this.payload).apply2(data, Boolean.valueOf(!dataBean.getFromCache() && !dataBean.getRefreshFailed()));
                        }
                    }
                    // Reached on every mode 0 path, including dropped responses and failures, so
                    // callers always get Unit.
                    return Unit.INSTANCE;
                default:
                    LinearLayout content = (LinearLayout) obj;
                    List featureLabels = StoreOwnerToolActivity.featureLabels;
                    // Order here fixes the tab order. Each first value is matched against
                    // OwnerPost.status and against the activity's contentFilter, and each second
                    // value is the label shown to the user.
                    List filterOptions = CollectionUtils.asList(new Pair[]{new Pair("all", "全部"), new Pair("approved", "已发布"), new Pair("pending", "审核中"), new Pair("draft", "草稿"), new Pair("scheduled", "定时"), new Pair("rejected", "未通过"), new Pair("withdrawn", "已撤回"), new Pair("expired", "已结束")});
                    Iterable iterable = (Iterable) filterOptions;
                    // Builds one Filter per option, in the same order, so tab indices line up with
                    // option indices.
                    ArrayList filters = new ArrayList(CollectionSizeKt.sizeOf(iterable));
                    for (Iterator optionIterator = iterable.iterator(); optionIterator.hasNext(); ) {
                        Pair pair = (Pair) optionIterator.next();
                        String key = (String) pair.first;
                        String value = (String) pair.second;
                        List<OwnerPost> list = (List) this.extra;
                        int count;
                        // "all" counts every post; every other key counts only posts whose status
                        // equals the key exactly.
                        if (Intrinsics.areEqual(key, "all")) {
                            count = list.size();
                        } else if (list.isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (OwnerPost ownerPost : list) {
                                // The pre-increment both counts a match and checks for int
                                // wrap-around, which throws before the count could turn negative.
                                if (ownerPost.status.equals(key) && ++count < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // A saved local draft counts towards the "all" and "draft" tabs.
                        String draftText = this.draftJson;
                        // For example, three posts with status "draft" plus a saved local draft
                        // give the draft tab 4, and the "all" tab gets the total list size plus
                        // one.
                        filters.add(new Filter(count + (draftText != null && CollectionUtils.asList(new String[]{"all", "draft"}).contains(key) ? 1 : 0), key, value));
                    }
                    StoreOwnerToolActivity storeOwnerToolActivity = (StoreOwnerToolActivity) this.activity;
                    // The active filter key; equals is called on it below, so it must be non-null.
                    // It drives tab styling, the initial selection, the summary title and the
                    // empty-state text.
                    String postAuditFilterKey = storeOwnerToolActivity.contentFilter;
                    // Passed to the tab selection listener attached below, so user tab changes go
                    // through this handler.
                    StoreToolActionHandler actionCallback = new StoreToolActionHandler(7, storeOwnerToolActivity);
                    LinearLayout filterCard = UiFactory.createCard(storeOwnerToolActivity, "");
                    filterCard.setTag("merchant-content-filters");
                    filterCard.setPadding(UiFactory.dp(storeOwnerToolActivity, 6), UiFactory.dp(storeOwnerToolActivity, 6), UiFactory.dp(storeOwnerToolActivity, 6), UiFactory.dp(storeOwnerToolActivity, 6));
                    TabLayout tabLayout = new TabLayout(new ContextThemeWrapper(storeOwnerToolActivity, 2131821270), null);
                    // 0 is MODE_SCROLLABLE and 2 is GRAVITY_START, so eight tabs scroll sideways
                    // from the start edge instead of being squeezed to fit.
                    tabLayout.setTabMode(0);
                    tabLayout.setTabGravity(2);
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#2563EB"));
                    tabLayout.setSelectedTabIndicatorHeight(UiFactory.dp(storeOwnerToolActivity, 2));
                    // -1 is opaque white as an ARGB int.
                    tabLayout.setBackgroundColor(-1);
                    Iterator filterIterator = filters.iterator();
                    while (filterIterator.hasNext()) {
                        Filter filter = (Filter) filterIterator.next();
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setTag(filter.key);
                        // The tab's own text carries a count suffix, but the custom view set below
                        // is what the tab displays.
                        tab.setText(filter.title + " " + filter.count + "条");
                        UiFactory uiFactory = UiFactory.instance;
                        boolean selected = postAuditFilterKey.equals(filter.key);
                        // The active filter's tab is drawn in the accent color and marked
                        // selected; all others use the muted color.
                        TextView tabText = UiFactory.createTextView(storeOwnerToolActivity, filter.title + " " + filter.count, 13.0f, postAuditFilterKey.equals(filter.key) ? "#2563EB" : "#657289", selected);
                        tabText.setTag("content-filter-" + filter.key);
                        tabText.setSelected(postAuditFilterKey.equals(filter.key));
                        // 17 is Gravity.CENTER.
                        tabText.setGravity(17);
                        tabText.setMaxLines(1);
                        tabText.setMinimumHeight(UiFactory.dp(storeOwnerToolActivity, 44));
                        tab.setCustomView(tabText);
                        // Added with setSelected false so tab creation does not auto-select; the
                        // real selection is applied after every tab exists.
                        tabLayout.addTab(tab, false);
                    }
                    Iterator selectedIterator = filters.iterator();
                    // Linear search for the index of the active filter key. For example, "pending"
                    // is third in the list and yields 2; a key matching no tab yields -1, which
                    // the clamp below turns into 0.
                    int selectedIndex = 0;
                    while (true) {
                        if (!selectedIterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((Filter) selectedIterator.next()).key, postAuditFilterKey)) {
                            break;
                        }
                        selectedIndex++;
                    }
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    TabLayout.Tab tabAt = tabLayout.getTabAt(selectedIndex);
                    if (tabAt != null) {
                        // Selected before the listener is attached, so this initial selection does
                        // not trigger actionCallback.
                        tabAt.select();
                    }
                    tabLayout.addOnTabSelectedListener(new MainTabSelectionListener(0, actionCallback));
                    // Posted to the view's message queue, so it runs after this pass has added the
                    // tab layout to the hierarchy.
                    tabLayout.post(new DeferredActionRunnable(selectedIndex, 0, tabLayout));
                    filterCard.addView(tabLayout, new LinearLayout.LayoutParams(-1, UiFactory.dp(storeOwnerToolActivity, 48)));
                    content.addView(filterCard);
                    LinearLayout summaryRow = new LinearLayout(storeOwnerToolActivity);
                    // 0 is horizontal orientation; gravity 16 centers children vertically.
                    summaryRow.setOrientation(0);
                    summaryRow.setGravity(16);
                    ArrayList<OwnerPost> posts = (ArrayList) this.payload;
                    String savedDraft = this.draftJson;
                    // Visible posts plus one for the local draft when the filter is "all" or
                    // "draft". For example, 5 visible posts, filter "draft" and a saved draft give
                    // 6.
                    int postCount = posts.size() + (savedDraft != null && CollectionUtils.asList(new String[]{"all", "draft"}).contains(storeOwnerToolActivity.contentFilter) ? 1 : 0);
                    String filterTitle;
                    if (Intrinsics.areEqual(storeOwnerToolActivity.contentFilter, "all")) {
                        filterTitle = "全部内容";
                    } else {
                        // Finds the label for the active key. If contentFilter is none of the
                        // eight keys, this throws NoSuchElementException and aborts the whole
                        // render.
                        Iterator optionIterator = iterable.iterator();
                        Pair option;
                        do {
                            if (!optionIterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            option = (Pair) optionIterator.next();
                        } while (!Intrinsics.areEqual(option.first, storeOwnerToolActivity.contentFilter));
                        filterTitle = (String) option.second;
                    }
                    // Weight 1 lets the summary text take the remaining width, keeping the refresh
                    // control at the row's end.
                    ViewUtil.addWeightedView(0, -2, 1.0f, summaryRow, storeOwnerToolActivity.buildStyledText(13.0f, filterTitle + " · " + postCount + "条", "#66758B", false));
                    // Label and enabled state both follow contentLoading, so the control cannot be
                    // tapped again while a load is running.
                    String refreshLabel = storeOwnerToolActivity.contentLoading ? "正在更新" : "刷新";
                    TextView refreshView = storeOwnerToolActivity.buildStyledText(12.0f, refreshLabel, "#78869A", false);
                    refreshView.setGravity(17);
                    refreshView.setMinHeight(storeOwnerToolActivity.dpToPx(48));
                    refreshView.setMinWidth(storeOwnerToolActivity.dpToPx(48));
                    refreshView.setMaxLines(1);
                    refreshView.setCompoundDrawablePadding(storeOwnerToolActivity.dpToPx(4));
                    Drawable drawable = storeOwnerToolActivity.getDrawable(2131165525);
                    // mutate gives this view its own drawable state, so the tint below does not
                    // spread to other uses of the same resource.
                    Drawable refreshIcon = drawable != null ? drawable.mutate() : null;
                    if (refreshIcon != null) {
                        refreshIcon.setTint(Color.parseColor("#78869A"));
                        // Bounds must be set by hand because setCompoundDrawables draws with the
                        // drawable's current bounds, not its intrinsic size.
                        refreshIcon.setBounds(0, 0, storeOwnerToolActivity.dpToPx(14), storeOwnerToolActivity.dpToPx(14));
                    }
                    refreshView.setCompoundDrawables(refreshIcon, null, null, null);
                    refreshView.setOnClickListener(new DispatchClickListener(8, new StoreOwnerToolTask3(19, storeOwnerToolActivity)));
                    refreshView.setTag("content-refresh");
                    refreshView.setEnabled(true ^ storeOwnerToolActivity.contentLoading);
                    summaryRow.addView(refreshView);
                    content.addView(summaryRow);
                    // A non-blank pendingSearch is shown as a failure banner above the list; the
                    // posts already loaded stay visible.
                    if (!StringsKt.isBlank(storeOwnerToolActivity.pendingSearch)) {
                        content.addView(storeOwnerToolActivity.buildTagView("更新失败：" + storeOwnerToolActivity.pendingSearch + "。已有列表保留，点击刷新重试。"));
                    }
                    if (this.showDraft) {
                        // showDraft implies a saved draft; a null draftJson here throws before any
                        // draft view is built.
                        Intrinsics.checkNotNull(savedDraft);
                        Object parsed;
                        // Parsing is captured as a result value so malformed draft JSON does not
                        // abort rendering.
                        try {
                            parsed = new JSONObject(savedDraft);
                        } catch (Throwable throwable) {
                            parsed = Crypto.wrapFailure(throwable);
                        }
                        // On a parse failure the draft is treated as an empty object, so the card
                        // still appears with the default title and summary.
                        JSONObject draftObject = (JSONObject) (Result.exceptionOrNull(parsed) != null ? new JSONObject() : parsed);
                        // optString returns an empty string for a missing key, so a draft without
                        // a title falls back to the placeholder title.
                        String draftTitle = draftObject.optString("title");
                        if (StringsKt.isBlank(draftTitle)) {
                            draftTitle = "未命名草稿";
                        }
                        JSONArray blocks = draftObject.optJSONArray("blocks");
                        if (blocks == null) {
                            blocks = new JSONArray();
                        }
                        // Joins the non-blank text of "text" blocks with single spaces. For
                        // example, blocks [text "Hi", image, text "there"] give "Hi there";
                        // non-object entries and other types are skipped.
                        StringBuilder sb = new StringBuilder();
                        int length = blocks.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject block = blocks.optJSONObject(i);
                            if (block != null && Intrinsics.areEqual(block.optString("type"), "text")) {
                                String blockText = block.optString("text");
                                if (!StringsKt.isBlank(blockText)) {
                                    if (sb.length() > 0) {
                                        sb.append(' ');
                                    }
                                    sb.append(block.optString("text"));
                                }
                            }
                        }
                        String summaryText = StringsKt.trim(sb.toString()).toString();
                        if (StringsKt.isBlank(summaryText)) {
                            // Without text, summarize the draft by its number of image blocks.
                            IntProgression indices = LotteryHelpers.rangeUntilExclusive(0, blocks.length());
                            int imageCount;
                            // An empty range short-circuits to zero; otherwise each index is
                            // visited and only blocks whose type is "image" are counted.
                            if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                                imageCount = 0;
                            } else {
                                Iterator indexIterator = indices.iterator();
                                imageCount = 0;
                                while (((IntProgressionIterator) indexIterator).hasNext) {
                                    JSONObject imageBlock = blocks.optJSONObject(((IntProgressionIterator) indexIterator).nextInt());
                                    if (Intrinsics.areEqual(imageBlock != null ? imageBlock.optString("type") : null, "image") && ++imageCount < 0) {
                                        CollectionUtils.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // A draft with neither text nor images falls back to the "no body yet"
                            // text.
                            summaryText = imageCount > 0 ? ViewUtil.concatIntString(imageCount, "张图片") : "尚未填写正文";
                        }
                        ViewGroup draftCard = storeOwnerToolActivity.createCardLayout();
                        TextView draftBadge = storeOwnerToolActivity.buildStyledText(12.0f, "本机草稿", "#B45309", true);
                        draftBadge.setGravity(17);
                        draftBadge.setBackground(storeOwnerToolActivity.buildRoundedBackground(20, "#FFFBEB", null));
                        draftBadge.setPadding(storeOwnerToolActivity.dpToPx(8), storeOwnerToolActivity.dpToPx(3), storeOwnerToolActivity.dpToPx(8), storeOwnerToolActivity.dpToPx(3));
                        draftCard.addView(draftBadge);
                        TextView draftTitleView = storeOwnerToolActivity.buildStyledText(16.0f, draftTitle, "#111827", true);
                        draftTitleView.setPadding(0, storeOwnerToolActivity.dpToPx(10), 0, 0);
                        draftCard.addView(draftTitleView);
                        TextView draftSummaryView = storeOwnerToolActivity.buildStyledText(13.0f, summaryText, "#64748B", false);
                        // The summary is limited to two lines so long drafts keep the card
                        // compact.
                        draftSummaryView.setMaxLines(2);
                        draftSummaryView.setPadding(0, storeOwnerToolActivity.dpToPx(6), 0, 0);
                        draftCard.addView(draftSummaryView);
                        LinearLayout draftActions = new LinearLayout(storeOwnerToolActivity);
                        draftActions.setOrientation(0);
                        draftActions.setPadding(0, storeOwnerToolActivity.dpToPx(12), 0, 0);
                        // Edit and delete chips share the row equally with weight 1; only the edit
                        // chip has an end margin, giving the gap between them.
                        TextView editButton = storeOwnerToolActivity.buildChipButton("继续编辑", true, new DispatchClickListener(8, new StoreOwnerToolTask3(27, storeOwnerToolActivity)));
                        int editHeight = storeOwnerToolActivity.dpToPx(42);
                        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(0, editHeight, 1.0f);
                        marginLayoutParams.setMarginEnd(storeOwnerToolActivity.dpToPx(8));
                        draftActions.addView(editButton, marginLayoutParams);
                        TextView deleteButton = storeOwnerToolActivity.buildChipButton("删除", false, new DispatchClickListener(8, new StoreOwnerToolTask3(28, storeOwnerToolActivity)));
                        int deleteHeight = storeOwnerToolActivity.dpToPx(42);
                        draftActions.addView(deleteButton, new LinearLayout.LayoutParams(0, deleteHeight, 1.0f));
                        draftCard.addView(draftActions);
                        content.addView(draftCard);
                    }
                    List allPosts = (List) this.extra;
                    // Three outcomes: while loading, with no posts yet and no draft card, a
                    // loading hint appears; when nothing matches the filter, there is no draft
                    // card and contentPosts is loaded, an empty hint appears; otherwise the
                    // visible posts are rendered.
                    if (storeOwnerToolActivity.contentLoading && allPosts.isEmpty() && !this.showDraft) {
                        content.addView(storeOwnerToolActivity.buildEmptyHint("正在读取本店发布记录…"));
                    } else if (posts.isEmpty() && !this.showDraft && storeOwnerToolActivity.contentPosts != null) {
                        String emptyText;
                        if (Intrinsics.areEqual(storeOwnerToolActivity.contentFilter, "all")) {
                            emptyText = "还没有动态，点击右下角发布";
                        } else {
                            Iterator optionIterator = iterable.iterator();
                            Pair option;
                            do {
                                if (!optionIterator.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                option = (Pair) optionIterator.next();
                            } while (!Intrinsics.areEqual(option.first, storeOwnerToolActivity.contentFilter));
                            // For example, filter "pending" produces the empty text built around
                            // that tab's label.
                            emptyText = "暂无" + option.second + "内容";
                        }
                        content.addView(storeOwnerToolActivity.buildEmptyHint(emptyText));
                    } else {
                        // One card per visible post, in list order.
                        for (OwnerPost ownerPost : posts) {
                            Post display = StoreOwnerToolActivity.buildStoreDisplay(ownerPost);
                            PostActionTask openTask = new PostActionTask(storeOwnerToolActivity, ownerPost, 5);
                            PostActionTask pinTask = new PostActionTask(storeOwnerToolActivity, ownerPost, 6);
                            // Set when a pin request for this post is in flight; it changes the
                            // pin label and disables that control below.
                            boolean pinning = storeOwnerToolActivity.pinningPostIds.contains(ownerPost.postId);
                            UiFactory uiFactory = UiFactory.instance;
                            LinearLayout card = UiFactory.createCard(storeOwnerToolActivity, "");
                            // Tags carry the post id so individual cards, thumbnails, footers and
                            // pin controls can be found later by tag.
                            card.setTag("content-post-card-".concat(display.id));
                            card.setPadding(UiFactory.dp(storeOwnerToolActivity, 16), UiFactory.dp(storeOwnerToolActivity, 15), UiFactory.dp(storeOwnerToolActivity, 16), 0);
                            card.setClickable(true);
                            card.setFocusable(true);
                            card.setOnClickListener(new DispatchClickListener(5, openTask));
                            LinearLayout header = new LinearLayout(storeOwnerToolActivity);
                            header.setGravity(16);
                            header.addView(UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, display.category, 11.0f, "#667B99", 16));
                            String status = display.status;
                            // Approved and rejected posts each get their own text and background
                            // colors; every other status shares a third pair.
                            String statusColor = status.equals("approved") ? "#4D8B6A" : status.equals("rejected") ? "#A45D5D" : "#AD833D";
                            TextView statusView = UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, display.statusLabel, 10.0f, statusColor, 16);
                            statusView.setBackground(UiFactory.createRoundedBackground(storeOwnerToolActivity, 4, status.equals("approved") ? "#EDF7F1" : status.equals("rejected") ? "#FFF1F2" : "#FFF6E8", null));
                            statusView.setPadding(UiFactory.dp(storeOwnerToolActivity, 6), UiFactory.dp(storeOwnerToolActivity, 3), UiFactory.dp(storeOwnerToolActivity, 6), UiFactory.dp(storeOwnerToolActivity, 3));
                            ViewGroup.MarginLayoutParams statusParams = new LinearLayout.LayoutParams(-2, -2);
                            statusParams.setMarginStart(UiFactory.dp(storeOwnerToolActivity, 8));
                            header.addView(statusView, statusParams);
                            // A zero-width spacer with weight 1 pushes the pinned marker to the
                            // end of the header.
                            header.addView(new View(storeOwnerToolActivity), new LinearLayout.LayoutParams(0, 1, 1.0f));
                            if (display.pinned) {
                                header.addView(UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, "置顶", 10.0f, "#AD7D2A", 16));
                            }
                            card.addView(header);
                            ImageSelection preview = StoreHelper.buildPreviewData(StoreHelper.INSTANCE, display.images, 0);
                            String body = display.content;
                            ArrayList imageUrls = preview.urls;
                            // Image-only posts show an image strip instead of the text row.
                            if (StringsKt.isBlank(body) && !imageUrls.isEmpty()) {
                                if (!CollectionUtils.asList(new String[]{"", "图片动态", "店主动态", "未命名动态"}).contains(display.title)) {
                                    TextView titleView = UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, display.title, 16.0f, null, 8);
                                    titleView.setPadding(0, UiFactory.dp(storeOwnerToolActivity, 10), 0, 0);
                                    card.addView(titleView);
                                }
                                LinearLayout imageStrip = LotteryHelpers.createImageStrip(storeOwnerToolActivity, imageUrls, display.id, new SwitchCallback(1, openTask));
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                layoutParams.topMargin = UiFactory.dp(storeOwnerToolActivity, 10);
                                layoutParams.bottomMargin = UiFactory.dp(storeOwnerToolActivity, 12);
                                card.addView(imageStrip, layoutParams);
                            } else {
                                // 48 is Gravity.TOP, so the thumbnail aligns with the title rather
                                // than centering against long body text.
                                LinearLayout row = new LinearLayout(storeOwnerToolActivity);
                                row.setOrientation(0);
                                row.setGravity(48);
                                LinearLayout textColumn = new LinearLayout(storeOwnerToolActivity);
                                textColumn.setOrientation(1);
                                textColumn.addView(UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, display.title, 16.0f, null, 8));
                                if (!StringsKt.isBlank(body)) {
                                    TextView bodyView = UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, body, 13.0f, "#64748B", 16);
                                    bodyView.setMaxLines(2);
                                    bodyView.setEllipsize(TextUtils.TruncateAt.END);
                                    bodyView.setPadding(0, UiFactory.dp(storeOwnerToolActivity, 6), 0, 0);
                                    textColumn.addView(bodyView);
                                }
                                row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
                                // Only the first image is loaded as a thumbnail; the content
                                // description still reports the full image count.
                                if (!imageUrls.isEmpty()) {
                                    ImageView imageView = new ImageView(storeOwnerToolActivity);
                                    imageView.setTag("content-post-thumbnail-".concat(display.id));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setContentDescription("查看动态详情，共" + imageUrls.size() + "张图片");
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load((String) ListUtils.first(imageUrls)).centerCrop()).dontAnimate()).into(imageView);
                                    imageView.setOnClickListener(new DispatchClickListener(5, openTask));
                                    ViewGroup.MarginLayoutParams thumbnailParams = new LinearLayout.LayoutParams(UiFactory.dp(storeOwnerToolActivity, 68), UiFactory.dp(storeOwnerToolActivity, 68));
                                    thumbnailParams.setMarginStart(UiFactory.dp(storeOwnerToolActivity, 12));
                                    row.addView(imageView, thumbnailParams);
                                }
                                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                                rowParams.topMargin = UiFactory.dp(storeOwnerToolActivity, 10);
                                rowParams.bottomMargin = UiFactory.dp(storeOwnerToolActivity, 13);
                                card.addView(row, rowParams);
                            }
                            // The rejection reason appears only for rejected posts that have a
                            // non-blank reason.
                            if (status.equals("rejected") && !StringsKt.isBlank(display.reason)) {
                                card.addView(uiFactory.createStatusBadge(storeOwnerToolActivity, "未通过原因：".concat(display.reason), "rejected"));
                            }
                            card.addView(UiFactory.createDivider(storeOwnerToolActivity));
                            LinearLayout footer = new LinearLayout(storeOwnerToolActivity);
                            footer.setGravity(16);
                            footer.setTag("content-post-footer-".concat(display.id));
                            TextView metaView = UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, display.time + " · " + display.visibility, 11.0f, "#8B97A9", 16);
                            metaView.setGravity(16);
                            metaView.setMaxLines(1);
                            metaView.setEllipsize(TextUtils.TruncateAt.END);
                            // Weight 1 lets the time and visibility text take the free width, with
                            // a 48dp touch height and single-line ellipsis.
                            footer.addView(metaView, new LinearLayout.LayoutParams(0, UiFactory.dp(storeOwnerToolActivity, 48), 1.0f));
                            if (display.canPin) {
                                // An in-flight pin request takes priority in the label; otherwise
                                // it offers unpin or pin depending on the current state.
                                TextView pinView = UiFactory.createTextViewWithDefaults(uiFactory, storeOwnerToolActivity, pinning ? "设置中…" : display.pinned ? "取消置顶" : "置顶", 12.0f, "#78869A", 16);
                                pinView.setGravity(17);
                                pinView.setMinimumHeight(UiFactory.dp(storeOwnerToolActivity, 48));
                                pinView.setPadding(UiFactory.dp(storeOwnerToolActivity, 8), 0, UiFactory.dp(storeOwnerToolActivity, 8), 0);
                                pinView.setClickable(true);
                                pinView.setFocusable(true);
                                pinView.setOnClickListener(new DispatchClickListener(5, pinTask));
                                pinView.setTag("content-pin-".concat(display.id));
                                // pinning ^ true equals !pinning, so the control is disabled and
                                // dimmed while its request is running.
                                pinView.setEnabled(pinning ^ true);
                                pinView.setAlpha(pinning ? 0.6f : 1.0f);
                                pinView.setContentDescription(display.pinned ? "取消置顶公告" : "设为置顶公告");
                                footer.addView(pinView);
                            }
                            card.addView(footer);
                            content.addView(card);
                        }
                    }
                    // Returned after every post, or the single hint, has been added to the
                    // container.
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only makes it explicit that invoke
            // cannot continue past this point.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked ones
        // included, is thrown unchanged and without wrapping.
        throw (T) thrown;
    }
}
