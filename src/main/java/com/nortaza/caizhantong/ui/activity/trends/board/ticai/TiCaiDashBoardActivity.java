/*
 * Drives a sports-lottery results dashboard: a header with today's date, a store name/website and
 * avatar block, a switchable colour scheme, and a RecyclerView of trend entries. The view binding,
 * shared preferences, store info and TrendsAdapter are each created lazily on first getValue() and
 * reused afterwards. onContentReady sets up the list and date, restores the saved style and calls
 * applyStyle, refreshUserHeader and refreshSelection. onVisible reads the stored chart data and
 * keeps only entries whose game is marked shown in the local list, and onResume refreshes the
 * header and selection again. The fields style, selectedIndex and lotteryList carry state between
 * these calls.
 */
package com.nortaza.caizhantong.ui.activity.trends.board.ticai;

import app.lazy.LazyValue;
import app.merchant.trend.TrendImageStyle;
import app.merchant.trend.TrendStyles;

import app.store.StoreBrandContext;

import app.store2.EnumSwitchError;


import kotlin.text.StringsKt;


import app.util.DeferredTaskRunner;
import app.util.LoginState;
import app.util.PrefsStore;

import app.trends.adapter.LotteryPosters;
import app.trends.adapter.TrendsAdapter;

import dashboard.ButtonClickListener;
import app.style.DashStyle;
import dashboard.LazyInitializer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import app.common.util.AppHelpers;

import app.image.LotteryUtils;

import databinding.ActivityTiCaiDashBoardBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import app.provider.DependencyFactory;
import kotlin.collections.CollectionsKt;

