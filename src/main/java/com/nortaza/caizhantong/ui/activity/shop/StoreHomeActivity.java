package com.nortaza.caizhantong.ui.activity.shop;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.account.handler.LoginStateKt;
import app.base.BaseActivity;
import app.image.LotteryUtils;
import app.merchant.trend.SwitchCallback;
import app.merchant.trend.UiDispatchRunnable;
import app.network.RequestHelper;
import app.store.ActionClickListener;
import app.store.BadgeTone;
import app.store.ExportCallback;
import app.store.FieldComparator;
import app.store.FunctionObserver;
import app.store.MediaSizeComparator;
import app.store.NoticeCategories;
import app.store.PageTab;
import app.store.SortComparator;
import app.store.StoreActionHandler2;
import app.store.StoreHomeClickListener;
import app.store.StoreHomeLoadCallback;
import app.store.StoreHomeTab;
import app.store.StoreBrandContext;
import app.store.StoreMenuAction;
import app.store.StorePost;
import app.store.StoreProfile;
import app.store.StoreService;
import app.store.ViewerIdentity;
import app.util.PrefsStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store's home page as its visitors see it: identity card, the services the owner opened, the
 * today board, the post list by category and one post's detail. The slug comes from the intent
 * (extra "store_slug" or "store_brand_slug", or the "store" query of a store link). The page bodies
 * are built by ExportCallback (home 1, posts 2), StoreActionHandler2 (detail 4) and SwitchCallback
 * (unavailable store 2); this class holds the state, the requests and the small view builders.
 */
public final class StoreHomeActivity extends BaseActivity {
    /** Home features the owner can order and switch on (api/store/home-config/save). */
    public static final List FEATURE_KEYS = Arrays.asList("draw_result", "number_pick", "random_pick", "history",
            "football", "basketball", "play_guide", "data_notice", "risk");
    /** Features shown when the profile carries no switches. */
    public static final List DEFAULT_ITEMS = Arrays.asList("draw_result", "number_pick", "history", "posts");
    /** Labels of the bottom tabs, in StoreHomeTab order. */
    public static final List ITEMS = Arrays.asList("店铺首页", "店主动态");
    /** Order of the service cards where the owner's order leaves a tie. */
    public static final List SERVICE_ORDER = Arrays.asList("draw_result", "number_pick", "random_pick", "history",
            "jczq", "north_single", "traditional", "football", "basketball", "play_guide", "data_notice", "risk");
    /** The category chips of the post list. */
    public static final List defaultFilters;

    static {
        ArrayList filters = new ArrayList();
        filters.add("全部");
        filters.addAll(NoticeCategories.CATEGORIES);
        defaultFilters = Collections.unmodifiableList(filters);
    }

    /** What the logout dialog checks: the visibility of the post open on screen. */
    public static final class OpenedPost {
        public String visibility = "public";
    }

    // Profile (api/store/resolve)
    public StoreProfile storeProfile;
    public boolean profileLoading;
    public String profileError = "";
    public String profileNotice = "";
    public boolean storeUnavailable;

    // Posts (api/community/feed, search; api/store/post/public for the default group)
    public List posts = new ArrayList();
    public String postCursor;
    public boolean hasMorePosts;
    public boolean postsLoading;
    public String postError = "";
    public ViewerIdentity viewer;
    public String currentAccount;
    public String loadedSessionKey;

    // Page state
    public PageTab currentRoute = PageTab.HOME;
    public StoreHomeTab selectedTab = StoreHomeTab.HOME;
    public StorePost selectedPost;
    public final OpenedPost store = new OpenedPost();
    public String selectedCategory = "全部";
    public String searchQuery = "";
    public List displayItems = new ArrayList();

    private SharedPreferences prefs;
    private ScrollView scrollView;
    private LinearLayout content;
    private TextView titleView;
    private final ArrayList tabViews = new ArrayList();

