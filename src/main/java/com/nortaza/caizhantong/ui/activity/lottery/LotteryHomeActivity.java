/*
 * Builds the lottery home screen: a fixed catalogue of national and regional games is filtered
 * down to the types marked as shown in the stored local list, and each shown game gets a result
 * row, a trend entry and ready-to-copy announcement texts. The Boolean from loginLazy picks one of
 * two layouts: a tabbed summary with one tab per category (renderResults), or a grouped card list
 * in the data-bound layout (refreshCards), and refreshCards hands off to renderResults in the
 * first case. All draw numbers come from one chart JSON object, which is taken first from the
 * CHART_DATA preference and then refreshed by a POST to the trend list endpoint whenever loadChart
 * finds the data stale or is forced. buildDraw turns that JSON into numbers and a meta line for
 * each game, and every row, preview and copy dialog reads through it. The navigation methods open
 * history search, dashboards and per-game trend screens, and each copies the store context into
 * its Intent.
 */
package com.nortaza.caizhantong.ui.activity.lottery;

import app.base.BaseActivity;

import app.callbacks.ResultSupplier;


import app.history.BallNumberFormatter;
import app.history.HistoryActivityCallback;

import app.lottery2.Item;

import app.lottery3.LotteryActionTask;
import app.lottery3.LotteryBallsView;
import app.lottery3.LotteryCard;
import app.lottery3.LotteryDraw;
import app.lottery3.LotteryHomeLayoutFactory;
import app.lottery3.LotteryNavClickListener;
import app.lottery3.LotteryTrendChartView;

import app.account.ViewUtil;

import app.account.handler.RowClickListener;

import app.network.RequestHelper;

import app.store.ActionTask;
import app.store.DeferredActionRunnable;
import app.store.ProxyClickListener;
import app.store.FunctionObserver;
import app.store.ShareOptionHandler;
import app.store.StoreBrandContext;
import app.store.ViewHelper;

import app.trends.adapter.LotteryPosters;
import app.trends.adapter.PosterCopyOption;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.UiFactory;

import app.charrange.IntRange;

import app.provider.LazyDependencies;

import app.text.NumberParser;
import app.text.StringsKt;

import app.format.IntFunction;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import databinding.ActivityLotteryHomeBinding;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Result.Failure;
import kotlin.Lazy;
import app.lazy.LazyValue;
import app.lang.Pair;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils;

import org.json.JSONObject;

import app.text.TextAppender;
import dialog.OptionDialogs;
import app.common.util.AppHelpers;
import app.crypto.Crypto;


/**
 * Screen state lives in plain fields that the click and callback objects receive through their
 * activity reference. The views are built through LazyValue wrappers around
 * LotteryHomeLayoutFactory codes, so no view exists until its getter first runs.
 */