public final class TiCaiDashBoardActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public int tabIndex;
    public int selectedIndex;
    /**
     * Lazily resolved store/brand info; its value may be null, and refreshUserHeader and
     * refreshSelection both handle that case.
     */
    public final LazyValue userInfo;
    /**
     * Replaced on every refreshSelection with the copies built for the shown games; selectedIndex
     * is kept inside its bounds.
     */
    public List lotteryList;
    public final LazyValue prefs;
    /**
     * Current colour scheme; starts as MINIMAL_BLUE and is overwritten from the "selected_style"
     * preference in onContentReady.
     */
    public DashStyle style;
    public final LazyValue adapter;
    public final LazyValue binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public TiCaiDashBoardActivity() {
        this.userInfo = new LazyValue(new LazyInitializer(this, 0));
        this.lotteryList = CollectionsKt.emptyList();
        this.prefs = new LazyValue(new LazyInitializer(this, 1));
        this.style = DashStyle.MINIMAL_BLUE;
        this.adapter = new LazyValue(new DependencyFactory(20));
        this.binding = new LazyValue(new LazyInitializer(this, 2));
    }

    public final ActivityTiCaiDashBoardBinding getBinding() {
        return (ActivityTiCaiDashBoardBinding) this.binding.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout layout = this.getBinding().root;
        return layout;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }

    @Override
    public final void onPrepareLayout() {
        this.getBinding().backButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.getBinding().chartButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.getBinding().historyButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.getBinding().styleButton.setOnClickListener(new ButtonClickListener(this, 3));
    }

    @Override
    public final void onContentReady() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((TrendsAdapter) this.adapter.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        TextView textView = this.getBinding().dateView;
        // Formats the current time as year, month and day using the default locale; the weekday
        // below is forced to Locale.CHINA so it always reads in Chinese.
        String date = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5").format(Long.valueOf(System.currentTimeMillis()));
        String weekday = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
        textView.setText(date + " (" + weekday + ")");
        // A missing preference falls back to index 0, which DashStyle.fromIndex turns into the
        // starting style.
        int n = ((SharedPreferences) this.prefs.getValue()).getInt("selected_style", 0);
        this.style = DashStyle.fromIndex(n);
        this.applyStyle();
        this.refreshUserHeader();
        this.refreshSelection();
    }

    public final void applyStyle() {
        this.getBinding().sportsStyleView.setSportsStyle(this.style.variant);
        TrendsAdapter trendsAdapter = (TrendsAdapter) this.adapter.getValue();
        int variant = this.style.variant;
        // The adapter's red flag is cleared on every style application, not only when the variant
        // changes.
        trendsAdapter.setRed(false);
        // getVariant is null before the first application, so the first call always sets the
        // variant and redraws.
        Integer current = trendsAdapter.getVariant();
        // Only redraw the list when the style variant actually changed
        if (current == null || current.intValue() != variant) {
            trendsAdapter.setVariant(variant);
            trendsAdapter.notifyDataSetChanged();
        }
        // The content description always reflects the new style's label, even when the list was
        // not redrawn.
        this.getBinding().styleButton.setContentDescription("海报风格：".concat(this.style.label));
        // The branch follows the enum ordinal, so reordering DashStyle constants changes which
        // scheme each saved index gets. Cases 0 and 3 share title, subtitle and accent colours but
        // differ in date background and text colours.
        switch (this.style.ordinal()) {
            case 0: {
                this.applyColorScheme("中国体育彩票", "今日开奖结果", "#FFB020", "#3F2900", "#FFFFFF",
                        "#F5FFFFFF", "#124A78", "#52677D", "#718096", "#18283A", true);
                break;
            }
            case 1: {
                this.applyColorScheme("体彩开奖", "今日开奖号码", "#DCEBFA", "#15558C", "#163E61",
                        "#EEF3F7", "#52677D", "#465D73", "#718096", "#193C5B", false);
                break;
            }
            case 2: {
                this.applyColorScheme("SPORTS LOTTERY", "\u4f53\u80b2\u5f69\u7968 \u00b7 \u4eca\u65e5\u5f00\u5956", "#F0E7D7",
                        "#9A5B18", "#17334C", "#F2EFE7", "#625D52", "#514D45", "#787166", "#263746", false);
                break;
            }
            case 3: {
                this.applyColorScheme("中国体育彩票", "今日开奖结果", "#FFB020", "#3F2900", "#FFFFFF",
                        "#26FFFFFF", "#FFFFFF", "#35506A", "#6A7C8D", "#173754", true);
                break;
            }
            default: {
                // Reached only if DashStyle gains a constant without a matching case here.
                throw new EnumSwitchError(7);
            }
        }
        // Posted rather than run directly, so it runs from the message queue after the current
        // style and list changes have been applied.
        this.getBinding().recyclerView.post(new DeferredTaskRunner(2, this));
    }

    public final void refreshSelection() {
        Set set = LotteryPosters.defaultGameNames;
        // Only entries with show set to true feed the game names; order follows the stored local
        // list.
        ArrayList localItems = TiCaiDashBoardActivity.getLocalListItems();
        ArrayList shownItems = new ArrayList<>();
        for (Object item : localItems) {
            if (((LocalListItemEntity) item).getShow()) {
                shownItems.add(item);
            }
        }
        // Pre-sizes the names list to the shown-items count, which collectionSizeOrDefault returns
        // for any Collection.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownItems, 10));
        for (LocalListItemEntity entity : (ArrayList<LocalListItemEntity>) shownItems) {
            names.add(entity.getName());
        }
        List games = LotteryPosters.selectGames(names, false);
        StoreBrandContext storeInfo = (StoreBrandContext) this.userInfo.getValue();
        // The poster name comes from the store info when present and non-blank; otherwise
        // LotteryUtils.getDisplayName() supplies it. An all-whitespace store name counts as blank.
        String name = storeInfo != null ? storeInfo.name : null;
        if (name == null) {
            name = "";
        }
        if (StringsKt.isBlank(name)) {
            name = LotteryUtils.getDisplayName();
        }
        int size = (this.lotteryList = LotteryPosters.buildCopies("体彩", name, games)).size();
        int n = this.selectedIndex;
        // Keeps the current selection when it still fits the rebuilt list. For example, with 3
        // copies, index 2 stays but index 5 resets to 0. With an empty list the index also becomes
        // 0, which is then out of range.
        if (n >= 0 && n < size) {
            return;
        }
        this.selectedIndex = 0;
    }

    @Override
    public final void onVisible() {
        try {
            LoginState loginState = LoginState.ISLOGIN;
            // Any failure here, such as a missing or malformed CHART_DATA string making the
            // JSONObject constructor throw, leaves the catch block and is rethrown unchecked.
            String string = PrefsStore.getString("CHART_DATA");
            ArrayList list = AppHelpers.parseTrendsWithTypes(new JSONObject(string));
            LazyValue lazyAdapter = this.adapter;
            ((TrendsAdapter) lazyAdapter.getValue()).setEntities(list);
            ArrayList localItems = TiCaiDashBoardActivity.getLocalListItems();
            ArrayList result = new ArrayList<>();
            // Maps each local-list name to its show flag; if a name appears twice, the later entry
            // wins.
            HashMap map = new HashMap<>();
            int size = localItems.size();
            for (int index = 0; index < size; index++) {
                LocalListItemEntity item = (LocalListItemEntity) localItems.get(index);
                map.put(item.getName(), item.getShow());
            }
            // Each trend entity is matched by concrete class to a fixed game name and kept only
            // when that name maps to Boolean.TRUE. Unknown classes, names absent from the local
            // list, and flags set to false are all dropped. For example, with the built-in default
            // list a DaLeTouEntity is kept but a FuJian22Xuan5Entity is not.
            int trendCount = list.size();
            for (int index = 0; index < trendCount; index++) {
                TrendBaseEntity trendBaseEntity = (TrendBaseEntity) list.get(index);
                if (trendBaseEntity instanceof DaLeTouEntity) {
                    if (Boolean.TRUE.equals(map.get("大乐透"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof QiXingCaiEntity) {
                    if (Boolean.TRUE.equals(map.get("七星彩"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof PaiLieSanEntity) {
                    if (Boolean.TRUE.equals(map.get("排列三"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof PaiLieWuEntity) {
                    if (Boolean.TRUE.equals(map.get("排列五"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof FuJian22Xuan5Entity) {
                    if (Boolean.TRUE.equals(map.get("福建22选5"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof FuJian36Xuan7Entity) {
                    if (Boolean.TRUE.equals(map.get("福建36选7"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof FuJian31Xuan7Entity) {
                    if (Boolean.TRUE.equals(map.get("福建31选7"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof HeiLongJiang6Jia1Entity) {
                    if (Boolean.TRUE.equals(map.get("黑龙江6+1"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof HaiNan4Jia1Entity) {
                    if (Boolean.TRUE.equals(map.get("海南4+1"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof JiangSu7WeiShuEntity) {
                    if (Boolean.TRUE.equals(map.get("江苏7位数"))) {
                        result.add(trendBaseEntity);
                    }
                } else if (trendBaseEntity instanceof ZheJiang20Xuan5Entity
                        && Boolean.TRUE.equals(map.get("浙江20选5"))) {
                    result.add(trendBaseEntity);
                }
            }
            ((TrendsAdapter) lazyAdapter.getValue()).setEntities(result);
            // Posts the same deferred task as applyStyle once the filtered entities are in place.
            this.getBinding().recyclerView.post(new DeferredTaskRunner(2, this));
        } catch (Throwable throwable) {
            throw TiCaiDashBoardActivity.rethrow(throwable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-run on every resume so changes to store info or to the local list made elsewhere show
        // up here.
        this.refreshUserHeader();
        this.refreshSelection();
    }

    public final void refreshUserHeader() {
        StoreBrandContext storeInfo = (StoreBrandContext) this.userInfo.getValue();
        if (storeInfo != null) {
            // The style flags decide which parts of the store info appear: the name, the website
            // and the avatar.
            TrendImageStyle imageStyle = TrendStyles.buildStyle();
            String website = "";
            String name;
            if (imageStyle.showTitleName) {
                name = storeInfo.name;
            } else {
                name = "";
            }
            if (imageStyle.showStoreWebsite) {
                website = storeInfo.domain;
            }
            // Blank parts are dropped before joining with a newline. A name of "Shop" and website
            // "a.cn" give "Shop\na.cn", while a hidden name gives just "a.cn".
            Iterable parts = CollectionsKt.listOf(new String[]{name, website});
            ArrayList nonBlankParts = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((String) part)) {
                    nonBlankParts.add(part);
                }
            }
            String joined = CollectionsKt.joinToString(nonBlankParts, "\n", "", "", -1, "...", null);
            SpannableString spannableString = new SpannableString(joined);
            // The website line is drawn smaller than the store name
            if (!StringsKt.isBlank(website)) {
                // The smaller span starts after the name and its newline. With name "Shop" it
                // starts at 5 and runs to the end; when the name is blank the website is the whole
                // string, so it starts at 0.
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), StringsKt.isBlank(name) ? 0 : name.length() + 1,
                        spannableString.length(), 33);
            }
            this.getBinding().infoView.setText(spannableString);
            // The info view is hidden when neither the name nor the website produced any text.
            this.getBinding().infoView.setVisibility(StringsKt.isBlank(spannableString) ? 8 : 0);
            this.getBinding().infoView.setTextSize(12.0f);
            String avatarUrl = storeInfo.avatarUrl;
            // A blank avatar URL switches to the text avatar view; otherwise the image view is
            // shown and the text view hidden.
            if (StringsKt.isBlank(avatarUrl)) {
                this.getBinding().avatarView.setVisibility(8);
                this.getBinding().avatarNameView.setVisibility(0);
                // With no avatar URL, the avatar text stands in for the image, passed through StringsKt.take
                // with 2.
                this.getBinding().avatarNameView.setText(StringsKt.take(storeInfo.avatarText, 2));
            } else {
                this.getBinding().avatarNameView.setVisibility(8);
                this.getBinding().avatarView.setVisibility(0);
                LotteryUtils.openArrayPromotionDialog(this.getBinding().avatarView, avatarUrl, 2131558401);
            }
            // Applied after the branch above, so a style with the avatar turned off hides both
            // avatar views whatever the URL was.
            if (!imageStyle.showTitleAvatar) {
                this.getBinding().avatarView.setVisibility(8);
                this.getBinding().avatarNameView.setVisibility(8);
            }
        } else {
            // Without store info, the image avatar is always shown using the stored AVATAR value
            // passed through LotteryUtils.analyze, and the info text becomes the display name.
            this.getBinding().avatarNameView.setVisibility(8);
            this.getBinding().avatarView.setVisibility(0);
            ImageView avatarView = this.getBinding().avatarView;
            LoginState loginState = LoginState.ISLOGIN;
            LotteryUtils.openArrayPromotionDialog(avatarView, LotteryUtils.analyze(PrefsStore.getString("AVATAR")), 2131558401);
            this.getBinding().infoView.setText(LotteryUtils.getDisplayName());
        }
    }

    public static ArrayList getLocalListItems() {
        ArrayList list = new ArrayList<>();
        LoginState loginState = LoginState.ISLOGIN;
        // The stored LOCAL_LIST_STR result is used when it yields any entries. Otherwise the
        // built-in literal below is used: a JSON array of name/type/show records in which the four
        // national sports games and four welfare games are shown and all regional games are
        // hidden.
        list.addAll(e_2.v(PrefsStore.getString("LOCAL_LIST_STR")));
        if (list.isEmpty()) {
            list.addAll(e_2.v("[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]"));
        }
        return list;
    }

    /**
     * All colour arguments go through Color.parseColor, which throws IllegalArgumentException for
     * a malformed string. Eight-digit values such as "#F5FFFFFF" carry an alpha channel.
     */
    public final void applyColorScheme(String title, String subtitle, String titleBackground, String titleColor,
            String subtitleColor, String dateBackground, String dateColor, String noteColor, String tipColor,
            String infoColor, boolean subtitleShadow) {
        this.getBinding().titleView.setText(title);
        this.getBinding().titleView.setTextColor(Color.parseColor(titleColor));
        // Title and date use fresh rounded drawables filled with the given background colour.
        this.getBinding().titleView.setBackground(TiCaiDashBoardActivity.createRoundedBackground(this, titleBackground));
        this.getBinding().subtitleView.setText(subtitle);
        this.getBinding().subtitleView.setTextColor(Color.parseColor(subtitleColor));
        if (subtitleShadow) {
            // With the shadow on, the subtitle gets a 2-pixel blur offset 1 pixel downward. The
            // off branch sets radius 0 to clear any shadow left by an earlier scheme.
            this.getBinding().subtitleView.setShadowLayer(2.0f, 0.0f, 1.0f, 1711276032);
        } else {
            this.getBinding().subtitleView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        this.getBinding().dateView.setTextColor(Color.parseColor(dateColor));
        this.getBinding().dateView.setBackground(TiCaiDashBoardActivity.createRoundedBackground(this, dateBackground));
        this.getBinding().noteView.setTextColor(Color.parseColor(noteColor));
        this.getBinding().tipView.setTextColor(Color.parseColor(tipColor));
        this.getBinding().infoView.setTextColor(Color.parseColor(infoColor));
        // extraView is hidden under every scheme.
        this.getBinding().extraView.setVisibility(8);
    }

    public static GradientDrawable createRoundedBackground(TiCaiDashBoardActivity activity, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        // The 12 dp radius is converted to pixels with the display density. At density 3.0 it
        // becomes 36 px.
        gradientDrawable.setCornerRadius(12.0f * activity.getResources().getDisplayMetrics().density);
        return gradientDrawable;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