    @Override
    public final View createContentView() {
        LinearLayout root = (LinearLayout) new StoreMenuAction(this, 15).a();
        View statusBar = new View(this);
        statusBar.setTag("status_bar");
        root.addView(statusBar, new LinearLayout.LayoutParams(-1, 0));
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        TextView back = createBarButton("‹ 返回");
        back.setOnClickListener(v -> new StoreMenuAction(this, 13).a());
        titleBar.addView(back);
        titleView = new TextView(this);
        titleView.setText("店铺主页");
        titleView.setTextColor(Color.parseColor("#1A2634"));
        titleView.setTextSize(17.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView share = createBarButton("分享");
        share.setTag("store-home-share");
        share.setOnClickListener(v -> new StoreMenuAction(this, 14).a());
        titleBar.addView(share);
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, dp(52)));
        scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(2), dp(16), dp(24));
        scrollView.addView(content, new ViewGroup.LayoutParams(-1, -2));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateLoadingViews);
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setBackgroundColor(Color.WHITE);
        StoreHomeTab[] tabs = StoreHomeTab.values();
        for (int i = 0; i < tabs.length; i++) {
            StoreHomeTab tab = tabs[i];
            TextView tabView = new TextView(this);
            tabView.setText((String) ITEMS.get(i));
            tabView.setTag("store-home-tab-" + tab.name().toLowerCase(Locale.ROOT));
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(14.0f);
            tabView.setOnClickListener(v -> selectTab(tab));
            tabViews.add(tabView);
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, dp(52), 1.0f));
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private TextView createBarButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.parseColor("#1D4ED8"));
        button.setTextSize(15.0f);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    @Override
    public final View getStatusBarView() {
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        return root == null ? null : root.findViewWithTag("status_bar");
    }

    @Override
    public final void loadData() {
        String category = getIntent().getStringExtra("store_home_category");
        if (category != null && defaultFilters.contains(category)) {
            selectedCategory = category;
            selectedTab = StoreHomeTab.POSTS;
            currentRoute = PageTab.POSTS;
        }
        displayItems = buildDisplayItems();
        loadProfile();
        loadPosts();
        render();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login or logout made elsewhere changes which posts this viewer may see.
        if (initialized && loadedSessionKey != null && !loadedSessionKey.equals(currentSessionKey())) {
            currentAccount = LoginStateKt.isLoggedIn() ? PrefsStore.getString("ACCOUNT") : null;
            displayItems = buildDisplayItems();
            refreshPosts();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentRoute == PageTab.DETAIL) {
            currentRoute = selectedTab == StoreHomeTab.POSTS ? PageTab.POSTS : PageTab.HOME;
            selectedPost = null;
            store.visibility = "public";
            render();
            return;
        }
        super.onBackPressed();
    }

    // ---- identity of the store and the viewer ----

    /** The slug of the store shown, lower case; empty when the intent names none. */
    public final String getCurrentSlug() {
        String slug = getIntent().getStringExtra("store_slug");
        if (slug == null || slug.trim().isEmpty()) {
            slug = getIntent().getStringExtra("store_brand_slug");
        }
        if (slug == null || slug.trim().isEmpty()) {
            Uri data = getIntent().getData();
            slug = data == null ? null : data.getQueryParameter("store");
        }
        return slug == null ? "" : slug.trim().toLowerCase(Locale.ROOT);
    }

    /** Who is signed in now; replies sent for another session are dropped. */
    public static String getSessionKey() {
        if (!LoginStateKt.isLoggedIn()) {
            return "guest";
        }
        return PrefsStore.getString("uid") + ":" + Integer.toHexString(PrefsStore.getString("TOKEN").hashCode());
    }

    public static String currentSessionKey() {
        return getSessionKey();
    }

    /** The signed-in viewer as this device knows it, before the server has answered. */
    public static ViewerIdentity buildViewer() {
        String account = PrefsStore.getString("ACCOUNT");
        String mask = account.length() > 7 ? account.substring(0, 3) + "****" + account.substring(account.length() - 4) : account;
        return new ViewerIdentity(account, LotteryUtils.getDisplayName(), mask, "", "active");
    }

    public static ViewerIdentity anonymousViewer() {
        return new ViewerIdentity("", "", "", "", "active");
    }

    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = (SharedPreferences) new StoreMenuAction(this, 10).a();
        }
        return prefs;
    }

    // ---- profile ----

    public static String profileCacheKey(String slug) {
        return "store_home_profile_" + slug;
    }

    public final void loadProfile() {
        String slug = getCurrentSlug();
        if (slug.isEmpty()) {
            profileLoading = false;
            storeUnavailable = true;
            return;
        }
        profileLoading = true;
        profileError = "";
        TreeMap params = new TreeMap();
        params.put("slug", slug);
        LiveData liveData = RequestHelper.getCachedRequest("/api/store/resolve", params);
        liveData.observe(this, new FunctionObserver(new StoreHomeLoadCallback(slug, this, getSessionKey(), 0), 6));
    }

    /** The profile cached for slug by an earlier visit, or null. */
    public final StoreProfile readCachedProfile(String slug) {
        String cached = getPrefs().getString(profileCacheKey(slug), "");
        if (cached == null || cached.isEmpty()) {
            return null;
        }
        try {
            StoreProfile profile = parseProfile(new JSONObject(cached));
            return profile != null && profile.slug.equals(slug) ? profile : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** What the page shows for a store whose profile could not be read. */
    public final StoreProfile buildDefaultProfile(String slug) {
        LinkedHashMap enabled = new LinkedHashMap();
        for (Object key : FEATURE_KEYS) {
            enabled.put(key, Boolean.valueOf(DEFAULT_ITEMS.contains(key)));
        }
        return new StoreProfile(slug, "彩站", "店", "", "", "", "", slug, "active", true, true, false, true,
                "classic", "欢迎光临本店", "欢迎使用本店工具", true, true, true, new ArrayList(FEATURE_KEYS), enabled);
    }

    /**
     * Reads a store profile from the server's answer or from the cache (same fields; the home
     * settings may sit in "homeConfig" or at the top level). Null without a slug.
     */
    public static StoreProfile parseProfile(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject store = json.optJSONObject("store");
        if (store != null && !json.has("slug")) {
            json = store;
        }
        String slug = json.optString("slug").trim().toLowerCase(Locale.ROOT);
        if (slug.isEmpty()) {
            return null;
        }
        JSONObject home = json.optJSONObject("homeConfig");
        if (home == null) {
            home = json;
        }
        String name = json.optString("name");
        String avatarText = json.optString("avatarText");
        if (avatarText.isEmpty()) {
            avatarText = name.isEmpty() ? "店" : name.substring(0, 1);
        }
        ArrayList order = new ArrayList();
        JSONArray orderJson = home.optJSONArray("featureOrder");
        if (orderJson != null) {
            for (int i = 0; i < orderJson.length(); i++) {
                String key = orderJson.optString(i);
                if (!key.isEmpty() && !order.contains(key)) {
                    order.add(key);
                }
            }
        }
        for (Object key : FEATURE_KEYS) {
            if (!order.contains(key)) {
                order.add(key);
            }
        }
        LinkedHashMap enabled = new LinkedHashMap();
        JSONObject enabledJson = home.optJSONObject("featureEnabled");
        for (Object key : order) {
            boolean on = enabledJson == null ? DEFAULT_ITEMS.contains(key) : enabledJson.optBoolean((String) key, false);
            enabled.put(key, Boolean.valueOf(on));
        }
        return new StoreProfile(slug, name, avatarText, json.optString("avatarUrl"), json.optString("city"),
                json.optString("address"), json.optString("intro"), json.optString("domain"),
                json.optString("status", "active"), json.optBoolean("showLotteryPoster", true),
                json.optBoolean("showNumberPick", true), json.optBoolean("showSports", true),
                json.optBoolean("showPosts", true), normalizeLayout(home.optString("layout")),
                home.optString("heroTitle"), home.optString("welcomeText"), home.optBoolean("showIdentity", true),
                home.optBoolean("showServicePanel", true), home.optBoolean("showTodayBoard", true), order, enabled);
    }

    /** The three home layouts; anything else is "classic". */
    public static String normalizeLayout(String layout) {
        String value = layout == null ? "" : layout.trim().toLowerCase(Locale.ROOT);
        return value.equals("poster") || value.equals("compact") ? value : "classic";
    }

    public final String getProfileName() {
        return storeProfile == null || storeProfile.name.isEmpty() ? "本店" : storeProfile.name;
    }

    public final String getProfileTitle() {
        if (storeProfile == null) {
            return "店铺主页";
        }
        return storeProfile.heroTitle.trim().isEmpty() ? getProfileName() : storeProfile.heroTitle;
    }

    /** The text of the avatar square. */
    public final String getProfileCategory() {
        return storeProfile == null || storeProfile.avatarText.isEmpty() ? "店" : storeProfile.avatarText;
    }

    public final String getProfileDomain() {
        if (storeProfile == null) {
            return getCurrentSlug();
        }
        String place = (storeProfile.city + " " + storeProfile.address).trim();
        return storeProfile.domain.isEmpty() ? place : storeProfile.domain;
    }

    public final String getProfileDescription() {
        if (storeProfile == null) {
            return "欢迎使用本店工具";
        }
        if (!storeProfile.intro.trim().isEmpty()) {
            return storeProfile.intro;
        }
        return storeProfile.welcomeText.trim().isEmpty() ? "欢迎使用本店工具" : storeProfile.welcomeText;
    }

    /** Whether the owner switched the module on; the posts module also follows showPosts. */
    public final boolean isModuleEnabled(String key) {
        if (storeProfile == null) {
            return DEFAULT_ITEMS.contains(key);
        }
        if (key.equals("posts")) {
            return storeProfile.showPosts;
        }
        Object enabled = storeProfile.featureEnabled.get(key);
        return enabled == null ? DEFAULT_ITEMS.contains(key) : Boolean.TRUE.equals(enabled);
    }

    public final StoreBrandContext buildShareInfo() {
        String slug = storeProfile == null ? getCurrentSlug() : storeProfile.slug;
        return new StoreBrandContext(slug, getProfileName(), getProfileCategory(),
                storeProfile == null ? "" : storeProfile.avatarUrl, getProfileDomain());
    }

    public final String shareWelcomeText() {
        if (storeProfile != null && !storeProfile.welcomeText.trim().isEmpty()) {
            return storeProfile.welcomeText;
        }
        return "欢迎光临" + getProfileName() + "，开奖、选号和店主动态都在这里。";
    }

    // ---- services ----

    /** The service cards this viewer sees, in the owner's order. */
    public final List buildDisplayItems() {
        ArrayList services = new ArrayList();
        List order = storeProfile == null ? FEATURE_KEYS : storeProfile.featureOrder;
        for (Object key : order) {
            if (isModuleEnabled((String) key)) {
                StoreService service = serviceFor((String) key);
                if (service != null) {
                    services.add(service);
                }
            }
        }
        if (storeProfile == null || storeProfile.showSports) {
            services.add(new StoreService("jczq", "竞", "竞彩足球", "每日场次与公开赔率", "场次", "本机选择", "#ECFDF5", "#047857", new StoreMenuAction(this, 9)));
            services.add(new StoreService("north_single", "北", "北单", "玩法与过关选择", "玩法", "本机选择", "#FFF7ED", "#C2410C", new StoreMenuAction(this, 12)));
            services.add(new StoreService("traditional", "传", "传统足彩", "胜负彩与任选九", "期次", "本机选择", "#F0FDF4", "#15803D", new StoreMenuAction(this, 16)));
        }
        Collections.sort(services, new SortComparator(1, new SortComparator(0, order)));
        return services;
    }

    private StoreService serviceFor(String key) {
        boolean poster = storeProfile == null || storeProfile.showLotteryPoster;
        boolean pick = storeProfile == null || storeProfile.showNumberPick;
        switch (key) {
            case "draw_result":
                return poster ? new StoreService(key, "开", "开奖数据", "最新开奖号码", "彩种", "以官方为准", "#FFF1F2", "#BE123C", new StoreMenuAction(this, 3)) : null;
            case "number_pick":
                return pick ? new StoreService(key, "选", "数字彩选号", "大乐透、双色球等", "单式", "复式", "#EDF5FF", "#1D4ED8", new StoreMenuAction(this, 4)) : null;
            case "random_pick":
                return pick ? new StoreService(key, "十", "随机选号", "本机随机生成", "随机", "不代表推荐", "#ECFEFF", "#0E7490", new StoreMenuAction(this, 5)) : null;
            case "history":
                return new StoreService(key, "历", "历史开奖", "按期次查询往期", "往期", "号码查询", "#FDF4FF", "#A21CAF", new StoreMenuAction(this, 6));
            case "football":
                return new StoreService(key, "足", "足球资料", "联赛、赛程与比分", "联赛", "赛程", "#F0FDF4", "#15803D", new StoreMenuAction(this, 8));
            case "basketball":
                return new StoreService(key, "篮", "篮球资料", "竞彩篮球场次", "场次", "公开数据", "#FFF7ED", "#C2410C", new StoreMenuAction(this, 11));
            case "play_guide":
                return new StoreService(key, "玩", "玩法说明", "各彩种玩法规则", "规则", "说明", "#F5F3FF", "#6D28D9", new StoreMenuAction(this, 0));
            case "data_notice":
                return new StoreService(key, "数", "数据说明", "数据来源与更新", "来源", "仅供参考", "#F8FAFC", "#334155", new StoreMenuAction(this, 1));
            case "risk":
                return new StoreService(key, "险", "风险提示", "理性购彩提示", "理性", "量力而行", "#FFFBEB", "#B45309", new StoreMenuAction(this, 2));
            default:
                return null;
        }
    }

    // ---- posts ----

    /** Loads the posts this viewer may see; the answer carries the viewer as the server knows it. */
    public final void loadPosts() {
        String slug = getCurrentSlug();
        String version = currentSessionKey();
        loadedSessionKey = version;
        if (slug.isEmpty()) {
            postsLoading = false;
            return;
        }
        postsLoading = true;
        postError = "";
        TreeMap params = new TreeMap();
        params.put("store_slug", slug);
        params.put("category", selectedCategory.equals("全部") ? "" : selectedCategory);
        boolean searching = !searchQuery.trim().isEmpty();
        if (searching) {
            params.put("keyword", searchQuery.trim());
        }
        if (postCursor != null) {
            params.put("cursor", postCursor);
        }
        LiveData liveData = RequestHelper.postRequest(searching ? "/api/community/search" : "/api/community/feed", params);
        liveData.observe(this, new FunctionObserver(new StoreActionHandler2(this, 6, version), 6));
    }

    /** Shows an answer's posts, newest first with the pinned ones on top. */
    public final void renderPosts(String notice, List list) {
        ArrayList sorted = new ArrayList(list);
        Collections.sort(sorted, new SortComparator(2, new MediaSizeComparator(new FieldComparator(0), 0, this)));
        posts = sorted;
        postsLoading = false;
        postError = notice == null ? "" : notice;
        hasMorePosts = false;
        postCursor = null;
        if (selectedPost != null && currentRoute == PageTab.DETAIL && !sorted.contains(selectedPost)) {
            // The open post is no longer visible to this viewer.
            currentRoute = selectedTab == StoreHomeTab.POSTS ? PageTab.POSTS : PageTab.HOME;
            selectedPost = null;
            store.visibility = "public";
        }
        render();
    }

    /** Shows the default group's posts (visible without login). */
    public final void showDefaultPosts() {
        showFallbackPosts(currentSessionKey(), "");
    }

    /** Loads the default group's posts; notice is shown above them. */
    public final void showFallbackPosts(String version, String notice) {
        String slug = getCurrentSlug();
        if (slug.isEmpty()) {
            showGroups(notice, defaultGroups());
            return;
        }
        postsLoading = true;
        TreeMap params = new TreeMap();
        params.put("store_slug", slug);
        LiveData liveData = RequestHelper.getCachedRequest("/api/store/post/public", params);
        liveData.observe(this, new FunctionObserver(new StoreHomeLoadCallback(version, this, notice, 1), 6));
    }

    /** The session changed while the default posts were loading: load again for the new one. */
    public final void reloadGroups() {
        loadPosts();
    }

    public final void showGroups(String notice, List groups) {
        renderPosts(notice, groups);
    }

    /** The local stand-in for the default group: the store's welcome. */
    public final List defaultGroups() {
        ArrayList list = new ArrayList();
        list.add(new StorePost("local-welcome", getProfileTitle(), "店铺公告", shareWelcomeText(), shareWelcomeText(),
                "", false, "public", 384));
        return list;
    }

    public static List parseGroups(JSONArray array) {
        return parsePosts(array);
    }

    /** Reads posts from the server; a post's images may be URLs or objects with "url". */
    public static List parsePosts(JSONArray array) {
        ArrayList list = new ArrayList();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ArrayList images = new ArrayList();
            JSONArray imagesJson = item.optJSONArray("images");
            if (imagesJson != null) {
                for (int j = 0; j < imagesJson.length(); j++) {
                    JSONObject image = imagesJson.optJSONObject(j);
                    String url = image != null ? image.optString("url") : imagesJson.optString(j);
                    if (!url.trim().isEmpty()) {
                        images.add(url);
                    }
                }
            }
            String content = item.optString("content");
            String summary = item.optString("summary");
            if (summary.isEmpty()) {
                String firstLine = content.trim().split("\n", 2)[0];
                summary = firstLine.length() > 60 ? firstLine.substring(0, 60) + "…" : firstLine;
            }
            String time = item.optString("publishedAt");
            if (time.isEmpty()) {
                time = item.optString("createdAt", item.optString("time"));
            }
            String visibility = item.optString("visibility", item.optString("visibilityType", "public"));
            StorePost post = new StorePost(item.optString("id"), item.optString("title"),
                    NoticeCategories.normalizeCategory(item.optString("category")), summary, content, time, images,
                    item.optBoolean("pinned"), visibility.isEmpty() ? "public" : visibility);
            post.rank = Integer.valueOf(i);
            list.add(post);
        }
        return list;
    }

    /** Posts of the selected category. */
    private List postsInCategory() {
        if (selectedCategory.equals("全部")) {
            return posts;
        }
        ArrayList list = new ArrayList();
        for (Object post : posts) {
            if (selectedCategory.equals(((StorePost) post).category)) {
                list.add(post);
            }
        }
        return list;
    }

    /** Reloads the posts for the viewer signed in now. */
    public final void refreshPosts() {
        if (currentRoute == PageTab.DETAIL && (selectedTab == StoreHomeTab.POSTS || !"public".equals(store.visibility))) {
            currentRoute = PageTab.POSTS;
            selectedTab = StoreHomeTab.POSTS;
            selectedPost = null;
            store.visibility = "public";
        }
        viewer = null;
        posts = new ArrayList();
        postCursor = null;
        hasMorePosts = false;
        loadPosts();
        render();
    }

    /** Opens the post list at category. */
    public final void selectCategory(String category) {
        boolean changed = !category.equals(selectedCategory);
        selectedCategory = category;
        selectedTab = StoreHomeTab.POSTS;
        currentRoute = PageTab.POSTS;
        if (changed) {
            posts = new ArrayList();
            postCursor = null;
            hasMorePosts = false;
            loadPosts();
        }
        render();
        scrollView.scrollTo(0, 0);
    }

    /** A category chip of the post list. */
    public final void showPostsByCategory(String category) {
        selectCategory(category);
    }

    public final void selectTab(StoreHomeTab tab) {
        selectedTab = tab;
        currentRoute = tab == StoreHomeTab.POSTS ? PageTab.POSTS : PageTab.HOME;
        selectedPost = null;
        store.visibility = "public";
        render();
        scrollView.scrollTo(0, 0);
    }

    public final void openPost(StorePost post) {
        selectedPost = post;
        store.visibility = post.visibilityType;
        currentRoute = PageTab.DETAIL;
        render();
        scrollView.scrollTo(0, 0);
    }

    // ---- rendering ----

    /** Rebuilds the page for the current route and keeps the scroll position. */
    public final void render() {
        if (content == null) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        content.removeAllViews();
        if (storeProfile != null) {
            titleView.setText(getProfileName());
        }
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tabView = (TextView) tabViews.get(i);
            boolean selected = StoreHomeTab.values()[i] == selectedTab;
            tabView.setTextColor(Color.parseColor(selected ? "#1A2634" : "#8A9AAA"));
            tabView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (storeUnavailable) {
            new SwitchCallback(2, this).invoke(content);
        } else {
            if (!profileNotice.isEmpty()) {
                content.addView(createTagView(profileNotice));
            }
            if (currentRoute == PageTab.DETAIL && selectedPost != null) {
                new StoreActionHandler2(this, 4, selectedPost).invoke(content);
            } else if (currentRoute == PageTab.POSTS) {
                new ExportCallback(this, selectedCategory, postsInCategory(), 2).invoke(content);
            } else {
                if (displayItems == null || displayItems.isEmpty()) {
                    displayItems = buildDisplayItems();
                }
                new ExportCallback(this, displayItems, posts, 1).invoke(content);
            }
        }
        scrollView.post(new UiDispatchRunnable(scrollView, scrollY, this, 1));
    }

    /** Shows the loading rows while posts load, and hides them after. */
    public final void updateLoadingViews() {
        if (content == null) {
            return;
        }
        View loading = content.findViewWithTag("posts-loading");
        if (loading != null) {
            loading.setVisibility(postsLoading ? View.VISIBLE : View.GONE);
        }
        View share = getWindow().getDecorView().findViewWithTag("store-home-share");
        if (share != null) {
            share.setEnabled(!storeUnavailable);
        }
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final LinearLayout.LayoutParams createTopMarginParams(int topDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(topDp);
        return params;
    }

    /**
     * A rounded box. Bit 4 of defaults drops the stroke colour and bit 8 the stroke width (1 dp is
     * used then; no stroke without a colour).
     */
    public static GradientDrawable createRoundedBackground(StoreHomeActivity activity, String fill, int radiusDp,
            String stroke, int defaults) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fill));
        drawable.setCornerRadius(activity.dp(radiusDp));
        if ((defaults & 4) == 0 && stroke != null) {
            drawable.setStroke(Math.max(1, activity.dp(1)), Color.parseColor(stroke));
        }
        return drawable;
    }

    public static GradientDrawable createCardBackground(StoreHomeActivity activity, String fill, int radiusDp,
            String stroke, int defaults) {
        return createRoundedBackground(activity, fill, radiusDp, stroke, defaults);
    }

    /** A box fading from fill into accent along its width; strokeDp 0 draws no border. */
    public final GradientDrawable createGradient(String fill, int radiusDp, String accent, int strokeDp) {
        int accentColor = Color.parseColor(accent);
        int light = Color.argb(24, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{light, Color.parseColor(fill)});
        drawable.setCornerRadius(dp(radiusDp));
        if (strokeDp > 0) {
            drawable.setStroke(dp(strokeDp), accentColor);
        }
        return drawable;
    }

    public final TextView createBadge(String text, String background, String color, float textSize) {
        TextView badge = new TextView(this);
        badge.setText(text);
        badge.setTextColor(Color.parseColor(color));
        badge.setTextSize(textSize);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setPadding(dp(8), dp(3), dp(8), dp(3));
        badge.setBackground(createRoundedBackground(this, background, 6, null, 12));
        badge.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return badge;
    }

    public final View createTagView(String text) {
        TextView tag = new TextView(this);
        tag.setText(text);
        tag.setTextColor(Color.parseColor("#9A6B12"));
        tag.setTextSize(12.0f);
        tag.setPadding(dp(12), dp(8), dp(12), dp(8));
        tag.setBackground(createRoundedBackground(this, "#FFF7E6", 8, "#F2D9A6", 8));
        tag.setLayoutParams(createTopMarginParams(10));
        return tag;
    }

    public final View createEmptyText(String text) {
        TextView empty = new TextView(this);
        empty.setText(text);
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(Color.parseColor("#8A9AAA"));
        empty.setTextSize(13.0f);
        empty.setPadding(dp(12), dp(22), dp(12), dp(22));
        empty.setBackground(createRoundedBackground(this, "#FFFFFF", 12, "#E8ECF0", 8));
        empty.setLayoutParams(createTopMarginParams(10));
        return empty;
    }

    public final View createDisclaimerView() {
        TextView disclaimer = new TextView(this);
        disclaimer.setText("本页仅提供开奖信息、选号工具与店铺资讯，不提供购彩、投注或代购服务。数据来源于网络，请以官方公布为准。");
        disclaimer.setGravity(Gravity.CENTER);
        disclaimer.setTextColor(Color.parseColor("#AAB4C0"));
        disclaimer.setTextSize(11.0f);
        disclaimer.setLineSpacing(dp(2), 1.0f);
        disclaimer.setPadding(dp(8), dp(20), dp(8), dp(8));
        return disclaimer;
    }

    public final View createSectionHeader(String title, String subtitle) {
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setLayoutParams(createTopMarginParams(20));
        TextView titleText = new TextView(this);
        titleText.setText(title);
        titleText.setTextColor(Color.parseColor("#1A2634"));
        titleText.setTextSize(16.0f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleText, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView subtitleText = new TextView(this);
        subtitleText.setText(subtitle);
        subtitleText.setTextColor(Color.parseColor("#8A9AAA"));
        subtitleText.setTextSize(12.0f);
        header.addView(subtitleText);
        return header;
    }

    /** A day or "pinned" divider in the post list. */
    public final View createSectionDivider(String label, int count, boolean pinned) {
        TextView divider = new TextView(this);
        divider.setText(label + " · " + count + "条");
        divider.setTextColor(Color.parseColor(pinned ? "#B45309" : "#5A6A7A"));
        divider.setTextSize(12.0f);
        divider.setTypeface(Typeface.DEFAULT_BOLD);
        divider.setPadding(dp(2), dp(16), dp(2), dp(2));
        return divider;
    }

    public final View createPostCard(StorePost post) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setTag("post-" + post.id);
        card.setPadding(dp(16), dp(14), dp(16), dp(14));
        card.setBackground(createRoundedBackground(this, "#FFFFFF", 12, post.pinned ? "#F2D9A6" : "#E8ECF0", 8));
        card.setLayoutParams(createTopMarginParams(10));
        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        BadgeTone tone = badgeToneFor(post.category);
        top.addView(createBadge(tone.text, tone.background, tone.color, 11.0f));
        if (!"public".equals(post.visibilityType)) {
            TextView exclusive = createBadge("专属", "#E6F0EA", "#2D7D5A", 11.0f);
            ((LinearLayout.LayoutParams) exclusive.getLayoutParams()).setMarginStart(dp(6));
            top.addView(exclusive);
        }
        TextView time = new TextView(this);
        time.setText(formatTime(post.time));
        time.setGravity(Gravity.END);
        time.setTextColor(Color.parseColor("#AAB4C0"));
        time.setTextSize(12.0f);
        top.addView(time, new LinearLayout.LayoutParams(0, -2, 1.0f));
        card.addView(top);
        TextView title = new TextView(this);
        title.setText(post.title);
        title.setTextColor(Color.parseColor("#1A2634"));
        title.setTextSize(16.0f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(0, dp(8), 0, 0);
        card.addView(title);
        TextView summary = new TextView(this);
        summary.setText(post.summary);
        summary.setTextColor(Color.parseColor("#5A6A7A"));
        summary.setTextSize(13.0f);
        summary.setMaxLines(3);
        summary.setPadding(0, dp(6), 0, 0);
        card.addView(summary);
        ArrayList images = collectImageUrls(post);
        if (!images.isEmpty()) {
            TextView imageHint = new TextView(this);
            imageHint.setText("▣ " + images.size() + " 张图片");
            imageHint.setTextColor(Color.parseColor("#1D4ED8"));
            imageHint.setTextSize(12.0f);
            imageHint.setPadding(0, dp(8), 0, 0);
            imageHint.setOnClickListener(new ActionClickListener(this, images, 0));
            card.addView(imageHint);
        }
        card.setOnClickListener(new StoreHomeClickListener(this, post, 1));
        return card;
    }

    /** One line of the today board. */
    public final View createPostPreview(StorePost post, String badge) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(14), dp(12), dp(14), dp(12));
        row.setBackground(createRoundedBackground(this, "#FFFFFF", 12, "#E8ECF0", 8));
        row.setLayoutParams(createTopMarginParams(8));
        boolean exclusive = badge.equals("专属");
        row.addView(createBadge(badge, exclusive ? "#E6F0EA" : "#FFF4DC", exclusive ? "#2D7D5A" : "#9A6B12", 11.0f));
        TextView title = new TextView(this);
        title.setText(post.title);
        title.setTextColor(Color.parseColor("#1A2634"));
        title.setTextSize(14.0f);
        title.setSingleLine(true);
        title.setPadding(dp(10), 0, dp(8), 0);
        row.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView time = new TextView(this);
        time.setText(formatTime(post.time));
        time.setTextColor(Color.parseColor("#AAB4C0"));
        time.setTextSize(12.0f);
        row.addView(time);
        row.setOnClickListener(new StoreHomeClickListener(this, post, 0));
        return row;
    }

    /**
     * A service card taking half a row. Bit 2 of defaults puts no start margin, bit 4 no end
     * margin.
     */
    public static View createStoreCard(StoreHomeActivity activity, StoreService service, int marginStartDp,
            int marginEndDp, int defaults) {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setTag("store-service-" + service.featureKey);
        card.setPadding(activity.dp(14), activity.dp(14), activity.dp(14), activity.dp(14));
        card.setBackground(createRoundedBackground(activity, "#FFFFFF", 12, "#E8ECF0", 8));
        TextView badge = new TextView(activity);
        badge.setText(service.badge);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.parseColor(service.badgeColor));
        badge.setTextSize(15.0f);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setBackground(createRoundedBackground(activity, service.badgeBg, 10, null, 12));
        card.addView(badge, new LinearLayout.LayoutParams(activity.dp(34), activity.dp(34)));
        TextView title = new TextView(activity);
        title.setText(service.title);
        title.setTextColor(Color.parseColor("#1A2634"));
        title.setTextSize(15.0f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(0, activity.dp(10), 0, 0);
        card.addView(title);
        TextView desc = new TextView(activity);
        desc.setText(service.desc);
        desc.setTextColor(Color.parseColor("#8A9AAA"));
        desc.setTextSize(12.0f);
        desc.setSingleLine(true);
        desc.setPadding(0, activity.dp(4), 0, 0);
        card.addView(desc);
        TextView stats = new TextView(activity);
        stats.setText(service.statA + " · " + service.statB);
        stats.setTextColor(Color.parseColor(service.badgeColor));
        stats.setTextSize(11.0f);
        stats.setPadding(0, activity.dp(8), 0, 0);
        card.addView(stats);
        card.setOnClickListener(v -> service.action.a());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
        params.setMarginStart((defaults & 2) != 0 ? 0 : activity.dp(marginStartDp));
        params.setMarginEnd((defaults & 4) != 0 ? 0 : activity.dp(marginEndDp));
        card.setLayoutParams(params);
        return card;
    }

    /** Badge colours of a post category. */
    public static BadgeTone badgeToneFor(String category) {
        String name = category == null || category.isEmpty() ? "店铺公告" : category;
        switch (name) {
            case "足彩资讯":
            case "竞彩足球":
                return new BadgeTone(name, "#ECFDF5", "#047857");
            case "竞彩篮球":
                return new BadgeTone(name, "#FFF7ED", "#C2410C");
            case "北单":
                return new BadgeTone(name, "#FEF3C7", "#92400E");
            case "数字彩":
                return new BadgeTone(name, "#EDF5FF", "#1D4ED8");
            case "开奖海报":
                return new BadgeTone(name, "#FFF1F2", "#BE123C");
            default:
                return new BadgeTone(name, "#F1F5F9", "#334155");
        }
    }

    /** The post's image addresses that can be shown, in order. */
    public static ArrayList collectImageUrls(StorePost post) {
        ArrayList urls = new ArrayList();
        if (post.images == null) {
            return urls;
        }
        for (Object image : post.images) {
            String url = resolveImageUrl(String.valueOf(image));
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        return urls;
    }

    /** An absolute image address, or "" for a path that is no image. */
    public static String resolveImageUrl(String path) {
        return LotteryUtils.buildImageUrl(path);
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"};

    /** Reads the server's time text; null when it is no date. */
    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{10,13}")) {
            long number = Long.parseLong(value);
            return new Date(value.length() == 10 ? number * 1000L : number);
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(value.length() > 19 ? value.substring(0, 19) : value);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    public static String formatTime(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return text == null ? "" : text;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
