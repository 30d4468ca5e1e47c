/*
 * Builds a welfare-lottery result poster: a styled header, today's date, a store or user footer,
 * and a RecyclerView of trend entities. initContent connects the list, reads the saved style
 * index, then calls applyStyle, refreshUserInfo and refreshEntries in that order. onResume repeats
 * the last two. onVisible reloads cached chart data and keeps only the lottery types that the
 * stored local list marks as shown. The adapter, binding, preferences and store context sit in
 * lazy holders shared by all these methods, and currentStyle, boardEntries and selectedIndex carry
 * state between calls.
 */
package com.nortaza.caizhantong.ui.activity.trends.board.fucai;

import app.merchant.trend.TrendImageStyle;
import app.merchant.trend.TrendStyles;

import app.store.StoreBrandContext;

import app.check.Intrinsics;

import app.store2.EnumSwitchError;

import app.text.StringsKt;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.DeferredTaskRunner;

import app.trends.adapter.LotteryPosters;
import app.trends.adapter.TrendsAdapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import app.common.util.AppHelpers;

import app.image.LotteryUtils;

import databinding.ActivityFuCaiDashBoardBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.lazy.LazyValue;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils;

import org.json.JSONObject;

import dashboard.AccessHost;
import dashboard.ViewClickListener;

import app.style.DashStyle;

import app.provider.DependencyFactory;