public final class LotteryHomeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
   public static final int DEFAULT_VALUE = 0;
   /**
    * Holds the comma-joined type list that was last passed to loadChart, whether or not a request
    * went out. onResume compares it with the current join to decide whether a forced reload is
    * needed.
    */
   public String lastRequestType;
   /**
    * Holds the full catalogue of LotteryCard entries, national games first. Its order is the
    * display order everywhere, and each screen narrows it by matching card.id against
    * loadVisibleTypes().
    */
   public final ArrayList allLotteries;
   public final LazyValue bindingLazy;
   public final LazyValue storeInfoLazy;
   /**
    * Holds the Boolean that selects the layout. When true, the content root is loginViewLazy and
    * results go through renderResults; when false, the content root is the binding root and
    * refreshCards builds the card list.
    */
   public final LazyValue loginLazy;
   /**
    * Holds the category tab that renderResults shows, either "体彩" or "福彩". onContentReady switches
    * it when no visible card belongs to it.
    */
   public String selectedCategory;
   /**
    * Holds the fingerprint of the last renderResults pass: the visible cards, the category and the
    * chart JSON text. When nothing has changed, a second pass skips the rebuild.
    */
   public String lastRenderKey;
   public final LazyValue resultContainerLazy;
   public final LazyValue scrollViewLazy;
   public final LazyValue tabContainerLazy;
   public final LazyValue loginViewLazy;
   /**
    * Holds the parsed chart data, grouped under "ticai" and "fucai". It stays null until a cached
    * or fetched copy parses, and buildDraw shows placeholder text while it is null.
    */
   public JSONObject chartJson;
   /**
    * loadChart treats a value of zero or below as never loaded, and in that case it requests fresh
    * data regardless of the cached copy.
    */
   public long lastLoadTime;
   /**
    * Set once onVisible has run. onResume only compares request types after that, so resuming
    * before the first visible pass sends no request.
    */
   public boolean visibleShown;
   /**
    * Set just before a chart request goes out. While it is true, loadChart sends no second request
    * and buildDraw labels empty rows as loading.
    */
   public boolean loadingChart;

   /**
    * Each LazyValue wraps a factory code and builds its value on the first getValue, so the
    * constructor only records how each piece will be built.
    */
   public LotteryHomeActivity() {
      super();
      this.storeInfoLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 2));
      this.loginLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 3));
      this.selectedCategory = "体彩";
      this.lastRenderKey = "";
      this.resultContainerLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 4));
      this.scrollViewLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 5));
      this.tabContainerLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 6));
      this.loginViewLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 7));
      this.lastRequestType = "";
      // ListUtils.plus appends the regional list to the national list, so the eight national games
      // come first in every screen. The ids here must equal the type strings stored in
      // LOCAL_LIST_STR, because filtering is an exact string match; a card whose id is never
      // stored is never shown.
      this.allLotteries = ListUtils.plus(CollectionUtils.listOf(new LotteryCard("dlt", "dlt", "大乐透", "体彩", "前区5个 + 后区2个", "每周一、三、六开奖", "#2563EB", CollectionUtils.listOf(1, 2, 3, 4, 5), CollectionUtils.listOf(6, 7)), new LotteryCard("pls", "pl3", "排列三", "体彩", "三位数字", "每日开奖", "#10B981", CollectionUtils.listOf(1, 2, 3), EmptyList.INSTANCE), new LotteryCard("plw", "pl5", "排列五", "体彩", "五位数字", "每日开奖", "#0EA5E9", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("qxc", "qxc", "七星彩", "体彩", "七位数字", "每周二、五、日开奖", "#7C3AED", CollectionUtils.listOf(1, 2, 3, 4, 5, 6), com.bumptech.glide.e_2.I(7)), new LotteryCard("ssq", "ssq", "双色球", "福彩", "红球6个 + 蓝球1个", "每周二、四、日开奖", "#EF4444", CollectionUtils.listOf(1, 2, 3, 4, 5, 6), com.bumptech.glide.e_2.I(7)), new LotteryCard("fc3d", "fc3d", "福彩3D", "福彩", "三位数字", "每日开奖", "#F97316", CollectionUtils.listOf(1, 2, 3), EmptyList.INSTANCE), new LotteryCard("qlc", "qlc", "七乐彩", "福彩", "七位基本号 + 特别号", "每周一、三、五开奖", "#DB2777", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), com.bumptech.glide.e_2.I(8)), new LotteryCard("kl8", "kl8", "快乐8", "福彩", "20个开奖号码", "每日开奖", "#0891B2", ListUtils.toList(new IntRange(1, 10, 1)), ListUtils.toList(new IntRange(11, 20, 1)))), CollectionUtils.listOf(new LotteryCard("fj22x5", "fj22x5", "福建22选5", "体彩", "22选5", "每日开奖", "#2563EB", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("fj31x7", "fj31x7", "福建31选7", "体彩", "31选7", "每日开奖", "#1D4ED8", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), EmptyList.INSTANCE), new LotteryCard("fj36x7", "fj36x7", "福建36选7", "体彩", "36选7", "每周二、四、六开奖", "#0EA5E9", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), EmptyList.INSTANCE), new LotteryCard("hlj6j1", "hlj6j1", "黑龙江6+1", "体彩", "6个基本号 + 1个特别号", "每周二、五开奖", "#06B6D4", CollectionUtils.listOf(1, 2, 3, 4, 5, 6), com.bumptech.glide.e_2.I(7)), new LotteryCard("hn4j1", "hn4j1", "海南4+1", "体彩", "4个基本号 + 1个特别号", "每周二、五、日开奖", "#14B8A6", CollectionUtils.listOf(1, 2, 3, 4), com.bumptech.glide.e_2.I(5)), new LotteryCard("js7ws", "js7ws", "江苏7位数", "体彩", "七位数字", "每周二、四、五、日开奖", "#10B981", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), EmptyList.INSTANCE), new LotteryCard("zj20x5", "zj20x5", "浙江20选5", "体彩", "20选5", "每日开奖", "#65A30D", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("df6j1", "df6j1", "东方6+1", "福彩", "6个基本号 + 1个生肖码", "每周一、三、六开奖", "#EF4444", CollectionUtils.listOf(1, 2, 3, 4, 5, 6), com.bumptech.glide.e_2.I(7)), new LotteryCard("gxklsc", "gxklsc", "广西快乐双彩", "福彩", "7个基本号 + 1个特别号", "每日开奖", "#DC2626", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), com.bumptech.glide.e_2.I(8)), new LotteryCard("hb20x5", "hb20x5", "河北20选5", "福彩", "20选5", "每日开奖", "#F97316", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("hbpl5", "hbpl5", "河北排列五", "福彩", "五位数字", "每周三、五、日开奖", "#EA580C", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("hbpl7", "hbpl7", "河北排列七", "福彩", "七位数字", "每周一、三、五开奖", "#DB2777", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), EmptyList.INSTANCE), new LotteryCard("hd15x5", "hd15x5", "华东15选5", "福彩", "15选5", "每日开奖", "#BE185D", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("hlj22x5", "hlj22x5", "黑龙江22选5", "福彩", "22选5", "每日开奖", "#9333EA", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("hlj36x7", "hlj36x7", "黑龙江36选7", "福彩", "36选7", "每周一、三、六开奖", "#7C3AED", CollectionUtils.listOf(1, 2, 3, 4, 5, 6, 7), EmptyList.INSTANCE), new LotteryCard("hljp62", "hljp62", "黑龙江P62", "福彩", "6个基本号 + 2个特别号", "每日开奖", "#6366F1", CollectionUtils.listOf(1, 2, 3, 4, 5, 6), CollectionUtils.listOf(7, 8)), new LotteryCard("hn22x5", "hn22x5", "河南22选5", "福彩", "22选5", "每日开奖", "#4F46E5", CollectionUtils.listOf(1, 2, 3, 4, 5), EmptyList.INSTANCE), new LotteryCard("shttcx4", "shttcx4", "上海天天彩选4", "福彩", "四位数字", "每日开奖", "#0891B2", CollectionUtils.listOf(1, 2, 3, 4), EmptyList.INSTANCE)));
      // The binding wrapper is created last. Nothing in the constructor reads it, and getBinding
      // only builds it on first use.
      this.bindingLazy = new LazyValue(new LotteryHomeLayoutFactory(this, 8));
   }

   /**
    * Returns the types of the local-list entries whose show flag is set, in stored order. The
    * LinkedHashSet keeps first-seen order and drops repeated types. The preference is read on each
    * call, so a change made on the settings screen shows up on the next call without any cache to
    * clear.
    */
   public static LinkedHashSet loadVisibleTypes() {
      // makes sure LoginState is initialised
      LoginState loginState = LoginState.ISLOGIN;
      // The stored LOCAL_LIST_STR string becomes a list whose elements are cast to
      // LocalListItemEntity below; an entry of any other type would fail that cast.
      ArrayList items = com.bumptech.glide.e_2.L(PrefsStore.getString("LOCAL_LIST_STR"));
      ArrayList shown = new ArrayList<>();
      for (Object item : items) {
         if (((LocalListItemEntity) item).getShow()) {
            shown.add(item);
         }
      }
      LinkedHashSet types = new LinkedHashSet<>();
      for (LocalListItemEntity entity : (ArrayList<LocalListItemEntity>) shown) {
         types.add(entity.getType());
      }
      return types;
   }

   public final ScrollView getScrollView() {
      return (ScrollView) this.scrollViewLazy.getValue();
   }

   public final LinearLayout getResultContainer() {
      return (LinearLayout) this.resultContainerLazy.getValue();
   }

   /**
    * May return null; every caller checks for null before copying the store context into an
    * Intent.
    */
   public final StoreBrandContext getStoreInfo() {
      return (StoreBrandContext) this.storeInfoLazy.getValue();
   }

   /**
    * In the tabbed layout, keeps selectedCategory on a tab that has content. If any visible card
    * matches the current tab, that tab is rendered as it is; otherwise the tab moves to the
    * category of the first visible card. For example, with only ssq and kl8 enabled and the tab on
    * "体彩", the tab becomes "福彩". With nothing enabled, the tab stays as it is and renderResults
    * shows its empty message. In the card layout, only the title is set here, and the cards come
    * from refreshCards.
    */
   @Override
   public final void onContentReady() {
      if ((Boolean) this.loginLazy.getValue()) {
         ArrayList visible = new ArrayList<>();
         for (Object element : this.allLotteries) {
            if (loadVisibleTypes().contains(((LotteryCard) element).id)) {
               visible.add(element);
            }
         }

         for (Object element : visible) {
            if (((LotteryCard) element).category.equals(this.selectedCategory)) {
               this.renderResults();
               return;
            }
         }

         if (!visible.isEmpty()) {
            this.selectedCategory = ((LotteryCard) ListUtils.first(visible)).category;
         }

         this.renderResults();
         return;
      }
      this.getBinding().titleText.setText("开奖数据");
   }

   /**
    * Marks the screen as shown and starts a non-forced load. The join here is the same one
    * onResume uses, so the two strings compare equal when the selection has not changed.
    */
   @Override
   public final void onVisible() {
      this.visibleShown = true;
      this.loadChart(ListUtils.joinToString(loadVisibleTypes(), ",", null, ",", null, 58), false);
   }

   @Override
   public final void onPrepareLayout() {
      // The three header actions share one listener class, told apart only by the integer code
      // passed in.
      this.getBinding().extraAction.setOnClickListener(new LotteryNavClickListener(this, 4));
      this.getBinding().firstAction.setOnClickListener(new LotteryNavClickListener(this, 0));
      this.getBinding().secondAction.setOnClickListener(new LotteryNavClickListener(this, 1));
   }

   public final ActivityLotteryHomeBinding getBinding() {
      return (ActivityLotteryHomeBinding) this.bindingLazy.getValue();
   }

   /**
    * The content root has to agree with the layout flag: renderResults fills the lazily built
    * result views, and refreshCards fills the binding's card container.
    */
   @Override
   public final View createContentView() {
      if ((Boolean) this.loginLazy.getValue()) {
         return (LinearLayout) this.loginViewLazy.getValue();
      }
      LinearLayout root = this.getBinding().root;
      return root;
   }

   @Override
   public final View getStatusBarView() {
      return this.getBinding().lotteryStatusSpace;
   }

   /**
    * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation. For
    * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28. Callers pass only
    * positive sizes, where this rounding holds.
    */
   public final int dpToPx(int dp) {
      return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
   }

   /**
    * Shows cached data first, then decides whether to fetch. Any cached CHART_DATA that parses
    * replaces chartJson and redraws the cards at once, so the screen is not empty while the
    * network request runs. A request is sent if it is forced, if there is no data, if nothing has
    * been loaded yet or if the data is stale, but only when no request is already running and the
    * type list is not blank.
    */
   public final void loadChart(String types, boolean force) {
      // This is recorded before any early exit, so onResume compares against what was asked for,
      // even when no request went out.
      this.lastRequestType = types;
      // makes sure LoginState is initialised
      LoginState loginState = LoginState.ISLOGIN;
      String cached = PrefsStore.getString("CHART_DATA");
      if (!StringsKt.isBlank(cached)) {
         Object parsed;
         try {
            parsed = new JSONObject(cached);
         } catch (Throwable e) {
            // A parse failure is wrapped as a failure object instead of being thrown. The cast
            // below turns it into null, so an unreadable cache is skipped and the network path
            // decides alone.
            parsed = Crypto.createFailure(e);
         }
         JSONObject object = (JSONObject) (parsed instanceof Failure ? null : parsed);
         if (object != null) {
            this.chartJson = object;
            // The trends parse result is used only as a gate here: when parseTrends returns a
            // value, the shared lazy holder is forced.
            if (AppHelpers.parseTrends(object) != null) {
               ((Lazy) LazyDependencies.holder).getValue();
            }
            this.refreshCards();
         }
      }
      long now = System.currentTimeMillis();
      boolean noData = this.chartJson == null;
      // data loaded today counts as fresh until 21:00
      boolean stale;
      // Example: data stored today at 10:00 counts as fresh at 20:59 and as stale from 21:00. Data
      // stored on any earlier day counts as stale at once.
      if (Instant.ofEpochMilli(LoginState.CHART_DATA_LOAD_TIME.getLong()).atZone(ZoneId.systemDefault()).toLocalDate()
            .isEqual(LocalDate.now())) {
         ZoneId zone = ZoneId.systemDefault();
         stale = now >= LocalDate.now(zone).atTime(21, 0).atZone(zone).toInstant().toEpochMilli();
      } else {
         stale = true;
      }
      boolean loadedBefore = this.lastLoadTime > 0L;
      if ((force || noData || !loadedBefore || stale) && !this.loadingChart && !StringsKt.isBlank(types)) {
         // The flag is set before refreshCards, so the rows drawn now read "正在读取开奖数据" instead of
         // "暂无开奖数据" while the request is in flight.
         this.loadingChart = true;
         this.refreshCards();
         TreeMap map = new TreeMap<>();
         // The single "type" parameter carries the comma-joined id list, so one request covers
         // every visible game.
         map.put("type", types);
         getRequestHelper();
         LiveData liveData = RequestHelper.postRequest("api/trend/trends/list", map);
         // The observer is bound to this activity's lifecycle, so the result is delivered only
         // while the screen is active and the observer is dropped when the screen is destroyed.
         liveData.observe(this, new FunctionObserver(new HistoryActivityCallback(this, 3), 19));
      }
   }

   /**
    * The raw type string goes into the "type" extra; the store context is copied into the Intent
    * only when one exists.
    */
   public final void openHistorySearch(String type) {
      Intent intent = new Intent(this, HistorySearchActivity.class).putExtra("type", type);
      StoreBrandContext storeInfo = getStoreInfo();
      if (storeInfo != null) {
         storeInfo.writeToIntent(intent);
      }
      startActivity(intent);
   }

   /**
    * Both dashboards read the cached chart data, so when CHART_DATA is blank the user is sent
    * elsewhere with a toast and no screen opens. The fuCai flag selects the FuCai dashboard;
    * otherwise the TiCai dashboard opens.
    */
   public final void openDashBoard(boolean fuCai) {
      // makes sure LoginState is initialised
      LoginState loginState = LoginState.ISLOGIN;
      if (StringsKt.isBlank(PrefsStore.getString("CHART_DATA"))) {
         ToastUtil.showToast("请先打开任意历史开奖或走势图加载开奖数据");
         return;
      }
      Intent intent = new Intent(this, fuCai ? FuCaiDashBoardActivity.class : TiCaiDashBoardActivity.class);
      StoreBrandContext storeInfo = getStoreInfo();
      if (storeInfo != null) {
         storeInfo.writeToIntent(intent);
      }
      startActivity(intent);
   }

   public final void openTrends(String type) {
      StoreBrandContext storeInfo = getStoreInfo();
      // The key is lowercased with Locale.ROOT so that mixed-case ids still match, whatever the
      // device locale. Both the card id and the second catalogue string work as keys: "pl3" and
      // "pls" both open the PLS screen, and "pl5" and "plw" both open the PLW screen.
      String key = type.toLowerCase(Locale.ROOT);
      Class target;
      switch (key) {
         case "fj22x5":
            target = FJ22X5TrendsActivity.class;
            break;
         case "fj31x7":
            target = FJ31X7TrendsActivity.class;
            break;
         case "fj36x7":
            target = FJ36X7TrendsActivity.class;
            break;
         case "gd36x7":
            target = GD36X7TrendsActivity.class;
            break;
         case "gxklsc":
            target = GXKLSCTrendsActivity.class;
            break;
         case "hb20x5":
            target = HB20X5TrendsActivity.class;
            break;
         case "hd15x5":
            target = HD15X5TrendsActivity.class;
            break;
         case "hlj6j1":
            target = HLJ6J1TrendsActivity.class;
            break;
         case "hljp62":
            target = HLJP62TrendsActivity.class;
            break;
         case "hn22x5":
            target = HN22X5TrendsActivity.class;
            break;
         case "zj20x5":
            target = ZJ20X5TrendsActivity.class;
            break;
         case "dlt":
            target = DLTTrendsActivity.class;
            break;
         case "kl8":
            target = KL8TrendsActivity.class;
            break;
         case "pl3":
            target = PLSTrendsActivity.class;
            break;
         case "pl5":
            target = PLWTrendsActivity.class;
            break;
         case "pls":
            target = PLSTrendsActivity.class;
            break;
         case "plw":
            target = PLWTrendsActivity.class;
            break;
         case "qlc":
            target = QLCTrendsActivity.class;
            break;
         case "qxc":
            target = QXCTrendsActivity.class;
            break;
         case "ssq":
            target = SSQTrendsActivity.class;
            break;
         case "fc3d":
            target = FC3DTrendsActivity.class;
            break;
         case "df6j1":
            target = DF6J1TrendsActivity.class;
            break;
         case "gdhc1":
            target = GDHC1TrendsActivity.class;
            break;
         case "hbpl5":
            target = HBPL5TrendsActivity.class;
            break;
         case "hbpl7":
            target = HBPL7TrendsActivity.class;
            break;
         case "hn4j1":
            target = HN4J1TrendsActivity.class;
            break;
         case "js7ws":
            target = JS7WSTrendsActivity.class;
            break;
         case "hlj22x5":
            target = HLJ22X5TrendsActivity.class;
            break;
         case "hlj36x7":
            target = HLJ36X7TrendsActivity.class;
            break;
         case "shttcx4":
            target = SHTTCX4TrendsActivity.class;
            break;
         default:
            target = null;
            break;
      }
      // Any id without a case above ends here with a toast, and no activity starts.
      if (target == null) {
         ToastUtil.showToast("该彩种暂不支持走势图");
         return;
      }
      Intent intent = new Intent(this, target);
      if (storeInfo != null) {
         storeInfo.writeToIntent(intent);
      }
      startActivity(intent);
   }

   /**
    * Rebuilds the card list from scratch on each call: the container is cleared and then filled
    * with a "体彩" section and a "福彩" section, in that order. Each section is a report card followed
    * by one row per game. Cards whose category is neither value appear in neither section. In the
    * tabbed layout, the work goes to renderResults instead.
    */
   public final void refreshCards() {
      if ((Boolean) this.loginLazy.getValue()) {
         this.renderResults();
         return;
      }
      this.getBinding().lotteryCardContainer.removeAllViews();
      Set visibleTypes = loadVisibleTypes();
      ArrayList visible = new ArrayList<>();
      for (Object element : this.allLotteries) {
         if (visibleTypes.contains(((LotteryCard) element).id)) {
            visible.add(element);
         }
      }

      ArrayList tiCai = new ArrayList<>();
      for (Object element : visible) {
         if (((LotteryCard) element).category.equals("体彩")) {
            tiCai.add(element);
         }
      }

      ArrayList fuCai = new ArrayList<>();
      for (Object element : visible) {
         if (((LotteryCard) element).category.equals("福彩")) {
            fuCai.add(element);
         }
      }

      // Example: with dlt, ssq and kl8 visible, the container holds the 体彩 report, the dlt row,
      // the 福彩 report, then the ssq and kl8 rows.
      if (!tiCai.isEmpty()) {
         ViewGroup container = this.getBinding().lotteryCardContainer;
         // The subtitle joins the group's cards with "、" through a transform object, while
         // nameList separately collects the plain card names that the report's copy action
         // receives.
         String names = ListUtils.joinToString(tiCai, "、", null, null, new IntFunction(11), 30);
         ArrayList nameList = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(tiCai));
         for (LotteryCard card : (ArrayList<LotteryCard>) tiCai) {
            nameList.add(card.name);
         }
         container.addView(this.createReportCard("体彩开奖海报", names, "体彩", nameList, "#2563EB", "#EFF6FF",
               "#DBEAFE", new LotteryHomeLayoutFactory(this, 0)));
         for (LotteryCard card : (ArrayList<LotteryCard>) tiCai) {
            this.getBinding().lotteryCardContainer.addView(this.createLotteryRow(card));
         }
      }

      if (!fuCai.isEmpty()) {
         ViewGroup container = this.getBinding().lotteryCardContainer;
         String names = ListUtils.joinToString(fuCai, "、", null, null, new IntFunction(12), 30);
         ArrayList nameList = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(fuCai));
         for (LotteryCard card : (ArrayList<LotteryCard>) fuCai) {
            nameList.add(card.name);
         }
         container.addView(this.createReportCard("福彩开奖海报", names, "福彩", nameList, "#EF4444", "#FEF2F2",
               "#FEE2E2", new LotteryHomeLayoutFactory(this, 1)));
         for (LotteryCard card : (ArrayList<LotteryCard>) fuCai) {
            this.getBinding().lotteryCardContainer.addView(this.createLotteryRow(card));
         }
      }

      // Shown only when no catalogue card matches a visible type, including when the local list is
      // empty. Gravity 17 centres the text, and mask 4 gives the larger 8dp radius and keeps the
      // border.
      if (visible.isEmpty()) {
         ViewGroup container = this.getBinding().lotteryCardContainer;
         TextView emptyView = new TextView(this);
         emptyView.setText("暂未选择显示彩种，点击右上角设置");
         ViewUtil.styleTextView("#475569", emptyView, 13.0F);
         emptyView.setTypeface(Typeface.DEFAULT_BOLD);
         emptyView.setGravity(17);
         emptyView.setPadding(this.dpToPx(12), this.dpToPx(24), this.dpToPx(12), this.dpToPx(24));
         emptyView.setBackground(createDefaultRoundedBackground(this, "#FFFFFF", "#E2E8F0", 4));
         emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
         container.addView(emptyView);
      }
   }

   /**
    * The title carries weight 1 and so fills the free width, which pushes the smaller grey value
    * to the right edge. Gravity 16 centres both vertically.
    */
   public final LinearLayout createInfoRow(String title, String value) {
      LinearLayout row = new LinearLayout(this);
      row.setGravity(16);
      row.setPadding(0, 0, 0, this.dpToPx(10));
      UiFactory factory = UiFactory.INSTANCE;
      ViewUtil.addWeightedView(0, -2, 1.0F, row, UiFactory.label(this, title, 13.0F, "#61728C", true));
      row.addView(UiFactory.labelWithDefaults(factory, this, value, 10.0F, "#9AA6B7", 16));
      return row;
   }

   /**
    * Builds one game row: a coloured dot, a header with the ellipsized name and three fixed-width
    * buttons (query, trend, copy), the draw meta line, and the balls view. The draw is built once
    * and shared by the copy button and the balls, so both show the same numbers.
    */
   public final LinearLayout createLotteryRow(LotteryCard info) {
      LotteryDraw draw = this.buildDraw(info);
      LinearLayout row = new LinearLayout(this);
      row.setOrientation(0);
      row.setGravity(16);
      row.setPadding(this.dpToPx(12), this.dpToPx(12), this.dpToPx(12), this.dpToPx(12));
      // Mask 6 selects the 8dp radius and no border, which matches the null border passed here.
      row.setBackground(createDefaultRoundedBackground(this, "#FFFFFF", null, 6));
      LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
      rowParams.topMargin = this.dpToPx(10);
      row.setLayoutParams(rowParams);
      View dot = new View(this);
      String color = info.color;
      // Mask 2 keeps the 5dp radius and drops the border, giving a small rounded square in the
      // game's catalogue colour.
      dot.setBackground(createDefaultRoundedBackground(this, color, null, 2));
      LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(this.dpToPx(10), this.dpToPx(10));
      dotParams.rightMargin = this.dpToPx(12);
      dot.setLayoutParams(dotParams);
      row.addView(dot);
      LinearLayout content = new LinearLayout(this);
      content.setOrientation(1);
      content.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      LinearLayout header = new LinearLayout(this);
      header.setOrientation(0);
      header.setGravity(16);
      LinearLayout titleBox = new LinearLayout(this);
      titleBox.setOrientation(0);
      titleBox.setGravity(16);
      LinearLayout.LayoutParams titleBoxParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
      titleBoxParams.rightMargin = this.dpToPx(6);
      titleBox.setLayoutParams(titleBoxParams);
      TextView title = new TextView(this);
      title.setText(info.name);
      title.setTextColor(Color.parseColor("#111827"));
      title.setTextSize(15.0F);
      title.setTypeface(Typeface.DEFAULT_BOLD);
      title.setMaxLines(1);
      title.setEllipsize(TextUtils.TruncateAt.END);
      title.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      titleBox.addView(title);
      header.addView(titleBox);
      View queryButton = this.createActionButton("号码查询", "#2563EB", "#EFF6FF", "#DBEAFE", new LotteryActionTask(this, info, 0));
      queryButton.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(58), this.dpToPx(30)));
      header.addView(queryButton);
      View trendButton = this.createActionButton("走势图", "#7C3AED", "#F5F3FF", "#EDE9FE", new LotteryActionTask(this, info, 1));
      LinearLayout.LayoutParams trendParams = new LinearLayout.LayoutParams(this.dpToPx(52), this.dpToPx(30));
      trendParams.leftMargin = this.dpToPx(5);
      trendButton.setLayoutParams(trendParams);
      header.addView(trendButton);
      View copyButton = this.createActionButton("开奖文案", "#B45309", "#FFFBEB", "#FDE68A", new ActionTask(this, info, draw, 18));
      LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(30));
      copyParams.leftMargin = this.dpToPx(5);
      copyButton.setLayoutParams(copyParams);
      header.addView(copyButton);
      content.addView(header);
      TextView meta = new TextView(this);
      meta.setText(draw.meta);
      meta.setTextColor(Color.parseColor("#64748B"));
      meta.setTextSize(12.0F);
      meta.setPadding(0, this.dpToPx(4), 0, this.dpToPx(8));
      meta.setMaxLines(1);
      content.addView(meta);
      String id = info.id;
      // Front balls normally take the game's own colour and back balls blue. dlt is the exception:
      // front balls are blue and back balls amber, so its two zones stay apart even though its
      // catalogue colour is also blue.
      int frontColor = Color.parseColor(id.equals("dlt") ? "#2563EB" : color);
      int backColor = Color.parseColor(id.equals("dlt") ? "#F59E0B" : "#2563EB");
      Iterable front = (Iterable) draw.front;
      ArrayList frontBalls = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(front));
      for (Object ball : front) {
         frontBalls.add(new kotlin.Pair((String) ball, frontColor));
      }

      Iterable back = (Iterable) draw.back;
      ArrayList backBalls = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(back));
      for (Object ball : back) {
         backBalls.add(new kotlin.Pair((String) ball, backColor));
      }

      ArrayList balls = ListUtils.plus(frontBalls, backBalls);
      // Only kl8 sets this flag, which passes a different mode to the balls view for its larger
      // set of numbers.
      boolean isBraneFen = id.equals("kl8");
      content.addView(new LotteryBallsView(this, balls, isBraneFen));
      row.addView(content);
      row.setOnClickListener(new RowClickListener(this, 6, info));
      return row;
   }

   /**
    * Builds a category report card: a badge, the title and subtitle, a copy button, and an arrow.
    * The desc argument becomes the fill colour and bg the border, while color paints the badge and
    * the title. The copy button gets the category and the name list, and a tap anywhere else on
    * the card runs click.
    */
   public final LinearLayout createReportCard(String title, String subtitle, String category, ArrayList file, String color, String desc, String bg, ResultSupplier click) {
      LinearLayout card = new LinearLayout(this);
      card.setOrientation(0);
      card.setGravity(16);
      card.setPadding(this.dpToPx(12), this.dpToPx(12), this.dpToPx(12), this.dpToPx(12));
      card.setBackground(createDefaultRoundedBackground(this, desc, bg, 4));
      LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
      cardParams.topMargin = this.dpToPx(10);
      card.setLayoutParams(cardParams);
      TextView badge = new TextView(this);
      badge.setText("报");
      // -1 is the ARGB int 0xFFFFFFFF, opaque white, which stands out against the coloured badge.
      badge.setTextColor(-1);
      badge.setTextSize(13.0F);
      Typeface typeface = Typeface.DEFAULT_BOLD;
      badge.setTypeface(typeface);
      badge.setGravity(17);
      badge.setBackground(createDefaultRoundedBackground(this, color, null, 6));
      LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(this.dpToPx(36), this.dpToPx(36));
      badgeParams.rightMargin = this.dpToPx(12);
      badge.setLayoutParams(badgeParams);
      card.addView(badge);
      LinearLayout texts = new LinearLayout(this);
      texts.setOrientation(1);
      texts.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      TextView titleView = new TextView(this);
      titleView.setText(title);
      titleView.setTextColor(Color.parseColor(color));
      titleView.setTextSize(16.0F);
      titleView.setTypeface(typeface);
      texts.addView(titleView);
      TextView subtitleView = new TextView(this);
      subtitleView.setText(subtitle);
      subtitleView.setTextColor(Color.parseColor("#64748B"));
      subtitleView.setTextSize(12.0F);
      subtitleView.setPadding(0, this.dpToPx(4), 0, 0);
      texts.addView(subtitleView);
      card.addView(texts);
      View copyButton = this.createActionButton("开奖文案", "#B45309", "#FFFBEB", "#FDE68A", new ActionTask(this, category, file));
      LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(30));
      copyParams.leftMargin = this.dpToPx(6);
      copyButton.setLayoutParams(copyParams);
      card.addView(copyButton);
      TextView arrow = new TextView(this);
      arrow.setText("›");
      arrow.setTextColor(Color.parseColor("#94A3B8"));
      arrow.setTextSize(24.0F);
      arrow.setGravity(17);
      LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(this.dpToPx(22), -2);
      arrowParams.leftMargin = this.dpToPx(8);
      arrow.setLayoutParams(arrowParams);
      card.addView(arrow);
      card.setOnClickListener(new ProxyClickListener(18, click));
      return card;
   }

   /**
    * Rebuilds the tabbed view: the two category tabs, then either an empty message or a summary
    * block, a section header, one numbered item per game and a source footer. The scroll offset is
    * read before the children are removed and passed to a runnable posted afterwards, so the
    * offset taken from the old layout is handed on to the new one.
    */
   public final void renderResults() {
      ArrayList visible = new ArrayList<>();
      for (Object element : this.allLotteries) {
         if (loadVisibleTypes().contains(((LotteryCard) element).id)) {
            visible.add(element);
         }
      }

      // chartJson is added by its text, and a null value reads as "null". Any change in the
      // fetched data therefore changes the key and forces a rebuild.
      String renderKey = ListUtils.joinToString(visible, null, null, null, new IntFunction(13), 31) + this.selectedCategory + this.chartJson;
      // The child-count check makes the first pass build even when the key matches, for example
      // when both the key and lastRenderKey are still empty.
      if (renderKey.equals(this.lastRenderKey) && this.getResultContainer().getChildCount() > 0) {
         return;
      }
      this.lastRenderKey = renderKey;
      int scrollY = this.getScrollView().getScrollY();
      LinearLayout tabs = (LinearLayout) this.tabContainerLazy.getValue();
      tabs.removeAllViews();
      // The tab list is fixed, so both tabs appear even when one category has no enabled games;
      // the selected tab is bold blue and has a blue indicator.
      for (Object element : CollectionUtils.listOf(new String[]{"体彩", "福彩"})) {
         String category = (String) element;
         boolean selected = category.equals(this.selectedCategory);
         LinearLayout tab = new LinearLayout(this);
         tab.setOrientation(1);
         TextView label = UiFactory.label(this, category, 14.0F, selected ? "#2563EB" : "#8B99AD", selected);
         label.setGravity(17);
         label.setSelected(selected);
         label.setContentDescription(category);
         label.setOnClickListener(new RowClickListener(this, 5, category));
         tab.addView(label, new LinearLayout.LayoutParams(-1, 0, 1.0F));
         View indicator = new View(this);
         // 0 is a transparent colour, so unselected tabs keep the indicator's space and the tab
         // heights stay equal.
         indicator.setBackgroundColor(selected ? Color.parseColor("#2563EB") : 0);
         LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(this.dpToPx(23), this.dpToPx(3));
         indicatorParams.gravity = 1;
         tab.addView(indicator, indicatorParams);
         tabs.addView(tab, new LinearLayout.LayoutParams(this.dpToPx(92), -1));
      }

      this.getResultContainer().removeAllViews();
      ArrayList shown = new ArrayList<>();
      for (Object element : visible) {
         if (((LotteryCard) element).category.equals(this.selectedCategory)) {
            shown.add(element);
         }
      }

      UiFactory factory = UiFactory.INSTANCE;
      // The empty message names the current tab, for example "暂未开启福彩彩种", and returns before the
      // footer and the scroll restore.
      if (shown.isEmpty()) {
         ViewGroup container = this.getResultContainer();
         TextView emptyView = UiFactory.labelWithDefaults(factory, this, ViewHelper.join3("暂未开启", this.selectedCategory, "彩种"), 14.0F, "#64748B", 16);
         emptyView.setGravity(17);
         emptyView.setPadding(this.dpToPx(12), this.dpToPx(38), this.dpToPx(12), this.dpToPx(38));
         container.addView(emptyView);
         return;
      }

      this.getResultContainer().addView(this.createInfoRow("综合开奖海报", shown.size() + " 个彩种汇总"));
      ViewGroup container = this.getResultContainer();
      LinearLayout summary = new LinearLayout(this);
      summary.setOrientation(1);
      summary.setBackground(this.createRoundedBackground(13, "#F3F7FF", "#DCE6FA"));
      summary.setPadding(this.dpToPx(14), this.dpToPx(12), this.dpToPx(14), this.dpToPx(8));
      LinearLayout summaryRow = new LinearLayout(this);
      summaryRow.setGravity(16);
      String category = this.selectedCategory;
      // At most the first three games feed the summary chart. Each entry pairs a game name with
      // its front and back numbers, in that order.
      Iterable preview = ListUtils.take(shown, 3);
      ArrayList previewData = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(preview));
      for (LotteryCard card : (Iterable<LotteryCard>) preview) {
         String name = card.name;
         LotteryDraw draw = this.buildDraw(card);
         LotteryDraw drawAgain = this.buildDraw(card);
         ArrayList balls = ListUtils.plus((Collection) draw.front, (Iterable) drawAgain.back);
         previewData.add(new kotlin.Pair(name, balls));
      }
      LotteryTrendChartView chart = new LotteryTrendChartView(this, true, category, previewData);
      ViewGroup.MarginLayoutParams chartParams = new LinearLayout.LayoutParams(this.dpToPx(70), this.dpToPx(92));
      chartParams.setMarginEnd(this.dpToPx(14));
      summaryRow.addView(chart, chartParams);
      LinearLayout summaryText = new LinearLayout(this);
      summaryText.setOrientation(1);
      summaryText.addView(UiFactory.labelWithDefaults(factory, this, ViewHelper.join2(this.selectedCategory, "开奖海报"), 16.0F, null, 8));
      TextView hint = UiFactory.labelWithDefaults(factory, this, "汇总本店已开启彩种的开奖结果", 10.0F, "#8B9BB3", 16);
      hint.setPadding(0, this.dpToPx(6), 0, 0);
      summaryText.addView(hint);
      LinearLayout summaryActions = new LinearLayout(this);
      summaryActions.setGravity(16);
      TextView posterAction = UiFactory.label(this, "生成海报", 12.0F, "#2563EB", true);
      posterAction.setGravity(16);
      posterAction.setMinimumHeight(this.dpToPx(40));
      posterAction.setOnClickListener(new LotteryNavClickListener(this, 2));
      ViewUtil.addWeightedView(0, -2, 1.0F, summaryActions, posterAction);
      TextView copyAction = UiFactory.labelWithDefaults(factory, this, "开奖文案", 11.0F, "#6F88B1", 16);
      copyAction.setGravity(8388629);
      copyAction.setMinimumHeight(this.dpToPx(40));
      copyAction.setOnClickListener(new RowClickListener(this, 7, shown));
      ViewUtil.addWeightedView(0, -2, 1.0F, summaryActions, copyAction);
      summaryText.addView(summaryActions);
      summaryRow.addView(summaryText, new LinearLayout.LayoutParams(0, -2, 1.0F));
      summaryRow.setFocusable(true);
      summaryRow.setContentDescription("生成" + this.selectedCategory + "开奖海报");
      summaryRow.setOnClickListener(new LotteryNavClickListener(this, 3));
      summary.addView(summaryRow);
      container.addView(summary);
      ViewGroup results = this.getResultContainer();
      View trendHeader = this.createInfoRow("单彩走势", "查询 · 出图 · 文案");
      trendHeader.setPadding(0, this.dpToPx(20), 0, this.dpToPx(10));
      results.addView(trendHeader);

      // position is one-based, so the items are labelled "01", "02" and so on by the %02d format.
      int index = 0;
      for (Object element : shown) {
         int position = index + 1;
         LotteryCard card = (LotteryCard) element;
         ViewGroup parent = this.getResultContainer();
         LinearLayout item = new LinearLayout(this);
         item.setOrientation(1);
         item.setBackground(this.createRoundedBackground(12, "#FFFFFF", "#E3E9F2"));
         LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, -2);
         itemParams.bottomMargin = this.dpToPx(10);
         item.setLayoutParams(itemParams);
         item.setPadding(this.dpToPx(12), this.dpToPx(10), this.dpToPx(12), 0);
         LinearLayout itemHeader = new LinearLayout(this);
         itemHeader.setGravity(16);
         LotteryTrendChartView thumbnail = new LotteryTrendChartView(this, false, card.name, EmptyList.INSTANCE);
         ViewGroup.MarginLayoutParams thumbnailParams = new LinearLayout.LayoutParams(this.dpToPx(76), this.dpToPx(42));
         thumbnailParams.setMarginEnd(this.dpToPx(11));
         itemHeader.addView(thumbnail, thumbnailParams);
         LinearLayout itemText = new LinearLayout(this);
         itemText.setOrientation(1);
         String name = card.name;
         itemText.addView(UiFactory.labelWithDefaults(factory, this, name, 14.0F, null, 8));
         String positions;
         // National games get position labels written here; every regional game falls back to its
         // catalogue description.
         switch (card.id) {
            case "dlt":
               positions = "前区 · 后区";
               break;
            case "kl8":
               positions = "1—80 号码走势";
               break;
            case "pls":
               positions = "百位 · 十位 · 个位";
               break;
            case "plw":
               positions = "万位 · 千位 · 百位 · 十位 · 个位";
               break;
            case "qlc":
               positions = "基本号码 · 特别号码";
               break;
            case "qxc":
               positions = "前六位 · 后一位";
               break;
            case "ssq":
               positions = "红球 · 蓝球";
               break;
            case "fc3d":
               positions = "百位 · 十位 · 个位";
               break;
            default:
               positions = card.desc;
               break;
         }

         TextView positionsView = UiFactory.labelWithDefaults(factory, this, positions, 10.0F, "#9AA6B7", 16);
         positionsView.setPadding(0, this.dpToPx(4), 0, 0);
         itemText.addView(positionsView);
         itemHeader.addView(itemText, new LinearLayout.LayoutParams(0, -2, 1.0F));
         itemHeader.addView(UiFactory.labelWithDefaults(factory, this,
               String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(position)}, 1)), 10.0F, "#CDD6E5", 16));
         item.addView(itemHeader);
         View divider = UiFactory.divider(this);
         LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, this.dpToPx(1));
         dividerParams.topMargin = this.dpToPx(10);
         divider.setLayoutParams(dividerParams);
         item.addView(divider);
         ViewGroup actions = new LinearLayout(this);
         Pair[] actionPairs = new Pair[3];
         actionPairs[0] = new Pair("号码查询", new LotteryActionTask(this, card, 2));
         actionPairs[1] = new Pair("走势图片", new LotteryActionTask(this, card, 3));
         actionPairs[2] = new Pair("开奖文案", new LotteryActionTask(this, card, 4));
         int actionIndex = 0;
         for (Object action : CollectionUtils.listOf(actionPairs)) {
            Pair pair = (Pair) action;
            String label = (String) pair.first;
            ResultSupplier task = (ResultSupplier) pair.second;
            // A 1dp divider goes before every action except the first, so the three actions get
            // two separators.
            if (actionIndex > 0) {
               View separator = UiFactory.divider(this);
               LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(this.dpToPx(1), this.dpToPx(12));
               separatorParams.gravity = 16;
               actions.addView(separator, separatorParams);
            }
            // The middle action, the trend image, is the one drawn bold and blue.
            TextView actionView = UiFactory.label(this, label, 11.0F, actionIndex == 1 ? "#2563EB" : "#7B8BA4", actionIndex == 1);
            actionView.setGravity(17);
            actionView.setFocusable(true);
            // The content description joins the game name and the action label, so each of the
            // repeated labels is unique for accessibility services.
            actionView.setContentDescription(name.concat(label));
            actionView.setOnClickListener(new ProxyClickListener(19, task));
            actions.addView(actionView, new LinearLayout.LayoutParams(0, this.dpToPx(40), 1.0F));
            actionIndex++;
         }
         item.addView(actions);
         parent.addView(item);
         index = position;
      }

      ViewGroup footerParent = this.getResultContainer();
      TextView footer = UiFactory.labelWithDefaults(factory, this, "数据来源于网络，仅供参考", 10.0F, "#9AA6B7", 16);
      footer.setGravity(17);
      footer.setPadding(0, this.dpToPx(9), 0, 0);
      footerParent.addView(footer);
      // Posted rather than run at once, so it runs after this pass returns and carries the scroll
      // offset saved before the rebuild.
      this.getScrollView().post(new DeferredActionRunnable(scrollY, 14, (Object) this));
   }

   /**
    * Collects the values under prefix+1 through prefix+30, in index order, and skips any key that
    * is missing, JSON null, blank or the literal text "null". Numeric text goes through
    * BallNumberFormatter with the card's history type; when the formatter returns null, or the
    * text is not numeric, the raw text is kept. Example: {"b1":"3","b2":null,"b3":"12"} with
    * prefix "b" gives two entries, the formatted 3 and 12; the gap at b2 leaves no slot. Keys past
    * 30 are ignored.
    */
   public static ArrayList parseBallValues(JSONObject object, String prefix, String historyTypeId) {
      ArrayList values = new ArrayList<>();

      for (int index = 1; index < 31; ++index) {
         String key = prefix + index;
         String val = null;
         if (object.has(key) && !object.isNull(key)) {
            Object raw = object.opt(key);
            if (raw != null) {
               String text = raw.toString();
               if (text != null && !StringsKt.isBlank(text) && !text.equals("null")) {
                  Number number = NumberParser.parseIntOrNull(text);
                  if (number != null) {
                     val = BallNumberFormatter.formatNumber(number.intValue(), historyTypeId);
                     if (val == null) {
                        val = text;
                     }
                  } else {
                     val = text;
                  }
               }
            }
         }

         if (val != null) {
            values.add(val);
         }
      }

      return values;
   }

   /**
    * Both the radius and the 1dp stroke are converted through dpToPx. A null border means no
    * stroke at all. Color.parseColor throws IllegalArgumentException on a malformed colour string,
    * so only the literal hex strings used here reach it.
    */
   public final GradientDrawable createRoundedBackground(int radiusDp, String fillColor, String borderColor) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.parseColor(fillColor));
      drawable.setCornerRadius(this.dpToPx(radiusDp));
      if (borderColor != null) {
         drawable.setStroke(this.dpToPx(1), Color.parseColor(borderColor));
      }

      return drawable;
   }

   // bit 4 picks the larger radius, bit 2 drops the border
   public static GradientDrawable createDefaultRoundedBackground(LotteryHomeActivity activity, String fillColor, String borderColor, int mask) {
      // Examples: mask 6 gives an 8dp radius with no border, mask 4 gives 8dp with the given
      // border, and mask 2 gives 5dp with no border.
      return activity.createRoundedBackground((mask & 4) != 0 ? 8 : 5, fillColor, (mask & 2) != 0 ? null : borderColor);
   }

   /**
    * The 32dp height here is only a default; every caller replaces the layout params with its own
    * fixed width and 30dp height.
    */
   public final TextView createActionButton(String text, String textColor, String backgroundColor, String strokeColor, ResultSupplier click) {
      TextView view = new TextView(this);
      view.setText(text);
      ViewUtil.styleTextView(textColor, view, 12.0F);
      view.setTypeface(Typeface.DEFAULT_BOLD);
      view.setGravity(17);
      view.setBackground(this.createRoundedBackground(6, backgroundColor, strokeColor));
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, this.dpToPx(32)));
      view.setOnClickListener(new ProxyClickListener(20, click));
      return view;
   }

   /**
    * Looks up the game's group, "ticai" or "fucai" by category, then the game's own object.
    * National ids are mapped to the longer JSON keys, and regional ids are used as they are. Front
    * numbers come from "b" keys, falling back to "n" keys, and back numbers come from "r" keys.
    * When there is no JSON, no object for the game, or both lists are empty, a placeholder draw
    * with empty lists is returned and its meta explains why.
    */
   public final LotteryDraw buildDraw(LotteryCard item) {
      String group = item.category.equals("体彩") ? "ticai" : "fucai";
      JSONObject json = this.chartJson;
      JSONObject groupJson;
      JSONObject drawJson;
      if (json != null && (groupJson = json.optJSONObject(group)) != null) {
         String key = item.id;
         switch (key) {
            case "dlt":
               key = "daLeTou";
               break;
            case "kl8":
               key = "braneFen";
               break;
            case "pls":
               key = "paiLieSan";
               break;
            case "plw":
               key = "paiLieWu";
               break;
            case "qlc":
               key = "qiLeCai";
               break;
            case "qxc":
               key = "qiXingCai";
               break;
            case "ssq":
               key = "shuangSeQiu";
               break;
            case "fc3d":
               key = "fuCai3D";
               break;
            default:
               break;
         }

         drawJson = groupJson.optJSONObject(key);
      } else {
         drawJson = null;
      }

      if (drawJson != null) {
         String historyTypeId = item.historyTypeId;
         ArrayList front = parseBallValues(drawJson, "b", historyTypeId);
         if (front.isEmpty()) {
            front = parseBallValues(drawJson, "n", historyTypeId);
         }

         ArrayList back = parseBallValues(drawJson, "r", historyTypeId);
         if (!front.isEmpty() || !back.isEmpty()) {
            // takeLast keeps only the last three characters of the issue number, so "1234567" is
            // shown as 第567期.
            String issue = StringsKt.takeLast(3, drawJson.optString("no"));
            String time = drawJson.optString("time");
            // For a time string that starts with yyyy-MM-dd, characters 5 to 9 are the MM-dd part.
            // A shorter non-blank value is shown as it is.
            if (time.length() >= 10) {
               time = time.substring(5, 10);
            } else if (StringsKt.isBlank(time)) {
               time = "日期待补";
            }

            String meta = "第" + issue + "期 · " + time;
            return new LotteryDraw(meta, front, back);
         }
      }

      // The placeholder depends on loadingChart, which loadChart sets before it redraws, so the
      // same row reads as loading during a request and as no data otherwise.
      String meta = ViewHelper.builder2(this.loadingChart ? "正在读取开奖数据" : "暂无开奖数据", " · ").append(item.desc).toString();
      EmptyList empty = EmptyList.INSTANCE;
      return new LotteryDraw(meta, empty, empty);
   }

   /**
    * Offers six copy texts for one game. When the draw has no numbers, the texts only point
    * readers to the store's tool page; otherwise each text includes the meta line and the
    * space-joined numbers. The store name falls back to "本店" when the store context is missing,
    * its name is null or the name is blank.
    */
   public final void showCopyDialog(LotteryCard info, LotteryDraw draw) {
      StoreBrandContext storeInfo = this.getStoreInfo();
      String name;
      if (storeInfo != null) {
         name = storeInfo.name;
      } else {
         name = null;
      }

      if (name == null) {
         name = "";
      }

      if (StringsKt.isBlank(name)) {
         name = "本店";
      }

      // The front and back values are joined with single spaces, so a placeholder draw with two
      // empty lists gives a blank string and selects the reminder-only texts.
      String numbers = ListUtils.joinToString(ListUtils.plus((Collection) draw.front, (Iterable) draw.back), " ", null, null, null, 62);
      Iterable options;
      if (StringsKt.isBlank(numbers)) {
         Pair[] pairs = new Pair[6];
         String reminder = ViewUtil.newStringBuilder(info.name).append(info.desc).append("，开奖后可在").append(name)
               .append("工具页查看最新号码。数据来源于网络，仅供参考，请以官方公布结果为准。")
               .toString();
         pairs[0] = new Pair("开奖提醒", reminder);
         String lotteryName = info.name;
         String guide = "想查" + lotteryName + "近期开奖？打开" + name
               + "工具页即可按期查看号码和基础走势。数据来源于网络，仅供参考，请以官方公布结果为准。";
         pairs[1] = new Pair("查询引导", guide);
         String service = name + "提供" + lotteryName
               + "开奖查询和走势图工具，欢迎到店或打开本店页面查看。数据来源于网络，仅供参考，请以官方公布结果为准。";
         pairs[2] = new Pair("到店服务", service);
         String brief = lotteryName.concat("最新开奖数据同步中，请稍后刷新查看。数据来源于网络，仅供参考，请以官方公布结果为准。");
         pairs[3] = new Pair("简洁提示", brief);
         String warm = "关注" + name + "，" + lotteryName
               + "开奖后可及时查看号码。理性娱乐，量力而行。数据来源于网络，仅供参考，请以官方公布结果为准。";
         pairs[4] = new Pair("温馨提醒", warm);
         String tools = name + "已提供" + lotteryName
               + "号码查询与走势查看工具，最新数据同步后即可使用。数据来源于网络，仅供参考，请以官方公布结果为准。";
         pairs[5] = new Pair("工具介绍", tools);
         options = CollectionUtils.listOf(pairs);
      } else {
         Pair[] pairs = new Pair[6];
         StringBuilder builder = ViewUtil.newStringBuilder(info.name);
         String meta = draw.meta;
         String direct = builder.append(meta).append("开奖号码：").append(numbers)
               .append("。数据来源于网络，仅供参考，请以官方公布结果为准。")
               .toString();
         pairs[0] = new Pair("结果直发", direct);
         StringBuilder shopBuilder = ViewHelper.builder2(name, "提醒：");
         String lotteryName = info.name;
         String shop = shopBuilder.append(lotteryName).append(meta)
               .append("开奖结果已更新，开奖号码为 ")
               .append(numbers)
               .append("。可打开本店工具页查看历史开奖和走势图。数据来源于网络，仅供参考，请以官方公布结果为准。")
               .toString();
         pairs[1] = new Pair("店铺提醒", shop);
         String guide = TextAppender.appendAndBuild(new StringBuilder().append(lotteryName).append(meta).append("已开奖：").append(numbers)
               .append("。想核对往期号码或查看基础走势，可进入"),
               name,
               "工具页。数据来源于网络，仅供参考，请以官方公布结果为准。");
         pairs[2] = new Pair("查询引导", guide);
         String brief = lotteryName + "｜" + meta + "｜" + numbers
               + "。数据来源于网络，仅供参考，请以官方公布结果为准。";
         pairs[3] = new Pair("简洁文案", brief);
         String warm = TextAppender.appendAndBuild(new StringBuilder().append(name).append("温馨提醒：").append(lotteryName)
               .append(meta).append("开奖号码为 "), numbers,
               "。理性娱乐，量力而行。数据来源于网络，仅供参考，请以官方公布结果为准。");
         pairs[4] = new Pair("温馨提醒", warm);
         String interactive = TextAppender.appendAndBuild(new StringBuilder().append(lotteryName).append(meta).append("结果已更新：")
               .append(numbers)
               .append("。你关注的号码表现如何？可到"), name,
               "工具页查询往期数据。数据来源于网络，仅供参考，请以官方公布结果为准。");
         pairs[5] = new Pair("互动文案", interactive);
         options = CollectionUtils.listOf(pairs);
      }

      String title = info.name.concat("开奖文案");
      // Each (title, text) pair becomes an Item with the flag false, and the list order is the
      // order in which the dialog offers them.
      ArrayList items = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(options));
      for (Pair pair : (Iterable<Pair>) options) {
         items.add(new Item((String) pair.first, (String) pair.second, false));
      }
      OptionDialogs.showOptionList(this, title,
            "上下滑动查看全部文案；选择后复制，发布前可以继续修改。",
            items, new ShareOptionHandler(this, 4, info));
   }

   /**
    * Builds poster copy texts for a whole category from the given draws through
    * LotteryPosters.buildCopies, using the same "本店" fallback for a missing or blank store name,
    * and lists them in a dialog whose handler gets the category title.
    */
   public final void showPosterDialog(String title, ArrayList draws) {
      StoreBrandContext storeInfo = this.getStoreInfo();
      String name;
      if (storeInfo != null) {
         name = storeInfo.name;
      } else {
         name = null;
      }

      if (name == null) {
         name = "";
      }

      Iterable options = LotteryPosters.buildCopies(title, StringsKt.isBlank(name) ? "本店" : name, draws);
      String dialogTitle = title.concat("开奖海报文案");
      String subtitle = ViewHelper.join3("文案仅包含本地彩管理中已开启的", title, "彩种；选择后复制。");
      ArrayList items = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(options));
      for (PosterCopyOption option : (Iterable<PosterCopyOption>) options) {
         items.add(new Item(option.title, option.text, false));
      }

      OptionDialogs.showOptionList(this, dialogTitle, subtitle, items, new ShareOptionHandler(this, 5, title));
   }

   /**
    * Redraws on every resume, so changes made on other screens appear here. After the first
    * onVisible, a changed set of visible types forces a request, since the cached data may not
    * cover a newly enabled game. For example, enabling kl8 changes the joined string and triggers
    * a forced load, while an unchanged string sends no request.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.refreshCards();
      if (this.visibleShown) {
         String types = ListUtils.joinToString(loadVisibleTypes(), ",", null, ",", null, 58);
         if (!types.equals(this.lastRequestType)) {
            this.loadChart(types, true);
         }
      }
   }

    /** Read by the shared click listeners (ProxyClickListener) as a class-init touch. */
    public static final int DEFAULT_STATE = 0;
}
