/*
 * Shows the current lottery selection for one tab and turns it into a bet plan, or, for merchant
 * users in split mode, into a paged list of split lines that can be marked as printed. onCreate
 * restores mode, page and the live-odds flag, setupViews builds a fixed header and scroll
 * container, and onViewsReady and onResume call refreshSelection. refreshSelection snapshots the
 * selection, renders a pending screen and queues the calculation on a single-thread worker, tagged
 * with the requestSeq counter. renderContent rebuilds the whole content area from fields such as
 * mode, planResult, pageIndex and the split flags each time it runs. startDynamicOdds and
 * stopDynamicOdds manage a WebSocket, a main-thread refresh task and live-odds recalculation.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import C5.a_2;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request.Builder;

import okhttp3.Call;

import actions.PageAction;
import app.lazy.LazyValue;
import app.merchant.trend.SwitchCallback;
import app.merchant.trend.UiActionTask;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import app.base.BaseActivity;

import app.store.ProxyClickListener;

import app.lookup.TabLookup;

import app.dialog.CustomDialog;

import okhttp3.WebSocket;

import app.entity.EntityFactory;

import app.account.handler.LoginStateKt;

import app.alvalia.ActivityClickListener;
import app.alvalia.CacheRefreshTask;
import app.alvalia.CalculateTask;
import app.alvalia.CalculationGroups;
import app.alvalia.ChainedTask;
import app.alvalia.DeferredTask;
import app.alvalia.Leg;
import app.alvalia.Line;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryOption;
import app.alvalia.LotteryResult;
import app.alvalia.LotteryType;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.PlanActionTask;
import app.alvalia.PlanStore;
import app.alvalia.SelectedOption;
import app.alvalia.SelectionAction;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaCallback;
import app.alvalia.AlvaLiaMatch;

import app.store.ActionTask;
import app.store.ServiceFactory;
import app.store.StoreActionHandler2;
import app.store.StoreBrandContext;
import app.store.ViewHelper;
import app.store.ToggleChangeHandler;
import app.store.ValueMapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.AccessHost;

import text.StringBuilders;

import app.util.ToastUtil;
import app.util.WatermarkHelper;

import app.account.ViewUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AlvaLiaSelectionActivity extends BaseActivity {
   /**
    * Token passed to removeCallbacksAndMessages in stopDynamicOdds, so any main-thread posts made
    * with this token are dropped in one call.
    */
   public static final Object callbackToken = new Object();
   /**
    * Number of selected options counted by the last buildSelection. The split status line compares
    * it with liveUpdatedCount.
    */
   public int totalItemCount;
   /**
    * Zero-based page of split lines. renderContent clamps it to the valid range and writes the
    * clamped value back, and it survives recreation under the key calc_page.
    */
   public int pageIndex;
   /**
    * Latest calculated plan or split result. Null means the calculation is still pending:
    * refreshSelection clears it, and renderContent then shows the pending text.
    */
   public LotteryResult planResult;
   /**
    * Whether the merchant split check succeeded for the selection identified by lastSplitKey.
    * renderContent resets it to false as soon as the selection or config key changes.
    */
   public boolean splitResultValid;
   /**
    * Set once the split authorization request has been sent, so renderContent sends it at most
    * once while the flag stays true.
    */
   public boolean splitCheckStarted;
   /**
    * Request counter. refreshSelection, loadLiveOdds and onDestroy each increment it, so a number
    * handed to an earlier worker task no longer equals the current value.
    */
   public int requestSeq;
   /**
    * Pending live-odds call, cancelled and cleared by stopDynamicOdds.
    */
   public Call dynamicOddsJob;
   /**
    * Stays false until onViewsReady runs. Until then onResume does not refresh the selection.
    */
   public boolean isResumed;
   /**
    * Current live-odds socket, or null. connectDynamicOdds cancels the old one before opening a
    * new one, so this field holds at most one socket.
    */
   public WebSocket oddsSocket;
   /**
    * Whether live odds are enabled. It is read from the saved state in onCreate and forced to
    * false in onDestroy before the odds machinery is stopped.
    */
   public boolean dynamicOdds;
   /**
    * Time of the last live-odds update in epoch milliseconds. 0 means no update yet, and the
    * status line then shows a connecting message.
    */
   public long lastOddsTime;
   public int liveUpdatedCount;
   public final LazyValue userLazy$delegate;
   /**
    * Tab whose selections, config, multipliers and plans are read from LotteryCalc and PlanStore.
    * setupViews sets it from the intent.
    */
   public LotteryType currentTab;
   /**
    * One of calculator, plans or split. It selects the title and the branch taken in
    * renderContent, and is saved under calc_mode.
    */
   public String mode;
   public final LazyValue previewLazy$delegate;
   /**
    * Key of the selection and config that the last split check was for. renderContent compares it
    * with a freshly built key.
    */
   public String lastSplitKey;
   /**
    * Single-thread executor, so calculation tasks run one at a time in the order they were
    * submitted.
    */
   public final ExecutorService worker;
   public final Handler mainHandler;
   public final LazyValue socketClientLazy$delegate;
   public final AccessHost refreshTask;
   public final LazyValue accentColorLazy$delegate;
   public final LazyValue headerViewLazy$delegate;
   public final LazyValue rootLayoutLazy$delegate;
   public final LazyValue contentLayoutLazy$delegate;
   public final LazyValue scrollViewLazy$delegate;
   public final LazyValue titleViewLazy$delegate;

   /**
    * Each lazy field is backed by a SelectionAction with its own code, or by a ServiceFactory for
    * the socket client. Its value is produced on the first getValue call, not here.
    */
   public AlvaLiaSelectionActivity() {
      SelectionAction userInit = new SelectionAction(this, 1);
      userLazy$delegate = new LazyValue(userInit);
      currentTab = LotteryType.FOOTBALL;
      mode = "calculator";
      SelectionAction previewInit = new SelectionAction(this, 2);
      previewLazy$delegate = new LazyValue(previewInit);
      lastSplitKey = "";
      worker = Executors.newSingleThreadExecutor();
      mainHandler = new Handler(Looper.getMainLooper());
      ServiceFactory clientInit = new ServiceFactory(5);
      socketClientLazy$delegate = new LazyValue(clientInit);
      refreshTask = new AccessHost(4, this);
      SelectionAction accentInit = new SelectionAction(this, 3);
      accentColorLazy$delegate = new LazyValue(accentInit);
      SelectionAction headerInit = new SelectionAction(this, 4);
      headerViewLazy$delegate = new LazyValue(headerInit);
      SelectionAction rootInit = new SelectionAction(this, 5);
      rootLayoutLazy$delegate = new LazyValue(rootInit);
      SelectionAction contentInit = new SelectionAction(this, 6);
      contentLayoutLazy$delegate = new LazyValue(contentInit);
      SelectionAction scrollInit = new SelectionAction(this, 7);
      scrollViewLazy$delegate = new LazyValue(scrollInit);
      SelectionAction titleInit = new SelectionAction(this, 9);
      titleViewLazy$delegate = new LazyValue(titleInit);
   }

   /**
    * Formats an amount in fen as yuan with two decimals plus a unit suffix, or a dash when the
    * amount is null.
    */
   public static String formatMoney(Long cents) {
      if (cents == null) {
         return "\u2014";
      }
      // movePointLeft(2) on a scale-0 value gives scale 2. For example, 12345 becomes 123.45 and
      // -5 becomes -0.05, and setScale(2) then leaves the value unchanged.
      return ViewHelper.join2(new BigDecimal(cents.longValue()).movePointLeft(2).setScale(2).toPlainString(), "\u5143");
   }

   /**
    * Default-argument helper. When bit 2 of mask is set the size is 14 whatever size says, and the
    * text is never bold.
    */
   public static TextView newTextView$default(AlvaLiaSelectionActivity activity, String text, int size, int mask) {
      // With mask 4 the given size is used. With mask 6 (as in setupViews, which passes 0) bit 2
      // is set, so the size becomes 14.
      return activity.createText(text, (mask & 2) != 0 ? 14 : size, false);
   }

   @Override
   public final void onViewsReady() {
      // Marks the views as ready, so later onResume calls refresh the selection as well.
      this.isResumed = true;
      this.refreshSelection();
      // Live odds start here only when the preview flag is true and the restored dynamicOdds flag
      // is on.
      if ((Boolean) this.previewLazy$delegate.getValue() && this.dynamicOdds) {
         this.startDynamicOdds();
      }
   }

   @Override
   public final void setupViews() {
      // The tab comes from the extra_tab intent extra. An unknown or missing code falls back to
      // football.
      String tabCode = this.getIntent().getStringExtra("extra_tab");
      LotteryType parsedTab = TabLookup.fromCode(tabCode);
      this.currentTab = parsedTab == null ? LotteryType.FOOTBALL : parsedTab;
      StoreBrandContext user = this.getCurrentUser();
      String slug;
      if (user != null) {
         slug = user.slug;
      } else {
         slug = null;
      }
      // Sets the LotteryCalc user scope to the user's slug, or to the empty string when there is
      // no user or no slug.
      LotteryCalc.updateUserScope(slug == null ? "" : slug);
      // Outside a merchant build this screen hands off to EntityFactory for the tab and finishes.
      // The early return means no views are built.
      if (!PlanStore.isMerchantBuild()) {
         EntityFactory.openForTab(this, this.currentTab, this.getCurrentUser());
         this.finish();
         return;
      }
      // Split mode is only kept for merchants. Anyone else starts in calculator mode.
      if (Intrinsics.areEqual(this.mode, "split") && !this.isMerchant()) {
         this.mode = "calculator";
      }
      LazyValue rootLayout = this.rootLayoutLazy$delegate;
      ((LinearLayout) rootLayout.getValue()).addView((View) this.headerViewLazy$delegate.getValue());
      LinearLayout bar = new LinearLayout(this);
      // Gravity 16 centres the bar's children vertically, and gravity 17 on the back view centres
      // its text both ways.
      bar.setGravity(16);
      bar.setBackgroundColor(this.getAccentColor());
      TextView backView = newTextView$default(this, "\u2039", 32, 4);
      backView.setTextColor(-1);
      backView.setGravity(17);
      backView.setContentDescription("\u8fd4\u56de");
      backView.setOnClickListener(new ActivityClickListener(this, 0));
      bar.addView(backView, new LinearLayout.LayoutParams(this.dp(52), this.dp(50)));
      // The title takes weight 1 with zero width, so it fills whatever space the 52dp back button
      // and the 82dp plans button leave.
      bar.addView((TextView) this.titleViewLazy$delegate.getValue(), new LinearLayout.LayoutParams(0, this.dp(50), 1.0F));
      TextView plansView = this.createText("\u672c\u9875\u65b9\u6848", 13, true);
      plansView.setTextColor(-1);
      plansView.setGravity(17);
      plansView.setPadding(this.dp(10), 0, this.dp(12), 0);
      // Visible (0) when the preview flag is false, otherwise INVISIBLE (4), which hides the
      // button but keeps its 82dp space in the bar.
      plansView.setVisibility(!((Boolean) this.previewLazy$delegate.getValue()).booleanValue() ? 0 : 4);
      plansView.setOnClickListener(new ActivityClickListener(this, 1));
      bar.addView(plansView, new LinearLayout.LayoutParams(this.dp(82), this.dp(50)));
      ((LinearLayout) rootLayout.getValue()).addView(bar);
      ((LinearLayout) rootLayout.getValue()).addView((ScrollView) this.scrollViewLazy$delegate.getValue(), new LinearLayout.LayoutParams(-1, 0, 1.0F));
      // Placeholder text. renderContent removes it when it calls removeAllViews on the content
      // layout.
      this.getContentLayout().addView(newTextView$default(this, "\u6b63\u5728\u52a0\u8f7d\u672c\u9875\u65b9\u6848\u2026", 0, 6));
   }

   /**
    * Builds a tappable rounded button. When selected it has white text on an accent fill,
    * otherwise accent text on a white fill, always with a light grey border. onClick is wrapped in
    * a ProxyClickListener.
    */
   public final TextView createOptionButton(String text, boolean selected, app.callbacks.ResultSupplier onClick) {
      TextView view = this.createText(text, 14, true);
      view.setGravity(17);
      view.setMinHeight(this.dp(46));
      view.setTextColor(selected ? -1 : this.getAccentColor());
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(selected ? this.getAccentColor() : -1);
      drawable.setCornerRadius(this.dp(8));
      drawable.setStroke(this.dp(1), Color.rgb(219, 227, 238));
      view.setBackground(drawable);
      view.setPadding(this.dp(8), this.dp(8), this.dp(8), this.dp(8));
      view.setOnClickListener(new ProxyClickListener(11, onClick));
      return view;
   }

   /**
    * Returns the tab's selections together with how many options received live odds (matched) and
    * how many options exist in total (total).
    */
   public final CalculationGroups buildSelection() {
      ArrayList selections = LotteryCalc.selectionsForTab(this.currentTab);
      boolean live = this.dynamicOdds;
      int matched = 0;
      // Without live odds the stored selections are returned unchanged. For example, groups with 3
      // and 1 options give matched 0 and total 4.
      if (!live) {
         int total = 0;
         for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) selections) {
            total += group.selectedOptions.size();
         }
         return new CalculationGroups(selections, 0, total);
      }
      LotteryType tab = this.currentTab;
      Iterable cachedMatches = (List) ((Map) LotteryCalc.tabCache).get(tab);
      // Cached live odds only count when they come from the current data source.
      if (cachedMatches == null || !Intrinsics.areEqual(LotteryCalc.sourceKey, "public-sports-v1:https://api.sports.example/")) {
         cachedMatches = null;
      }
      // When there is no usable cache the result is the same as the no-live-odds case, with
      // matched 0.
      if (cachedMatches == null) {
         int total = 0;
         for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) selections) {
            total += group.selectedOptions.size();
         }
         return new CalculationGroups(selections, 0, total);
      }
      // Builds a copy of every group, replacing each option that has a live counterpart.
      ArrayList updatedGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
      int total = 0;
      for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) selections) {
         // Finds the first cached match that isSameMatch accepts for this group. match stays null
         // when none does.
         Iterator matchIterator = cachedMatches.iterator();
         Object matchCandidate;
         do {
            if (!matchIterator.hasNext()) {
               matchCandidate = null;
               break;
            }
            matchCandidate = matchIterator.next();
         } while (!LotteryCalc.isSameMatch(group, (AlvaLiaMatch) matchCandidate));
         AlvaLiaMatch match = (AlvaLiaMatch) matchCandidate;
         Iterable options = group.selectedOptions;
         ArrayList updatedOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
         for (SelectedOption option : (Iterable<SelectedOption>) options) {
            // total counts every option, whether or not a live value is found for it.
            total++;
            LotteryOption liveOption;
            // The first search needs an exact key match between selectionKey(option) and the key
            // built from the candidate's play name, id and option name. If it finds nothing,
            // control falls through to the looser search below.
            found: {
               if (match != null) {
                  Iterable liveOptions = match.options;
                  if (liveOptions != null) {
                     Iterator optionIterator = liveOptions.iterator();
                     Object optionCandidate;
                     LotteryOption candidate;
                     do {
                        if (!optionIterator.hasNext()) {
                           optionCandidate = null;
                           break;
                        }
                        optionCandidate = optionIterator.next();
                        candidate = (LotteryOption) optionCandidate;
                     } while (!Intrinsics.areEqual(LotteryCalc.selectionKey(option), LotteryCalc.buildOptionKey(candidate.playName, candidate.optionId, candidate.optionName)));
                     liveOption = (LotteryOption) optionCandidate;
                     if (liveOption != null) {
                        break found;
                     }
                  }
               }
               // Fall back to matching by play and option name.
               Iterable liveOptions;
               if (match != null && (liveOptions = match.options) != null) {
                  Iterator optionIterator = liveOptions.iterator();
                  Object optionCandidate;
                  LotteryOption candidate;
                  do {
                     if (!optionIterator.hasNext()) {
                        optionCandidate = null;
                        break;
                     }
                     optionCandidate = optionIterator.next();
                     candidate = (LotteryOption) optionCandidate;
                  } while (!LotteryCalc.isSamePlay(candidate.playName, option.playName) || !Intrinsics.areEqual(LotteryCalc.collapseSpaces(candidate.optionName), LotteryCalc.collapseSpaces(option.optionName)));
                  liveOption = (LotteryOption) optionCandidate;
               } else {
                  liveOption = null;
               }
            }
            // Only matched options are copied. Each copy takes the live id, odds, trend, changed
            // flag and rebuilt key, and the stored singleAllowed wins over the live one unless it
            // is null.
            if (liveOption != null) {
               matched++;
               String optionName = liveOption.optionName;
               String playName = liveOption.playName;
               String optionId = liveOption.optionId;
               String key = LotteryCalc.buildOptionKey(playName, optionId, optionName);
               Boolean singleAllowed = option.singleAllowed;
               if (singleAllowed == null) {
                  singleAllowed = liveOption.singleAllowed;
               }
               option = SelectedOption.copy(option, optionId, null, liveOption.odds, liveOption.trend, liveOption.changed, key, singleAllowed, 70);
            }
            // Options without a live value are kept as they were. For example, with 4 options of
            // which 3 are found, the result has matched 3 and total 4.
            updatedOptions.add(option);
         }
         updatedGroups.add(MatchSelectionGroup.copy(group, null, null, null, null, null, null, null, null, null, null, updatedOptions, false, 6143));
      }
      return new CalculationGroups(updatedGroups, matched, total);
   }

   /**
    * Creates a white rounded card with 14dp padding, full width and wrap-content height, and 12dp
    * and 8dp vertical margins. When watermark is true it is watermarked with the user's name, or
    * null when there is no user.
    */
   public final LinearLayout createCard(boolean watermark) {
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(1);
      layout.setPadding(this.dp(14), this.dp(14), this.dp(14), this.dp(14));
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(-1);
      drawable.setCornerRadius(this.dp(8));
      drawable.setStroke(this.dp(1), Color.rgb(226, 232, 240));
      layout.setBackground(drawable);
      if (watermark) {
         WatermarkHelper helper = WatermarkHelper.INSTANCE;
         StoreBrandContext user = this.getCurrentUser();
         helper.applyWatermark(layout, user != null ? user.name : null);
      }
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      params.topMargin = this.dp(12);
      params.bottomMargin = this.dp(8);
      layout.setLayoutParams(params);
      return layout;
   }

   /**
    * Shows a two-button dialog. The first button has no listener, and the second runs onConfirm
    * through a ChainedTask.
    */
   public final void showConfirmDialog(String title, String message, app.callbacks.ResultSupplier onConfirm) {
      CustomDialog dialog = new CustomDialog();
      dialog.build(this);
      dialog.setTitle(title);
      dialog.setMessage(message);
      dialog.setPrimaryButton("\u53d6\u6d88", null);
      dialog.setSecondaryButton("\u786e\u5b9a", new ChainedTask(0, onConfirm));
      dialog.show();
   }

   /**
    * Opens the live-odds socket. The URL is derived from the caizhantong.api system property, with
    * trailing slashes removed.
    */
   public final void connectDynamicOdds() {
      WebSocket socket = this.oddsSocket;
      if (socket != null) {
         // cancel() cancels the socket's call.
         socket.cancel();
      }
      String base = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.sports.example/"), '/');
      String url = StringsKt.startsWith(base, "https://", false)
            ? ViewHelper.join3("wss://", StringsKt.removePrefix(base, "https://"), "/ws/sports-lottery/nami/mock")
            : StringsKt.startsWith(base, "http://", false) ? ViewHelper.join3("ws://", StringsKt.removePrefix(base, "http://"), "/ws/sports-lottery/nami/mock")
            : ViewHelper.join3("ws://", base, "/ws/sports-lottery/nami/mock");
      OkHttpClient client = (OkHttpClient) this.socketClientLazy$delegate.getValue();
      Builder requestBuilder = new Builder();
      requestBuilder.url(url);
      // Socket events are delivered to an AlvaLiaCallback. The new socket replaces the field, and
      // the previous one was already cancelled above.
      this.oddsSocket = client.newWebSocket(requestBuilder.build(), new AlvaLiaCallback(this, 2));
   }

   /**
    * Converts dp to pixels and rounds to nearest. For example, 14dp at density 2.75 gives 38.5 +
    * 0.5 = 39 px.
    */
   public final int dp(int value) {
      return (int) (value * this.getResources().getDisplayMetrics().density + 0.5F);
   }

   public final LinearLayout getContentLayout() {
      return (LinearLayout) this.contentLayoutLazy$delegate.getValue();
   }

   /**
    * True only in a merchant build when the synced login flag is set and a current user exists.
    */
   public final boolean isMerchant() {
      if (PlanStore.isMerchantBuild()) {
         if (LoginStateKt.syncLoginFlag() && this.getCurrentUser() != null) {
            return true;
         }
      }
      return false;
   }

   public final StoreBrandContext getCurrentUser() {
      return (StoreBrandContext) this.userLazy$delegate.getValue();
   }

   public final int getAccentColor() {
      return ((Number) this.accentColorLazy$delegate.getValue()).intValue();
   }

   /**
    * Builds a centred column with a small grey label above a bold value drawn in the given colour.
    * Both rows fill the column's width.
    */
   public final LinearLayout createStatItem(int color, String label, String value) {
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(1);
      layout.setGravity(17);
      TextView labelView = newTextView$default(this, label, 11, 4);
      labelView.setGravity(17);
      labelView.setTextColor(Color.rgb(100, 116, 139));
      labelView.setPadding(0, 0, 0, this.dp(2));
      layout.addView(labelView, new LinearLayout.LayoutParams(-1, -2));
      TextView valueView = this.createText(value, 14, true);
      valueView.setGravity(17);
      valueView.setTextColor(color);
      valueView.setPadding(0, 0, 0, 0);
      layout.addView(valueView, new LinearLayout.LayoutParams(-1, -2));
      return layout;
   }

   /**
    * Secondary text: 12sp, grey, with 3dp extra line spacing.
    */
   public final TextView createHintText(String text) {
      TextView view = newTextView$default(this, text, 12, 4);
      view.setTextColor(Color.rgb(100, 116, 139));
      view.setLineSpacing(this.dp(3), 1.0F);
      return view;
   }

   /**
    * Starts a full recalculation. It draws the pending screen at once and computes the plan on the
    * worker.
    */
   public final void refreshSelection() {
      int seq = ++this.requestSeq;
      // Clearing the old result makes the renderContent call below show the pending state instead
      // of stale numbers.
      this.planResult = null;
      CalculationGroups groups = this.buildSelection();
      this.liveUpdatedCount = groups.matched;
      this.totalItemCount = groups.total;
      AlvaLiaBetConfig config = LotteryCalc.configFor(this.currentTab);
      Map multipliers;
      // Only merchants get the tab's stored multipliers. Everyone else calculates with an empty
      // map.
      if (this.isMerchant()) {
         multipliers = PlanStore.loadMultipliers(this.currentTab);
      } else {
         multipliers = MapsKt.emptyMap();
      }
      this.renderContent();
      // The task receives the seq taken at the start, so its result can be told apart from those
      // of later requests.
      DeferredTask task = new DeferredTask(this, groups.groups, config, multipliers, seq);
      this.worker.execute(task);
   }

   /**
    * Recalculates with live odds without clearing the visible result or re-rendering first. It
    * does nothing when live odds are off.
    */
   public final void loadLiveOdds(boolean keepScroll) {
      if (!this.dynamicOdds) {
         return;
      }
      // The scroll position is captured before the work is queued and passed on together with
      // keepScroll.
      int scrollY = ((ScrollView) this.scrollViewLazy$delegate.getValue()).getScrollY();
      int seq = ++this.requestSeq;
      CalculationGroups groups = this.buildSelection();
      this.liveUpdatedCount = groups.matched;
      this.totalItemCount = groups.total;
      AlvaLiaBetConfig config = LotteryCalc.configFor(this.currentTab);
      Map multipliers;
      if (this.isMerchant()) {
         multipliers = PlanStore.loadMultipliers(this.currentTab);
      } else {
         multipliers = MapsKt.emptyMap();
      }
      CalculateTask task = new CalculateTask(this, groups, config, multipliers, seq, keepScroll, scrollY);
      this.worker.execute(task);
   }

   /**
    * Rebuilds the whole content area for the current mode. The try block rethrows any checked
    * exception from the JSON calls unchanged through sneakyThrow.
    */
   public final void renderContent() {
      try {
         this.getContentLayout().removeAllViews();
         TextView titleView = (TextView) this.titleViewLazy$delegate.getValue();
         String currentMode = this.mode;
         titleView.setText(Intrinsics.areEqual(currentMode, "split") ? "\u62c6\u5355\u7ed3\u679c"
               : Intrinsics.areEqual(currentMode, "plans") ? "\u672c\u9875\u8d5b\u4e8b\u65b9\u6848" : "\u9009\u62e9\u7ed3\u679c");
         if (Intrinsics.areEqual(this.mode, "plans")) {
            // Plans mode lists the tab's saved plans. Each plan gets a card with its title, its
            // save time, and restore and delete buttons.
            ArrayList plans = PlanStore.loadPlans(this.currentTab);
            this.getContentLayout().addView(this.createHintText("\u672c\u5f69\u79cd\u5171" + plans.size()
                  + "\u4e2a\u672c\u9875\u65b9\u6848\uff0c\u9000\u51fa\u8d5b\u4e8b\u9875\u9762\u540e\u81ea\u52a8\u6e05\u7a7a\uff0c\u4e0d\u4e0a\u4f20\u3002"));
            if (plans.isEmpty()) {
               this.getContentLayout().addView(this.createHintText("\u8fd8\u6ca1\u6709\u6682\u5b58\u7684\u672c\u9875\u8d5b\u4e8b\u65b9\u6848"));
            }
            for (JSONObject plan : (ArrayList<JSONObject>) plans) {
               ViewGroup card = this.createCard(false);
               String planTitle = plan.optString("title");
               card.addView(this.createText(planTitle, 16, true));
               // A plan without savedAt reads as 0 and is formatted as the epoch start, using the
               // China locale.
               String savedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                     .format(new Date(plan.optLong("savedAt")));
               card.addView(this.createHintText(savedAt));
               // Restore and delete both use PlanActionTask, with code 0 and code 1 respectively.
               card.addView(this.createOptionButton("\u6062\u590d\u7f16\u8f91", false, new PlanActionTask(this, plan, 0)));
               card.addView(this.createOptionButton("\u5220\u9664", false, new PlanActionTask(this, plan, 1)));
               this.getContentLayout().addView(card);
            }
         } else {
            // If split mode is active without merchant rights, the mode drops back to calculator
            // with a toast, and rendering continues in calculator mode.
            if (Intrinsics.areEqual(this.mode, "split") && !this.isMerchant()) {
               this.mode = "calculator";
               ToastUtil.showToast("\u5206\u5355\u62c6\u5355\u4ec5\u4f9b\u5546\u5bb6\u7248\u4f7f\u7528");
            }
            ArrayList selections = LotteryCalc.selectionsForTab(this.currentTab);
            AlvaLiaBetConfig config = LotteryCalc.configFor(this.currentTab);
            if (Intrinsics.areEqual(this.mode, "calculator")) {
               LinearLayout tabRow = new LinearLayout(this);
               tabRow.setOrientation(0);
               // One tab button for each LotteryType. Ordinal 0 and ordinal 1 get their own
               // labels, and every other ordinal gets the third label. The current tab is drawn as
               // selected.
               for (LotteryType type : LotteryType.values()) {
                  int ordinal = type.ordinal();
                  tabRow.addView(this.createOptionButton(ordinal != 0 ? ordinal != 1 ? "\u5317\u5355" : "\u7ade\u5f69\u7bee\u7403"
                        : "\u7ade\u5f69\u8db3\u7403", type == this.currentTab, new UiActionTask(this, 18, type)),
                        new LinearLayout.LayoutParams(0, this.dp(46), 1.0F));
               }
               this.getContentLayout().addView(tabRow);
               this.getContentLayout().addView(this.createHintText("\u4ee5\u4e0b\u4e3a\u5f53\u524d\u9009\u62e9\u5185\u5bb9\uff0c\u4ec5\u4f9b\u5e97\u4e3b\u6838\u5bf9\u548c\u65b9\u6848\u8bd5\u7b97\u3002\u5956\u91d1\u4ec5\u4e3a\u9884\u6d4b\uff0c\u4ee5\u5b9e\u9645\u5f00\u5956\u4e3a\u51c6\u3002"));
               this.getContentLayout().addView(this.createText(ViewHelper.joinWithInt(selections.size(), "\u5df2\u9009\u5185\u5bb9\uff08", "\u573a\uff09"), 17, true));
               if (selections.isEmpty()) {
                  this.getContentLayout().addView(this.createHintText("\u8fd8\u6ca1\u6709\u9009\u62e9\u6bd4\u8d5b\uff0c\u70b9\u51fb\u201c\u7ee7\u7eed\u9009\u6bd4\u8d5b\u201d\u5f00\u59cb\u3002"));
               }
               for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) selections) {
                  ViewGroup card = this.createCard(true);
                  card.addView(this.createText(ViewHelper.builder2(LotteryCalc.stripNorthSinglePrefix(group.matchNo), " ").append(group.homeTeam).append(" VS ").append(group.awayTeam).toString(),
                        15, true));
                  // Groups the match's options by play name. LinkedHashMap keeps the plays in the
                  // order they first appear.
                  LinkedHashMap optionsByPlay = new LinkedHashMap<>();
                  Iterator optionIterator = group.selectedOptions.iterator();
                  while (optionIterator.hasNext()) {
                     Object option = optionIterator.next();
                     String playName = ((SelectedOption) option).playName;
                     Object bucket = optionsByPlay.get(playName);
                     if (bucket == null) {
                        bucket = new ArrayList<>();
                        optionsByPlay.put(playName, bucket);
                     }
                     ((List) bucket).add(option);
                  }
                  // One hint line per play: the play name followed by its options joined with a
                  // separator. ValueMapper(18) maps each option to text, and a limit of -1 means
                  // no truncation.
                  for (Map.Entry entry : (Set<Map.Entry>) optionsByPlay.entrySet()) {
                     card.addView(this.createHintText((String) entry.getKey() + "\uff1a"
                           + CollectionsKt.joinToString((List) entry.getValue(), "\u3001", "", "", -1, "...", (Function1) new ValueMapper(18))));
                  }
                  card.addView(this.createOptionButton("\u5220\u9664\u672c\u573a", false, new UiActionTask(group, 22, this)));
                  WatermarkHelper helper = WatermarkHelper.INSTANCE;
                  StoreBrandContext user = this.getCurrentUser();
                  helper.applyWatermarkRecursive(card, user != null ? user.name : null);
                  this.getContentLayout().addView(card);
               }
               // The clear-all button appears only when there is at least one selection.
               if (!selections.isEmpty()) {
                  this.getContentLayout().addView(this.createOptionButton("\u6e05\u7a7a\u5f53\u524d\u9009\u62e9", false, new SelectionAction(this, 17)));
               }
               this.getContentLayout().addView(this.createText("\u8ba1\u7b97\u8bbe\u7f6e", 17, true));
               LinearLayout settingsRow = new LinearLayout(this);
               settingsRow.setOrientation(0);
               SelectionAction parlayAction = new SelectionAction(this, 18);
               // The settings row shows the parlay type, the fold multiple and the number of dan
               // matches. Each button opens its own SelectionAction.
               settingsRow.addView(this.createOptionButton(config.parlayType, false, parlayAction), new LinearLayout.LayoutParams(0, this.dp(48), 1.0F));
               settingsRow.addView(this.createOptionButton(StringBuilders.appendAll(new StringBuilder(), config.fold, "\u500d"), false, new SelectionAction(this, 19)),
                     new LinearLayout.LayoutParams(0, this.dp(48), 1.0F));
               settingsRow.addView(this.createOptionButton(ViewUtil.appendInt("\u8bbe\u80c6 ", config.danMatchIds.size()), false, new SelectionAction(this, 20)),
                     new LinearLayout.LayoutParams(0, this.dp(48), 1.0F));
               this.getContentLayout().addView(settingsRow);
            }
            LotteryResult result = this.planResult;
            // Every mode except split shows the plan summary card here and then returns.
            if (!Intrinsics.areEqual(this.mode, "split")) {
               ViewGroup card = this.createCard(true);
               if (result == null) {
                  card.addView(this.createHintText("\u6b63\u5728\u8ba1\u7b97\u65b9\u6848\u2026"));
               } else {
                  String amount = formatMoney(result.amountFen);
                  card.addView(this.createText(result.betCount + "\u6ce8 \u00b7 \u65b9\u6848\u91d1\u989d " + amount, 20, true));
                  TextView bonusView = this.createText("\u6574\u5355\u7406\u8bba\u6700\u9ad8\u5956\u91d1 " + formatMoney(result.maximumFen), 17, true);
                  bonusView.setTextColor(this.getAccentColor());
                  card.addView(bonusView);
                  // The hint shows the error when it is not blank. Otherwise it shows the note,
                  // and if the note is blank too, a fixed default text.
                  String hint = result.error;
                  if (StringsKt.isBlank(hint)) {
                     hint = result.note;
                     if (StringsKt.isBlank(hint)) {
                        hint = "\u672a\u6263\u7a0e\uff0c\u5956\u91d1\u4e0d\u662f\u76c8\u5229\uff1b\u672a\u547d\u4e2d\u53ef\u80fd\u4e3a0\u3002";
                     }
                  }
                  card.addView(this.createHintText(hint));
               }
               this.getContentLayout().addView(card);
               this.addButtonRow(this.createOptionButton("\u7ee7\u7eed\u9009\u6bd4\u8d5b", false, new SelectionAction(this, 21)),
                     this.createOptionButton("\u6682\u5b58\u672c\u9875\u65b9\u6848", false, new SelectionAction(this, 0)));
               // Merchants get a split button, which receives the current result and selections,
               // and a plans button. Everyone else gets a single image button instead.
               if (this.isMerchant()) {
                  this.addButtonRow(this.createOptionButton("\u62c6\u5206\u6253\u5355", true, new ActionTask(this, result, selections, 13)),
                        this.createOptionButton("\u672c\u9875\u65b9\u6848", false, new SelectionAction(this, 8)));
                  return;
               }
               this.getContentLayout().addView(this.createOptionButton("\u751f\u6210\u9009\u62e9\u56fe", false, new UiActionTask(selections, 19, this)));
               return;
            }
            LotteryResult splitResult = this.planResult;
            // Split mode: builds a key from every selected option and the config, to decide
            // whether the previous split check still applies.
            if (this.isMerchant()) {
               ArrayList currentSelections = LotteryCalc.selectionsForTab(this.currentTab);
               ArrayList keyParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentSelections, 10));
               for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) currentSelections) {
                  String matchId = group.matchId;
                  Iterable options;
                  ArrayList optionKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options = group.selectedOptions, 10));
                  for (SelectedOption option : (Iterable<SelectedOption>) options) {
                     // Each option contributes its play name, option name and id run together. The
                     // group's part is its matchId followed by the list's text form.
                     optionKeys.add(ViewUtil.newStringBuilder(option.playName).append(option.optionName).append(option.optionId).toString());
                  }
                  keyParts.add(matchId + optionKeys);
               }
               AlvaLiaBetConfig splitConfig = LotteryCalc.configFor(this.currentTab);
               // A changed selection or config invalidates the previous split check.
               String splitKey = "" + keyParts + splitConfig;
               if (!Intrinsics.areEqual(this.lastSplitKey, splitKey)) {
                  this.splitResultValid = false;
               }
               // With a valid check the screen shows a summary row, a status line and then either
               // the pending card, the line cards or an error card.
               if (this.splitResultValid) {
                  ViewGroup content = this.getContentLayout();
                  LinearLayout summaryRow = new LinearLayout(this);
                  summaryRow.setGravity(16);
                  summaryRow.setOrientation(0);
                  summaryRow.setPadding(this.dp(16), this.dp(14), this.dp(12), this.dp(14));
                  GradientDrawable summaryBackground = new GradientDrawable();
                  summaryBackground.setColor(-1);
                  summaryBackground.setCornerRadius(this.dp(10));
                  summaryBackground.setStroke(this.dp(1), Color.rgb(226, 232, 240));
                  summaryRow.setBackground(summaryBackground);
                  summaryRow.addView(this.createText("\u5171\u62c6\u6210 ", 15, true), new LinearLayout.LayoutParams(-2, -2));
                  List resultLines;
                  String lineCountText;
                  // The count shows the number of result lines, or a dash while there is no
                  // result.
                  if (splitResult == null || (resultLines = splitResult.lines) == null || (lineCountText = Integer.valueOf(resultLines.size()).toString()) == null) {
                     lineCountText = "\u2014";
                  }
                  TextView countView = this.createText(lineCountText, 26, true);
                  countView.setTextColor(this.getAccentColor());
                  countView.setPadding(this.dp(2), 0, this.dp(2), 0);
                  summaryRow.addView(countView, new LinearLayout.LayoutParams(-2, -2));
                  summaryRow.addView(this.createText(" \u5355", 15, true));
                  summaryRow.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1.0F));
                  Switch oddsSwitch = new Switch(this);
                  oddsSwitch.setText("\u52a8\u6001\u8d54\u7387");
                  oddsSwitch.setTextSize(13.0F);
                  oddsSwitch.setTextColor(Color.rgb(30, 41, 59));
                  oddsSwitch.setChecked(this.dynamicOdds);
                  oddsSwitch.setPadding(this.dp(8), 0, 0, 0);
                  // The switch starts checked when live odds are on. Its changes go to a
                  // ToggleChangeHandler.
                  oddsSwitch.setOnCheckedChangeListener(new ToggleChangeHandler(3, this));
                  summaryRow.addView(oddsSwitch);
                  content.addView(summaryRow);
                  ViewGroup statusParent = this.getContentLayout();
                  String status;
                  // Three status cases: live odds off, live odds on with no update yet
                  // (lastOddsTime 0), or the update time. When liveUpdatedCount < totalItemCount
                  // the text also gives the gap, for example 4 - 3 = 1 item still without a live
                  // value.
                  if (!this.dynamicOdds) {
                     status = "\u5f53\u524d\u6309\u9009\u62e9\u65f6\u8d54\u7387\u8ba1\u7b97";
                  } else if (this.lastOddsTime == 0L) {
                     status = "\u6b63\u5728\u8fde\u63a5\u6700\u65b0\u5b9e\u65f6\u8d54\u7387\uff0c\u8fde\u63a5\u524d\u6682\u6309\u9009\u62e9\u65f6\u8d54\u7387\u8ba1\u7b97";
                  } else {
                     String updatedAt = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(this.lastOddsTime));
                     int updated = this.liveUpdatedCount;
                     int totalItems = this.totalItemCount;
                     status = updated < totalItems
                           ? "\u5b9e\u65f6\u8d54\u7387\u66f4\u65b0\u4e8e " + updatedAt + " \u00b7 " + (totalItems - updated)
                           + "\u9879\u6682\u65e0\u6700\u65b0\u503c"
                           : ViewUtil.concatStrings("\u5b9e\u65f6\u8d54\u7387\u66f4\u65b0\u4e8e ", updatedAt);
                  }
                  TextView statusView = newTextView$default(this, status, 12, 4);
                  statusView.setTextColor(this.dynamicOdds ? this.getAccentColor() : Color.rgb(100, 116, 139));
                  statusView.setPadding(this.dp(4), this.dp(7), this.dp(4), 0);
                  statusParent.addView(statusView);
                  // While the split result is pending, a single card says so and rendering stops
                  // there.
                  if (splitResult == null) {
                     ViewGroup pendingParent = this.getContentLayout();
                     ViewGroup pendingCard = this.createCard(true);
                     TextView pendingView = this.createText(this.dynamicOdds ? "\u6b63\u5728\u6309\u6700\u65b0\u8d54\u7387\u8ba1\u7b97\u2026"
                           : "\u6b63\u5728\u62c6\u5355\u2026", 16, true);
                     pendingView.setGravity(17);
                     pendingCard.addView(pendingView);
                     pendingParent.addView(pendingCard);
                     return;
                  }
                  String error = splitResult.error;
                  // Lines are drawn only when there is no error and at least one line exists.
                  // Otherwise the error card after this block is shown.
                  if (StringsKt.isBlank(error)) {
                     List lines = splitResult.lines;
                     if (!lines.isEmpty()) {
                        LotteryType tab = this.currentTab;
                        ArrayList lineIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                        Iterator lineIterator = lines.iterator();
                        while (lineIterator.hasNext()) {
                           lineIds.add(((Line) lineIterator.next()).id);
                        }
                        Set lineIdSet = CollectionsKt.toSet(lineIds);
                        // Keep printed marks only for lines that are still part of the split.
                        if (PlanStore.isMerchantBuild()) {
                           Map storage = PlanStore.store;
                           String printedKey = PlanStore.storageKey(tab, "printed");
                           Iterable printedIds = PlanStore.loadPrintedOptions(tab);
                           ArrayList stillPrinted = new ArrayList<>();
                           // Keeps only the printed ids that appear in lineIdSet and writes them
                           // back under the tab's printed storage key.
                           for (Object printedId : printedIds) {
                              if (lineIdSet.contains((String) printedId)) {
                                 stillPrinted.add(printedId);
                              }
                           }
                           storage.put(printedKey, new JSONArray(stillPrinted).toString());
                        }
                        // Lines are shown 30 per page.
                        int pageCount = (lines.size() + 29) / 30;
                        Iterator pageIterator = CollectionsKt.take(CollectionsKt.drop(lines, (this.pageIndex = RangesKt.coerceIn(this.pageIndex, 0, pageCount - 1)) * 30), 30)
                              .iterator();
                        int lineIndex = 0;
                        while (pageIterator.hasNext()) {
                           Object next = pageIterator.next();
                           int nextLineIndex = lineIndex + 1;
                           Line line = (Line) next;
                           // The printed state is read from PlanStore for each line. A printed
                           // line uses green card, stroke, strip, badge and button colours instead
                           // of the accent colour.
                           boolean printed = PlanStore.loadPrintedOptions(this.currentTab).contains(line.id);
                           int lineColor = printed ? Color.rgb(22, 163, 74) : this.getAccentColor();
                           LinearLayout lineCard = new LinearLayout(this);
                           lineCard.setOrientation(1);
                           lineCard.setPadding(this.dp(14), 0, this.dp(14), this.dp(14));
                           GradientDrawable cardBackground = new GradientDrawable();
                           cardBackground.setColor(printed ? Color.rgb(236, 253, 245) : -1);
                           cardBackground.setCornerRadius(this.dp(12));
                           int strokeWidth = this.dp(printed ? 2 : 1);
                           int red;
                           int green;
                           int blue;
                           if (printed) {
                              red = 22;
                              green = 163;
                              blue = 74;
                           } else {
                              red = 203;
                              green = 213;
                              blue = 225;
                           }
                           cardBackground.setStroke(strokeWidth, Color.rgb(red, green, blue));
                           lineCard.setBackground(cardBackground);
                           LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
                           cardParams.topMargin = this.dp(12);
                           cardParams.bottomMargin = this.dp(8);
                           lineCard.setLayoutParams(cardParams);
                           View accentStrip = new View(this);
                           accentStrip.setBackgroundColor(lineColor);
                           LinearLayout.LayoutParams stripParams = new LinearLayout.LayoutParams(-1, this.dp(5));
                           // The negative side margins cancel the card's 14dp side padding, so the
                           // colour strip runs across the card's full width.
                           stripParams.leftMargin = -this.dp(14);
                           stripParams.rightMargin = -this.dp(14);
                           lineCard.addView(accentStrip, stripParams);
                           LinearLayout headerRow = new LinearLayout(this);
                           headerRow.setGravity(16);
                           headerRow.setPadding(0, this.dp(10), 0, this.dp(7));
                           // The line number counts across pages: for example, the first line on
                           // page index 1 is 1 * 30 + 0 + 1 = 31.
                           TextView lineTitle = this.createText(ViewHelper.joinWithInt(this.pageIndex * 30 + lineIndex + 1, "\u7b2c", "\u5355"), 18, true);
                           lineTitle.setTextColor(printed ? Color.rgb(20, 83, 45) : Color.rgb(30, 41, 59));
                           headerRow.addView(lineTitle, new LinearLayout.LayoutParams(0, -2, 1.0F));
                           TextView stateBadge = this.createText(printed ? "\u5df2\u6253 \u2713" : "\u5f85\u6253", 12, true);
                           stateBadge.setGravity(17);
                           stateBadge.setTextColor(printed ? -1 : this.getAccentColor());
                           stateBadge.setPadding(this.dp(12), this.dp(4), this.dp(12), this.dp(4));
                           GradientDrawable badgeBackground = new GradientDrawable();
                           badgeBackground.setColor(printed ? Color.rgb(22, 163, 74) : Color.rgb(239, 246, 255));
                           badgeBackground.setCornerRadius(this.dp(14));
                           if (!printed) {
                              badgeBackground.setStroke(this.dp(1), Color.rgb(147, 197, 253));
                           }
                           stateBadge.setBackground(badgeBackground);
                           headerRow.addView(stateBadge);
                           lineCard.addView(headerRow);
                           String bonusLabel = this.dynamicOdds ? "\u6700\u65b0\u5956\u91d1" : "\u5956\u91d1";
                           // For the north-single tab the bonus cell shows fixed text instead of
                           // the line's bonus amount.
                           String bonusText = this.currentTab == LotteryType.NORTH_SINGLE ? "\u5f85\u6700\u7ec8SP" : formatMoney(line.bonusFen);
                           LinearLayout statsRow = new LinearLayout(this);
                           statsRow.setOrientation(0);
                           statsRow.setGravity(16);
                           statsRow.setPadding(this.dp(4), this.dp(8), this.dp(4), this.dp(8));
                           GradientDrawable statsBackground = new GradientDrawable();
                           statsBackground.setColor(printed ? Color.rgb(220, 252, 231) : Color.rgb(239, 246, 255));
                           statsBackground.setCornerRadius(this.dp(9));
                           statsRow.setBackground(statsBackground);
                           Object legs = line.legs;
                           // A single leg gets its own label. Otherwise the label is the leg count
                           // with a fixed suffix.
                           statsRow.addView(this.createStatItem(lineColor, "\u4e32\u5173",
                                 ((List) legs).size() == 1 ? "\u5355\u5173"
                                 : ViewUtil.concatIntString(((List) legs).size(), "\u4e321")),
                                 new LinearLayout.LayoutParams(0, -2, 1.0F));
                           View firstDivider = new View(this);
                           firstDivider.setBackgroundColor(printed ? Color.rgb(134, 239, 172)
                                 : Color.rgb(191, 219, 254));
                           statsRow.addView(firstDivider, new LinearLayout.LayoutParams(this.dp(1), this.dp(34)));
                           statsRow.addView(this.createStatItem(lineColor, "\u91d1\u989d", formatMoney(Long.valueOf(line.amountFen))),
                                 new LinearLayout.LayoutParams(0, -2, 1.0F));
                           View secondDivider = new View(this);
                           secondDivider.setBackgroundColor(printed ? Color.rgb(134, 239, 172)
                                 : Color.rgb(191, 219, 254));
                           statsRow.addView(secondDivider, new LinearLayout.LayoutParams(this.dp(1), this.dp(34)));
                           statsRow.addView(this.createStatItem(lineColor, bonusLabel, bonusText), new LinearLayout.LayoutParams(0, -2, 1.2F));
                           lineCard.addView(statsRow);
                           Iterator legIterator = ((Iterable) legs).iterator();
                           int legIndex = 0;
                           while (legIterator.hasNext()) {
                              Object legItem = legIterator.next();
                              int nextLegIndex = legIndex + 1;
                              Leg leg = (Leg) legItem;
                              // Dividers go between legs only, and only the first leg's match text
                              // gets extra top padding.
                              if (legIndex > 0) {
                                 View legDivider = new View(this);
                                 legDivider.setBackgroundColor(printed ? Color.rgb(187, 247, 208)
                                       : Color.rgb(226, 232, 240));
                                 LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, this.dp(1));
                                 dividerParams.topMargin = this.dp(7);
                                 dividerParams.bottomMargin = this.dp(7);
                                 lineCard.addView(legDivider, dividerParams);
                              }
                              String matchNo = LotteryCalc.stripNorthSinglePrefix(leg.group.matchNo);
                              MatchSelectionGroup legGroup = leg.group;
                              TextView matchView = this.createText(matchNo + "  " + legGroup.homeTeam + " VS " + legGroup.awayTeam, 14, true);
                              if (legIndex == 0) {
                                 matchView.setPadding(0, this.dp(12), 0, this.dp(4));
                              }
                              lineCard.addView(matchView);
                              SelectedOption legOption = leg.option;
                              TextView optionView = newTextView$default(this,
                                    ViewHelper.builder2(legOption.playName, "\u3000").append(legOption.optionName).append("\u3000@").append(legOption.odds)
                                    .toString(), 13, 4);
                              optionView.setTextColor(lineColor);
                              optionView.setPadding(0, this.dp(1), 0, this.dp(5));
                              lineCard.addView(optionView);
                              legIndex = nextLegIndex;
                           }
                           // The mark button runs a UiActionTask for this line through a
                           // ProxyClickListener.
                           UiActionTask markAction = new UiActionTask(this, 21, line);
                           TextView markButton = this.createText(printed ? "\u5df2\u6253 \u2713" : "\u6807\u8bb0\u5df2\u6253",
                                 14, true);
                           markButton.setGravity(17);
                           markButton.setMinHeight(this.dp(46));
                           markButton.setTextColor(-1);
                           markButton.setPadding(this.dp(8), this.dp(8), this.dp(8), this.dp(8));
                           GradientDrawable markBackground = new GradientDrawable();
                           markBackground.setColor(printed ? Color.rgb(22, 163, 74) : this.getAccentColor());
                           markBackground.setCornerRadius(this.dp(9));
                           markButton.setBackground(markBackground);
                           LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(-1, this.dp(46));
                           markParams.topMargin = this.dp(10);
                           markButton.setLayoutParams(markParams);
                           markButton.setOnClickListener(new ProxyClickListener(12, markAction));
                           lineCard.addView(markButton);
                           WatermarkHelper helper = WatermarkHelper.INSTANCE;
                           StoreBrandContext user = this.getCurrentUser();
                           helper.applyWatermarkRecursive(lineCard, user != null ? user.name : null);
                           this.getContentLayout().addView(lineCard);
                           lineIndex = nextLineIndex;
                        }
                        // Paging controls appear only when there is more than one page: the
                        // previous button uses SelectionAction code 15, and the next button a
                        // PageAction that knows pageCount.
                        if (pageCount > 1) {
                           this.getContentLayout().addView(this.createHintText("\u7b2c" + (this.pageIndex + 1) + " / " + pageCount + "\u9875"));
                           this.addButtonRow(this.createOptionButton("\u4e0a\u4e00\u9875", false, new SelectionAction(this, 15)),
                                 this.createOptionButton("\u4e0b\u4e00\u9875", false, new PageAction(pageCount, 3, this)));
                        }
                        return;
                     }
                  }
                  ViewGroup errorParent = this.getContentLayout();
                  ViewGroup errorCard = this.createCard(true);
                  // A blank error with no lines shows a generic message. Otherwise the error text
                  // itself is shown.
                  TextView errorView = this.createText(StringsKt.isBlank(error) ? "\u5f53\u524d\u9009\u62e9\u65e0\u6cd5\u62c6\u5355" : error, 15, true);
                  errorView.setGravity(17);
                  errorCard.addView(errorView);
                  errorParent.addView(errorCard);
                  return;
               }
               // Before any check is sent, a missing, failed or empty result only shows a hint:
               // the error when it is not blank, otherwise a calculating message.
               if (splitResult == null || !StringsKt.isBlank(splitResult.error) || splitResult.lines.isEmpty()) {
                  ViewGroup content = this.getContentLayout();
                  String message = "\u65b9\u6848\u6b63\u5728\u8ba1\u7b97";
                  if (splitResult != null) {
                     String error = splitResult.error;
                     if (error != null && !StringsKt.isBlank(error)) {
                        message = error;
                     }
                  }
                  content.addView(this.createHintText(message));
                  return;
               }
               this.getContentLayout().addView(this.createHintText("\u6b63\u5728\u6838\u5bf9\u672c\u5e97\u5206\u5355\u989d\u5ea6\u2026"));
               // The check request lists every selected option as matchId, play name, option name
               // and id, together with the tab code, fold, parlay type and dan match ids.
               if (!this.splitCheckStarted) {
                  this.splitCheckStarted = true;
                  ArrayList checkSelections = LotteryCalc.selectionsForTab(this.currentTab);
                  AlvaLiaBetConfig checkConfig = LotteryCalc.configFor(this.currentTab);
                  JSONArray choices = new JSONArray();
                  for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) checkSelections) {
                     for (SelectedOption option : (List<SelectedOption>) group.selectedOptions) {
                        choices.put(new JSONObject().put("matchId", group.matchId).put("playName", option.playName)
                              .put("optionName", option.optionName).put("optionId", option.optionId));
                     }
                  }
                  JSONObject request = new JSONObject().put("kind", "sports").put("tab", this.currentTab.code).put("fold", checkConfig.fold)
                        .put("parlay", checkConfig.parlayType).put("dan", new JSONArray(CollectionsKt.toList(checkConfig.danMatchIds))).put("choices", choices);
                  StoreBrandContext user = this.getCurrentUser();
                  String slug;
                  if (user != null) {
                     slug = user.slug;
                  } else {
                     slug = null;
                  }
                  String storeSlug = slug == null ? "" : slug;
                  String payload = request.toString();
                  // Sends the payload under the split feature for the store slug, or the empty
                  // string when there is no slug. The first handler receives the splitKey this
                  // request was built for.
                  this.authorizeStoreFeature(storeSlug, "split", payload, new StoreActionHandler2(this, 13, splitKey), new SwitchCallback(8, this));
                  return;
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Adds two buttons of equal width and 48dp height side by side at the end of the content area.
    */
   public final void addButtonRow(TextView first, TextView second) {
      ViewGroup content = this.getContentLayout();
      LinearLayout row = new LinearLayout(this);
      row.setOrientation(0);
      row.addView(first, new LinearLayout.LayoutParams(0, this.dp(48), 1.0F));
      row.addView(second, new LinearLayout.LayoutParams(0, this.dp(48), 1.0F));
      content.addView(row);
   }

   /**
    * Does nothing unless live odds are enabled. Otherwise it refreshes the odds cache, restarts
    * the refresh task, reconnects the socket and recalculates.
    */
   public final void startDynamicOdds() {
      if (!this.dynamicOdds) {
         return;
      }
      SelectionAction refreshAction = new SelectionAction(this, 13);
      CacheRefreshTask cacheRefresh = new CacheRefreshTask(0, refreshAction);
      // The cache refresh runs on LotteryCalc's IO executor, with SelectionAction code 13 handed
      // to it.
      LotteryCalc.ioExecutor.execute(cacheRefresh);
      Handler handler = this.mainHandler;
      AccessHost task = this.refreshTask;
      // Removing before posting keeps refreshTask queued at most once, even when this method runs
      // repeatedly.
      handler.removeCallbacks(task);
      handler.post(task);
      this.connectDynamicOdds();
      // Recalculates right away with whatever odds are cached, without keeping the scroll
      // position.
      this.loadLiveOdds(false);
   }

   /**
    * Tears down all live-odds work whatever dynamicOdds says: queued main-thread tasks, the
    * pending call and the socket.
    */
   public final void stopDynamicOdds() {
      Handler handler = this.mainHandler;
      handler.removeCallbacks(this.refreshTask);
      handler.removeCallbacksAndMessages(callbackToken);
      Call job = this.dynamicOddsJob;
      if (job != null) {
         job.cancel();
      }
      this.dynamicOddsJob = null;
      WebSocket socket = this.oddsSocket;
      if (socket != null) {
         // 1000 is the WebSocket normal-closure code. The references are nulled so the next
         // connect starts fresh.
         socket.close(1000, "dynamic odds disabled");
      }
      this.oddsSocket = null;
   }

   /**
    * Base text style: the given size in sp, dark slate colour, optional bold, and 6dp top and
    * bottom padding.
    */
   public final TextView createText(String text, int size, boolean bold) {
      TextView view = new TextView(this);
      view.setText(text);
      view.setTextSize(size);
      view.setTextColor(Color.rgb(30, 41, 59));
      if (bold) {
         view.setTypeface(Typeface.DEFAULT_BOLD);
      }
      view.setPadding(0, this.dp(6), 0, this.dp(6));
      return view;
   }

   @Override
   public final void onBackPressed() {
      // In preview the screen closes at once. Otherwise plans or split mode first returns to
      // calculator mode, and only a back press in calculator mode closes the screen.
      if ((Boolean) this.previewLazy$delegate.getValue()) {
         this.finish();
         return;
      }
      if (!Intrinsics.areEqual(this.mode, "calculator")) {
         this.mode = "calculator";
         this.renderContent();
         return;
      }
      this.finish();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      String savedMode;
      // The saved calc_mode wins, then the extra_mode intent extra, then calculator. The page and
      // the live-odds flag come only from the saved state, so a fresh start gives 0 and false.
      if (bundle == null || (savedMode = bundle.getString("calc_mode")) == null) {
         savedMode = this.getIntent().getStringExtra("extra_mode");
         if (savedMode == null) {
            savedMode = "calculator";
         }
      }
      this.mode = savedMode;
      this.pageIndex = bundle != null ? bundle.getInt("calc_page") : 0;
      this.dynamicOdds = bundle != null ? bundle.getBoolean("dynamic_odds") : false;
      super.onCreate(bundle);
   }

   @Override
   public final void onDestroy() {
      // Advancing the counter here means no task submitted earlier carries the current sequence
      // number.
      ++this.requestSeq;
      // Clearing the flag first makes any later loadLiveOdds or startDynamicOdds call return
      // early.
      this.dynamicOdds = false;
      this.stopDynamicOdds();
      // shutdownNow drops queued calculation tasks and interrupts a running one.
      this.worker.shutdownNow();
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Before onViewsReady has run, resuming does nothing here. Afterwards every resume runs a
      // full recalculation.
      if (this.isResumed) {
         this.refreshSelection();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // These keys match the ones onCreate reads back.
      outState.putString("calc_mode", this.mode);
      outState.putInt("calc_page", this.pageIndex);
      outState.putBoolean("dynamic_odds", this.dynamicOdds);
      super.onSaveInstanceState(outState);
   }

   @Override
   public final View createContentView() {
      // The lazily built root layout, which setupViews fills with the header, bar and scroll view.
      return (LinearLayout) this.rootLayoutLazy$delegate.getValue();
   }

   @Override
   public final View getStatusBarView() {
      // The lazily built header view, which is also the first child of the root layout.
      return (View) this.headerViewLazy$delegate.getValue();
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception object is thrown as it is.
      // The RuntimeException return type lets callers write throw sneakyThrow(thrown).
      throw (T) thrown;
   }

   /** The page's scroll container (its lazy view). */
   public final ScrollView getScrollView() {
      return (ScrollView) this.scrollViewLazy$delegate.getValue();
   }
}