public final class FuCaiDashBoardActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * One TrendsAdapter instance, created on first use; applyStyle changes its variant and
     * onVisible replaces its entities.
     */
    public final LazyValue adapterHolder;
    /**
     * Holds the result of LotteryPosters.buildCopies; it starts as an empty list until
     * refreshEntries runs.
     */
    public List boardEntries;
    public final LazyValue bindingHolder;
    /**
     * Only a default; initContent replaces it with the style saved under "selected_style".
     */
    public DashStyle currentStyle;
    public int scrollPosition;
    /**
     * Index into boardEntries; refreshEntries resets it to 0 whenever it falls outside that list.
     */
    public int selectedIndex;
    public final LazyValue prefsHolder;
    /**
     * The store context may be null; refreshUserInfo and refreshEntries then fall back to the
     * logged-in user's saved avatar and display name.
     */
    public final LazyValue userInfoHolder;

    /**
     * Nothing here touches views or preferences, because every holder runs its factory only on its
     * first getValue call.
     */
    public FuCaiDashBoardActivity() {
        this.userInfoHolder = new LazyValue(new AccessHost(this, 0));
        this.boardEntries = EmptyList.INSTANCE;
        this.prefsHolder = new LazyValue(new AccessHost(this, 1));
        this.currentStyle = DashStyle.MINIMAL_BLUE;
        this.adapterHolder = new LazyValue(new DependencyFactory(19));
        this.bindingHolder = new LazyValue(new AccessHost(this, 2));
    }

    /**
     * Every call returns the one binding held by the lazy holder, so repeated calls are cheap.
     */
    public final ActivityFuCaiDashBoardBinding getBinding() {
        return (ActivityFuCaiDashBoardBinding) this.bindingHolder.getValue();
    }

    @Override // app.base.BaseActivity
    public final void initContent() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((TrendsAdapter) this.adapterHolder.getValue());
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The day pattern uses the default locale, while the weekday pattern forces Locale.CHINA
        // so that the weekday name in brackets is always Chinese.
        getBinding().tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(Long.valueOf(System.currentTimeMillis())) + " (" + new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date()) + ")");
        // Falls back to index 0 when no style has been saved; DashStyle.fromIndex maps the stored
        // index to a style.
        int styleIndex = ((SharedPreferences) this.prefsHolder.getValue()).getInt("selected_style", 0);
        this.currentStyle = DashStyle.fromIndex(styleIndex);
        // The style is applied before user info and entries, so the footer text colour is already
        // set when the footer text is filled in.
        applyStyle();
        refreshUserInfo();
        refreshEntries();
    }

    /**
     * Pushes currentStyle's welfareStyle to the poster view and the adapter, sets the header texts
     * and colours from the style's ordinal, then queues a deferred task on the list.
     */
    public final void applyStyle() {
        getBinding().posterView.setWelfareStyle(this.currentStyle.welfareStyle);
        TrendsAdapter adapter = (TrendsAdapter) this.adapterHolder.getValue();
        int welfareStyle = this.currentStyle.welfareStyle;
        // The red flag is set on every call, whatever the style.
        adapter.setRed(true);
        Integer current = adapter.getVariant();
        // The variant is written only when it is unset or different, but both branches redraw the
        // whole list, because setRed above may have changed the rows anyway.
        if (current == null || current.intValue() != welfareStyle) {
            adapter.setVariant(welfareStyle);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        getBinding().btnStyle.setContentDescription("海报风格：".concat(this.currentStyle.displayName));
        // The ordinal picks one of four colour sets, and only ordinals 0 and 3 turn on the
        // subtitle shadow. Any other ordinal throws EnumSwitchError, so adding a DashStyle
        // constant requires a new branch here.
        int i = this.currentStyle.ordinal();
        if (i == 0) {
            applyColorScheme("中国福利彩票", "福彩今日开奖结果", "#FFFFFF", "#A92232", "#FFFFFF", "#F5FFFFFF", "#7F2633", "#76545A", "#8B7176", "#562E36", true);
        } else if (i == 1) {
            applyColorScheme("福彩开奖", "今日开奖号码", "#FCE8EA", "#A92C3C", "#782A35", "#F7ECEE", "#76545A", "#465D73", "#8B7176", "#6B303A", false);
        } else if (i == 2) {
            applyColorScheme("CHINA WELFARE LOTTERY", "中国福利彩票 · 今日开奖", "#F2E8E1", "#9A3341", "#49353B", "#F3ECE6", "#6B5A5D", "#5E4D50", "#807174", "#4C383D", false);
        } else if (i == 3) {
            applyColorScheme("中国福利彩票", "福彩今日开奖结果", "#FFFFFF", "#A92232", "#FFFFFF", "#26FFFFFF", "#FFFFFF", "#6B4650", "#826A70", "#612D38", true);
        } else {
            throw new EnumSwitchError(7);
        }
        // View.post queues the task on the UI thread, so it runs after the style changes made
        // above.
        getBinding().recyclerView.post(new DeferredTaskRunner(1, this));
    }

    /**
     * The colour arguments are hex strings read by Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse. Mind the argument order: title
     * background, title text, subtitle text, date background, date text, section, note, footer.
     * For example, ordinal 0 gives a white title pill with "#A92232" text.
     */
    public final void applyColorScheme(String headerTitle, String headerSubtitle, String titleBg, String titleText, String subtitleText, String dateBg, String dateText, String sectionText, String noteText, String footerText, boolean shadowEnabled) {
        getBinding().tvHeaderTitle.setText(headerTitle);
        getBinding().tvHeaderTitle.setTextColor(Color.parseColor(titleText));
        getBinding().tvHeaderTitle.setBackground(createRoundedBackground(this, titleBg));
        getBinding().tvHeaderSubtitle.setText(headerSubtitle);
        getBinding().tvHeaderSubtitle.setTextColor(Color.parseColor(subtitleText));
        // applyStyle can run more than once, so the else branch clears any shadow that an earlier
        // style left on the subtitle.
        if (shadowEnabled) {
            getBinding().tvHeaderSubtitle.setShadowLayer(2.0f, 0.0f, 1.0f, 1711276032);
        } else {
            getBinding().tvHeaderSubtitle.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        getBinding().tvDate.setTextColor(Color.parseColor(dateText));
        getBinding().tvDate.setBackground(createRoundedBackground(this, dateBg));
        getBinding().tvSection.setTextColor(Color.parseColor(sectionText));
        getBinding().tvNote.setTextColor(Color.parseColor(noteText));
        getBinding().tvUserInfo.setTextColor(Color.parseColor(footerText));
        // 8 is View.GONE, so every style hides the header ornament.
        getBinding().headerOrnament.setVisibility(8);
    }

    /**
     * The corner radius is 12 dp converted to pixels; at a density of 3.0 it comes to 36 px.
     */
    public static GradientDrawable createRoundedBackground(FuCaiDashBoardActivity activity, String colorHex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(colorHex));
        drawable.setCornerRadius(activity.getResources().getDisplayMetrics().density * 12.0f);
        return drawable;
    }

    /**
     * Takes one of two paths. With a store context, it builds a footer from the store name and
     * website and shows an image or text avatar, each as the trend style flags allow. Without one,
     * it shows the saved user avatar and display name.
     */
    public final void refreshUserInfo() {
        StoreBrandContext userInfo = (StoreBrandContext) this.userInfoHolder.getValue();
        if (userInfo != null) {
            TrendImageStyle style = TrendStyles.buildStyle();
            String domain = "";
            String name;
            // A part that the style turns off becomes an empty string, and the blank filter below
            // then leaves it out of the footer.
            if (style.showTitleName) {
                name = userInfo.name;
            } else {
                name = "";
            }
            if (style.showStoreWebsite) {
                domain = userInfo.domain;
            }
            // One line per non-blank part: name first, then website
            ArrayList lines = new ArrayList();
            // Keeps the order name first, then website, so the span start worked out below matches
            // the joined text.
            for (Object line : CollectionUtils.asList(new String[]{name, domain})) {
                if (!StringsKt.isBlank((String) line)) {
                    lines.add(line);
                }
            }
            SpannableString spanUserInfo = new SpannableString(ListUtils.joinToString(lines, "\n", null, null, null, 62));
            // The span starts at 0 when the name is blank, because the website is then the only
            // line; otherwise it starts after the name and the newline. For a name of length 2,
            // that start is 3. The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            if (!StringsKt.isBlank(domain)) {
                // Smaller text for the website line
                spanUserInfo.setSpan(new AbsoluteSizeSpan(10, true), StringsKt.isBlank(name) ? 0 : name.length() + 1, spanUserInfo.length(), 33);
            }
            getBinding().tvUserInfo.setText(spanUserInfo);
            // Hides the footer entirely (GONE) when both parts were blank or switched off.
            getBinding().tvUserInfo.setVisibility(StringsKt.isBlank(spanUserInfo) ? 8 : 0);
            getBinding().tvUserInfo.setTextSize(12.0f);
            String avatarUrl = userInfo.avatarUrl;
            // With no avatar URL, the footer shows up to the first two characters of avatarText
            // instead of an image.
            if (StringsKt.isBlank(avatarUrl)) {
                getBinding().ivAvatar.setVisibility(8);
                getBinding().tvAvatarText.setVisibility(0);
                getBinding().tvAvatarText.setText(StringsKt.take(2, userInfo.avatarText));
            } else {
                getBinding().tvAvatarText.setVisibility(8);
                getBinding().ivAvatar.setVisibility(0);
                // Passes the view, the URL and a resource id to
                // LotteryUtils.openArrayPromotionDialog to fill the image avatar.
                LotteryUtils.openArrayPromotionDialog(getBinding().ivAvatar, avatarUrl, 2131558401);
            }
            // This style flag overrides the choice above and hides both avatar views.
            if (!style.showTitleAvatar) {
                getBinding().ivAvatar.setVisibility(8);
                getBinding().tvAvatarText.setVisibility(8);
            }
            return;
        }
        // Reached only when there is no store context: the saved "AVATAR" value, after
        // LotteryUtils.analyze, goes to the image view, and the display name goes to the footer.
        getBinding().tvAvatarText.setVisibility(8);
        getBinding().ivAvatar.setVisibility(0);
        ImageView avatarView = getBinding().ivAvatar;
        LoginState loginState = LoginState.ISLOGIN;
        LotteryUtils.openArrayPromotionDialog(avatarView, LotteryUtils.analyze(PrefsStore.getString("AVATAR")), 2131558401);
        getBinding().tvUserInfo.setText(LotteryUtils.getDisplayName());
    }

    /**
     * Rebuilds boardEntries from the names of the local-list items marked as shown. It uses the
     * store name, or the display name when that is blank, as the user name.
     */
    public final void refreshEntries() {
        Set supportedGames = LotteryPosters.extendedGameNames;
        ArrayList localList = loadLocalList();
        ArrayList shownList = new ArrayList();
        for (Object item : localList) {
            if (((LocalListItemEntity) item).getShow()) {
                shownList.add(item);
            }
        }
        // The list is sized in advance to the number of shown items, since each one adds exactly
        // one name.
        ArrayList shownNames = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(shownList));
        for (LocalListItemEntity entity : (ArrayList<LocalListItemEntity>) shownList) {
            shownNames.add(entity.getName());
        }
        List selectedGames = LotteryPosters.selectGames(shownNames, true);
        StoreBrandContext userInfo = (StoreBrandContext) this.userInfoHolder.getValue();
        String userName = userInfo != null ? userInfo.name : null;
        // A missing store context or a null name becomes "", so the blank check below sends both
        // cases to the display name.
        if (userName == null) {
            userName = "";
        }
        if (StringsKt.isBlank(userName)) {
            userName = LotteryUtils.getDisplayName();
        }
        // Throws if LotteryUtils.getDisplayName returned null.
        Intrinsics.checkNotNull(userName);
        this.boardEntries = LotteryPosters.buildCopies("福彩", userName, selectedGames);
        // Clamps stale indexes; for example, selectedIndex 5 with 3 entries becomes 0. An empty
        // list also gives 0, even though no entry exists at that index.
        if (this.selectedIndex < 0 || this.selectedIndex >= this.boardEntries.size()) {
            this.selectedIndex = 0;
        }
    }

    /**
     * Returns a new list each time, parsed by e_2.v from the stored "LOCAL_LIST_STR".
     */
    public static ArrayList loadLocalList() {
        ArrayList newData = new ArrayList();
        LoginState loginState = LoginState.ISLOGIN;
        newData.addAll(e_2.v(PrefsStore.getString("LOCAL_LIST_STR")));
        // If the stored value yields no items, the built-in default list is parsed instead. That
        // default is only returned here and is not stored. It marks 大乐透, 七星彩, 排列三, 排列五, 双色球, 七乐彩,
        // 福彩3D and 快乐8 as shown, and every other type as hidden.
        if (newData.isEmpty()) {
            String str = "[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]";
            newData.addAll(e_2.v(str));
        }
        return newData;
    }

    /**
     * Parses the cached "CHART_DATA" JSON into entities, then replaces the adapter contents with
     * only the entities whose lottery name is shown in the local list. A malformed cache makes the
     * JSONObject constructor throw JSONException, which is rethrown without being caught.
     */
    @Override // app.base.BaseActivity
    public final void onVisible() {
        try {
            LoginState loginState = LoginState.ISLOGIN;
            String cacheStr = PrefsStore.getString("CHART_DATA");
            ArrayList entities = AppHelpers.parseTrendEntities(new JSONObject(cacheStr));
            ((TrendsAdapter) this.adapterHolder.getValue()).setEntities(entities);
            ArrayList localList = loadLocalList();
            ArrayList filterList = new ArrayList();
            // Maps each name to its show flag. If a name appears twice, the later item wins.
            HashMap excludeMap = new HashMap();
            int i = localList.size();
            for (int i2 = 0; i2 < i; i2++) {
                LocalListItemEntity element = (LocalListItemEntity) localList.get(i2);
                excludeMap.put(element.getName(), Boolean.valueOf(element.getShow()));
            }
            // Keep only the lottery types marked as shown in the local list
            int i3 = entities.size();
            for (int i4 = 0; i4 < i3; i4++) {
                // Each entity class is matched to one fixed Chinese name. A name missing from the
                // map reads as null, which is not equal to true, so the entity is dropped. With
                // the default list, 广东36选7 and 广东好彩1 are absent, so their entities never appear.
                // Entities of any class not tested below are dropped too.
                TrendBaseEntity entity0 = (TrendBaseEntity) entities.get(i4);
                if (entity0 instanceof ShuangSeQiuEntity) {
                    if (Intrinsics.areEqual(excludeMap.get("双色球"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof QiLeCaiEntity) {
                    if (Intrinsics.areEqual(excludeMap.get("七乐彩"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof FuCai3DEntity) {
                    if (Intrinsics.areEqual(excludeMap.get("福彩3D"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof KuaiLe8Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("快乐8"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof DongFang6Jia1Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("东方6+1"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof GuangXiKuaiLeShuangCaiEntity) {
                    if (Intrinsics.areEqual(excludeMap.get("广西快乐双彩"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeBei20Xuan5Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("河北20选5"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeBeiPaiLie5Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("河北排列五"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeBeiPaiLie7Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("河北排列七"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HuaDong15Xuan5Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("华东15选5"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof GuangDong36Xuan7Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("广东36选7"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof GuangDongHaoCai1Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("广东好彩1"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeiLongJiang22Xuan5Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("黑龙江22选5"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeiLongJiang36Xuan7Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("黑龙江36选7"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeiLongJiangP62Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("黑龙江P62"), true)) {
                        filterList.add(entity0);
                    }
                } else if (entity0 instanceof HeNan22Xuan5Entity) {
                    if (Intrinsics.areEqual(excludeMap.get("河南22选5"), true)) {
                        filterList.add(entity0);
                    }
                } else if ((entity0 instanceof ShangHaiTianTianCaiXuan4Entity) && Intrinsics.areEqual(excludeMap.get("上海天天彩选4"), true)) {
                    filterList.add(entity0);
                }
            }
            ((TrendsAdapter) this.adapterHolder.getValue()).setEntities(filterList);
            // Queues the same deferred task as applyStyle, after the list contents change.
            getBinding().recyclerView.post(new DeferredTaskRunner(1, this));
        } catch (Throwable e) {
            // Every Throwable leaves through sneakyThrow unchanged, so callers see the original
            // exception type.
            throw sneakyThrow(e);
        }
    }

    @Override // app.base.BaseActivity
    public final void onPrepareLayout() {
        // Each listener gets the activity and an index from 0 to 3; ViewClickListener uses the
        // index to tell which button it is attached to.
        getBinding().ivBack.setOnClickListener(new ViewClickListener(this, 0));
        getBinding().btnShare.setOnClickListener(new ViewClickListener(this, 1));
        getBinding().tvSaveToAlbum.setOnClickListener(new ViewClickListener(this, 2));
        getBinding().btnStyle.setOnClickListener(new ViewClickListener(this, 3));
    }

    /**
     * Reloads user info and entries each time the activity returns to the foreground; the style is
     * applied only in initContent and applyStyle.
     */
    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        refreshUserInfo();
        refreshEntries();
    }

    @Override // app.base.BaseActivity
    public final View createContentView() {
        // This is the first place the binding may be built, since the lazy holder creates it on
        // first access.
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        // Returns the binding's statusBar view to BaseActivity.
        return getBinding().statusBar;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object; the method never
        // returns normally, and its return type only lets the caller write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
