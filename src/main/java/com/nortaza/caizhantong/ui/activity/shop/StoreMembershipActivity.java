/*
 * Renders a store membership screen that shows one of several sub-views, chosen by a selected tab
 * key, all drawn from a JSON overview that the server returns. onContentReady builds a fixed
 * skeleton of header, scrolling content and footer. onFirstVisible starts the first loadOverview,
 * and renderContent later rebuilds the content and footer from the cached overview plus the
 * optional checkout quote, order detail and report. Requests and their callbacks share the loading
 * flag, requestSeq and the uid/token session key, so a reply that arrives after a newer load, a
 * logout or onStop can be told apart as stale. Button and link handlers post actions through
 * postAction, which always sends the overview's store id.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.TaskDispatcher;
import app.animation.dispatch.CallbackAdapter;
import app.lazy.LazyValue;

import app.store.DeferredStoreAction;
import app.store.JsonStringReader;
import app.store.DialogShowListener;
import app.store.FunctionDelegate;
import app.store.StoreCheckCallback;
import app.store.ResultCallback;
import app.store.ViewHelper;
import app.store.ActionClickListener2;
import app.store.DeferredActionRunnable;
import app.store.ProxyClickListener;
import app.store.StoreMembershipProvider;
import app.store.StoreActionTask;
import app.store.MembershipCallback;
import app.store.MembershipAction;
import app.store.StoreMembershipCheckListener;
import app.store.StoreHelper;

import app.merchant.trend.UiActionTask;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.text.StringsKt;

import app.util.ToastUtil;
import app.util.HeaderAction;
import app.util.ToolbarStyler;
import app.util.UiFactory;
import app.util.LoginState;
import app.util.PrefsStore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;

import androidx.activity.result.ActivityResultLauncher;

import app.network.RequestHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

import o5.v_2;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.view.ViewCompat;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import app.account.ViewUtil;

import app.common.util.AppHelpers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen activity; every view it shows is built in code, and the layout containers come from
 * lazily created values, so nothing is inflated from XML.
 */
public final class StoreMembershipActivity extends BaseActivity {
    /**
     * Assigned 0 in the static initializer and not read anywhere in this class.
     */
    public static final int DEFAULT_STATE;
    /**
     * The root vertical container. createContentView returns it, and onContentReady fills it with
     * header, scroll view and footer in that order.
     */
    public final LazyValue rootLayoutLazy = new LazyValue(new StoreMembershipProvider(this, 3));
    /**
     * The same view is returned by getStatusBarView and passed to buildToolbar, so the toolbar and
     * the status bar area share one view.
     */
    public final LazyValue bottomBarLazy = new LazyValue(new StoreMembershipProvider(this, 5));
    /**
     * Holds the toolbar. onContentReady empties it before adding the toolbar, so calling it again
     * does not stack a second toolbar.
     */
    public final LazyValue headerLazy = new LazyValue(new StoreMembershipProvider(this, 10));
    /**
     * Container inside the scroll view that renderContent clears and refills on every render.
     */
    public final LazyValue contentLazy = new LazyValue(new StoreMembershipProvider(this, 12));
    /**
     * Its scroll position is read before each render and restored after the rebuilt content has
     * been laid out.
     */
    public final LazyValue scrollViewLazy = new LazyValue(new StoreMembershipProvider(this, 13));
    /**
     * Bottom action area. renderContent hides it by default; only the checkout tab, the default
     * tab and pending or paid orders make it visible again.
     */
    public final LazyValue footerLazy = new LazyValue(new StoreMembershipProvider(this, 14));
    /**
     * Tab key that drives both the header title and the switch in renderContent. A key not handled
     * there falls through to the default overview page.
     */
    public final LazyValue selectedTabLazy = new LazyValue(new StoreMembershipProvider(this, 15));
    /**
     * Id of the order the order tab shows. The order tab and the after-sales filter both compare
     * entries against it.
     */
    public final LazyValue orderIdLazy = new LazyValue(new StoreMembershipProvider(this, 16));
    /**
     * Registered with a CreateDocument contract, so the result callback receives the URI of a
     * document the user chose to create.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Terms checkbox state. It is read when the checkout footer is built and cleared in onStop, so
     * the user has to tick it again after leaving the screen.
     */
    public boolean agreedToTerms;
    /**
     * Set true only in onFirstVisible; onResume reloads only after this, so the first resume does
     * not start a second load.
     */
    public boolean started;
    /**
     * Generation counter for requests. loadOverview increments it, postAction captures it without
     * incrementing, and onStop increments it so replies to earlier requests no longer match.
     */
    public int requestSeq;
    /**
     * Session key seen at the last load. It starts empty and is filled by the first load, so the
     * first load never counts as a session change.
     */
    public String lastSessionKey = "";
    /**
     * Last overview received from the server. While it is null, renderContent draws nothing and
     * postAction sends nothing.
     */
    public JSONObject overview;
    /**
     * Quote fetched for checkout. When present it replaces the overview's quote, and only a
     * fetched quote can enable payment; onStop and a session change drop it.
     */
    public JSONObject checkoutQuote;
    /**
     * Detail of one order. The order tab uses it only when its id equals getOrderId, and its
     * fields override the matching list entry.
     */
    public JSONObject orderDetail;
    /**
     * Report data for the report tab. While it is null, that tab shows a load button instead of
     * rows.
     */
    public JSONObject reportData;
    public Pair pendingPair;
    /**
     * True while the overview load or a posted action is in flight. loadOverview and postAction
     * both do nothing while it is set, and the pay button stays disabled.
     */
    public boolean loading;
    /**
     * Cleared at the start of each load, in onResume and in onStop. isCheckoutAvailable returns
     * false until it is true again, so checkout waits for a fresh overview.
     */
    public boolean overviewReady;
    /**
     * Per-screen key of the form "mem-" plus 32 hex digits, a UUID with its four dashes removed,
     * which makes 36 characters. onCreate keeps it across recreation through the saved state.
     */
    public String requestKey;
    /**
     * Cleared in onResume and onStop; nothing else in this class reads it.
     */
    public boolean pendingRefresh;
    public boolean pendingCheckout;
    /**
     * Computed in onCreate from the "member_pay_now" extra, and only when there is no saved state.
     */
    public boolean payNowRequested;

    /**
     * Status filter of the orders tab. It must be "all" or an order status, and it resets to "all"
     * when the session changes.
     */
    public String selectedFilter = "all";
    /**
     * Time range of the orders tab. It must be "all", "quarter" or "year", because the orders tab
     * throws NoSuchElementException for any other value.
     */
    public String selectedRange = "all";

    static {
        DEFAULT_STATE = 0;
    }

    public StoreMembershipActivity() {
        String generatedUuid = UUID.randomUUID().toString();
        // Example: a UUID with 36 characters loses its 4 dashes and becomes "mem-" followed by 32
        // hex digits.
        this.requestKey = "mem-".concat(StringsKt.replace(generatedUuid, "-", "", false));
        ActivityResultContract contract = new ActivityResultContracts.CreateDocument();
        // Callback for the document-creation launcher, bound to this activity.
        TaskDispatcher resultCallback = new TaskDispatcher(4, this);
        // Registers the result launcher under a fresh "activity_rq#" key; this must happen before
        // the lifecycle reaches STARTED.
        this.resultLauncher = registerForActivityResult(contract, resultCallback);
    }

    @Override
    public final View createContentView() {
        // The same lazily created root is returned on every call, so the views onContentReady adds
        // to it are the ones shown.
        return getRootLayout();
    }

    @Override
    public final View getStatusBarView() {
        // Hands the shared bottom-bar view to the base class as its status bar view.
        return (View) this.bottomBarLazy.getValue();
    }

    @Override
    public final void onFirstVisible() {
        // Set before the load, so any onResume that comes later refreshes the overview.
        this.started = true;
        loadOverview();
    }

    @Override
    public final void onPrepareLayout() {
    }

    @Override
    public final void onContentReady() {
        // Header, then a scroll view with height 0 and weight 1 so it takes all remaining height,
        // then a footer sized to its content.
        getRootLayout().addView((LinearLayout) this.headerLazy.getValue(), new LinearLayout.LayoutParams(-1, -2));
        getRootLayout().addView(getScrollView(), new LinearLayout.LayoutParams(-1, 0, 1.0f));
        getRootLayout().addView(getFooterLayout(), new LinearLayout.LayoutParams(-1, -2));
        // Map from tab key to header title, looked up with getSelectedTab below.
        Map titles = v_2.V(
                new Pair("checkout", "\u786e\u8ba4\u652f\u4ed8"),
                new Pair("orders", "\u652f\u4ed8\u8bb0\u5f55"),
                new Pair("order", "\u8ba2\u5355\u8be6\u60c5"),
                new Pair("benefits", "\u4f1a\u5458\u6743\u76ca\u5bf9\u6bd4"),
                new Pair("campaigns", "\u4f1a\u5458\u6d3b\u52a8"),
                new Pair("rights", "\u6743\u76ca\u8bb0\u5f55"),
                new Pair("report", "90\u5929\u8bbf\u95ee\u62a5\u8868"),
                new Pair("rules", "\u4f1a\u5458\u670d\u52a1\u89c4\u5219"));
        ((LinearLayout) this.headerLazy.getValue()).removeAllViews();
        // The header was just emptied, so exactly one toolbar is added.
        LinearLayout linearLayout = (LinearLayout) this.headerLazy.getValue();
        // Read but not passed into buildToolbar here.
        Set lightColors = ToolbarStyler.INSTANCE.getLightBackgroundColors();
        String str = (String) titles.get(getSelectedTab());
        // Uses the title mapped for the tab, or a fixed fallback title when the tab key has no
        // entry, for example on the default page.
        linearLayout.addView(ToolbarStyler.INSTANCE.buildToolbar(this, str == null ? "\u5e97\u94fa\u4f1a\u5458" : str,
                (kotlin.jvm.functions.Function0) new StoreMembershipProvider(this, 0),
                e_2.I(new HeaderAction(!StringsKt.isBlank(getSelectedTab()) ? "\u5237\u65b0" : "\u652f\u4ed8\u8bb0\u5f55", true,
                        new StoreMembershipProvider(this, 1))),
                (View) this.bottomBarLazy.getValue()));
        // Window insets go to the root through a listener, and requestApplyInsets makes the system
        // dispatch them now instead of waiting for the next change.
        LinearLayout view = getRootLayout();
        CallbackAdapter adapter = new CallbackAdapter(2);
        ViewCompat.setOnApplyWindowInsetsListener(view, adapter);
        ViewCompat.requestApplyInsets(getRootLayout());
        // Placeholder text shown until the first overview arrives and renderContent replaces it.
        // Flag value 28 selects the 13sp size and non-white grey text (see addTextView).
        addTextView(this, getContentLayout(), "\u6b63\u5728\u8bfb\u53d6\u672c\u5e97\u6743\u76ca\u2026", 0.0f, 28);
    }

    /**
     * Starts a fetch of the overview. It increments requestSeq and passes the new value and the
     * current session key to both callbacks, which isCurrentRequest can later check against the
     * live state.
     */
    public final void loadOverview() {
        // Only one load at a time; a call made while any request is in flight is dropped, not
        // queued.
        if (this.loading) return;
        String currentSessionKey = sessionKey();
        int seq = requestSeq + 1;
        requestSeq = seq;
        // The first load only records the key, so it never triggers the reset below.
        if (lastSessionKey.isEmpty()) lastSessionKey = currentSessionKey;
        // A different uid or token means another account, so cached overview, detail, report and
        // quote are dropped and the views cleared, which stops one account's data from showing
        // under another.
        if (!Intrinsics.areEqual(lastSessionKey, currentSessionKey)) {
            overview = null;
            orderDetail = null;
            reportData = null;
            checkoutQuote = null;
            lastSessionKey = currentSessionKey;
            getContentLayout().removeAllViews();
            getFooterLayout().removeAllViews();
            selectedFilter = "all";
            selectedRange = "all";
        }
        // Set before observing, so a second call made before the reply arrives returns at the
        // guard above.
        loading = true;
        // Checkout stays disabled until the new overview is marked ready.
        overviewReady = false;
        AppHelpers.observeWithLifecycle(ViewUtil.createViewModel(getViewModel(), "/api/store-membership/overview"), this,
                new StoreActionTask(this, currentSessionKey, seq, 1),
                new ResultCallback(this, currentSessionKey, seq, 2));
    }

    /**
     * Rebuilds the content and footer from overview for the current tab. Every branch adds its
     * views to the freshly cleared layouts, and the saved scroll offset is restored afterwards.
     */
    public final void renderContent() {
        // The whole body sits in try because building a JSONObject from a string and put can throw
        // the checked JSONException; the catch rethrows it unchecked.
        try {
            JSONObject jSONObject = overview;
            // Nothing to draw before the first overview; the loading placeholder stays.
            if (jSONObject == null) return;
            // Read before removeAllViews, because clearing the content resets the scrollable
            // height.
            final int scrollY = getScrollView().getScrollY();
            getContentLayout().removeAllViews();
            getFooterLayout().removeAllViews();
            // Hidden by default (8 is GONE). Only the branches that add footer actions make it
            // visible again.
            getFooterLayout().setVisibility(8);
            switch (getSelectedTab()) {
                case "benefits":
                    addComparisonTable(addCard(getContentLayout(), "完整功能对比", false), jSONObject, Integer.MAX_VALUE);
                    break;
                case "checkout": {
                    // Uses the overview's quote first, or an empty object, so the optLong reads
                    // below fall back to 0.
                    JSONObject optJSONObject = jSONObject.optJSONObject("quote");
                    if (optJSONObject == null) {
                        optJSONObject = new JSONObject();
                    }
                    final JSONObject jSONObject2 = checkoutQuote;
                    if (jSONObject2 != null) {
                        // A quote fetched for checkout takes the place of the overview's quote.
                        optJSONObject = jSONObject2;
                    }
                    LinearLayout linearLayout = addCard(getContentLayout(), "店主专业版 · 365天", false);
                    addTextView(this, linearLayout, "按门店开通，多端共用 · 不自动续费", 0.0f, 28);
                    String optString = jSONObject.optString("storeName");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    addDetailRow(linearLayout, "所属门店", optString);
                    // formatDateTime turns a missing or zero time into a dash, so the range shows
                    // as two dashes until the quote has times.
                    addDetailRow(linearLayout, "预计年期", ViewHelper.join3(formatDateTime(optJSONObject.optLong("startMs"), "yyyy-MM-dd"), " — ", formatDateTime(optJSONObject.optLong("endMs"), "yyyy-MM-dd")));
                    // The bonus row appears only for a positive number of days.
                    if (optJSONObject.optLong("bonusDays") > 0) {
                        addDetailRow(linearLayout, "活动赠时", optJSONObject.optLong("bonusDays") + "天");
                    }
                    LinearLayout linearLayout2 = addCard(getContentLayout(), "费用明细", false);
                    // Default of 29900 fen when the quote has no regular price; formatPriceFen
                    // shows it as ¥299.00.
                    addDetailRow(linearLayout2, "会员原价", formatPriceFen(optJSONObject.optLong("regularPriceFen", 29900L)));
                    // Without discountFen the discount is regular price minus price, e.g. 29900 −
                    // 19900 = 10000 fen, shown as ¥100.00.
                    addDetailRow(linearLayout2, "优惠金额", formatPriceFen(optJSONObject.optLong("discountFen", optJSONObject.optLong("regularPriceFen", 29900L) - optJSONObject.optLong("priceFen"))));
                    addDetailRow(linearLayout2, "本次应付", formatPriceFen(optJSONObject.optLong("priceFen")));
                    LinearLayout linearLayout3 = addCard(getContentLayout(), "支付方式", false);
                    addDetailRow(linearLayout3, "微信支付", "Android App");
                    // Final so the message and the enable state below both use the same result.
                    final boolean canCheckoutForm = isCheckoutAvailable(jSONObject);
                    // The first case that applies wins: no more prepay allowed, then checkout
                    // unavailable (server message or a default), then the normal prompt.
                    final CharSequence firstNonBlank = !optJSONObject.optBoolean("canPrepay", true) ? "已安排一个后续年期，无需重复购买" : !canCheckoutForm ? jSONObject.optString("checkoutMessage", "请先核对最新收款状态") : "核对本次费用后，前往微信确认付款。";
                    Intrinsics.checkNotNull(firstNonBlank);
                    addTextView(this, linearLayout3, (String) firstNonBlank, 0.0f, 28);
                    // Payment can go ahead only with checkout available, a quote fetched into
                    // checkoutQuote (the overview quote alone is not enough), an expiry time still
                    // ahead of now, and prepay allowed.
                    final boolean current = canCheckoutForm && jSONObject2 != null && optJSONObject.optLong("expiresMs") > System.currentTimeMillis() && optJSONObject.optBoolean("canPrepay", true);
                    getFooterLayout().setVisibility(0);
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText("我已阅读并同意会员服务及本次活动规则");
                    checkBox.setTextSize(11.0f);
                    // Keeps the user's earlier tick across re-renders.
                    checkBox.setChecked(agreedToTerms);
                    // The box cannot be ticked when payment cannot go ahead.
                    checkBox.setEnabled(current);
                    checkBox.setTextColor(Color.parseColor("#64748B"));
                    getFooterLayout().addView(checkBox);
                    addLinkRow(getFooterLayout(), "阅读会员服务及退款规则", new MembershipAction(this, jSONObject, 0));
                    // The pay button also needs the box ticked and no request in flight, so a
                    // render during loading shows it disabled.
                    TextView textView = createButton("确认并支付 " + formatPriceFen(optJSONObject.optLong("priceFen")), current && agreedToTerms && !loading, true, new MembershipAction(this, optJSONObject, 1));
                    getFooterLayout().addView(textView, new LinearLayout.LayoutParams(-1, -2));
                    // Given the button and the current flag; the box's toggle handling goes
                    // through this listener.
                    checkBox.setOnCheckedChangeListener(new StoreMembershipCheckListener(this, textView, current));
                    break;
                }
                // Merges the order list entry with the separately read detail and renders status,
                // purchase, order info, after-sales records and actions for one order.
                case "order": {
                    JSONObject findOrderById = null;
                    Iterator<JSONObject> it = getOrders().iterator();
                    while (true) {
                        if (!it.hasNext()) break;
                        Object next = it.next();
                        // Takes the first list entry whose id equals the requested order id.
                        if (Intrinsics.areEqual(((JSONObject) next).optString("id"), getOrderId())) {
                            findOrderById = (JSONObject) next;
                            break;
                        }
                    }
                    JSONObject jSONObject4 = orderDetail;
                    // Detail read for a different order is ignored.
                    if (jSONObject4 == null || !Intrinsics.areEqual(jSONObject4.optString("id"), getOrderId())) {
                        jSONObject4 = null;
                    }
                    JSONObject poJSONObject = null;
                    // An order is shown if either source has it. With only the detail, the merge
                    // starts from an empty object.
                    if (findOrderById != null || jSONObject4 != null) {
                        String orderJson;
                        // Starts from a copy of the list entry, so the puts below do not change
                        // the cached overview.
                        if (findOrderById == null || (orderJson = findOrderById.toString()) == null) {
                            orderJson = "{}";
                        }
                        poJSONObject = new JSONObject(orderJson);
                        // Fields of the freshly read order detail override the list entry.
                        if (jSONObject4 != null) {
                            Iterator<String> it2 = jSONObject4.keys();
                            if (it2 != null) {
                                while (it2.hasNext()) {
                                    String next2 = it2.next();
                                    poJSONObject.put(next2, jSONObject4.get(next2));
                                }
                            }
                        }
                    }
                    final JSONObject jSONObject5 = poJSONObject;
                    if (jSONObject5 == null) {
                        // Neither the list nor the detail has this id; only a hint card is shown.
                        addTextView(this, addCard(getContentLayout(), "暂未读取到此订单", false), "请返回支付记录选择，或重新读取。", 0.0f, 28);
                        break;
                    } else {
                        String status = jSONObject5.optString("status");
                        // Order fields use snake_case keys, unlike the overview's camelCase ones.
                        final boolean isPaid = Intrinsics.areEqual(status, "paid");
                        LinearLayout linearLayout4 = addCard(getContentLayout(), "", false);
                        // A large centred mark whose glyph and colour depend on paid or not; 17 is
                        // Gravity.CENTER.
                        TextView textView2 = createTextView(linearLayout4, isPaid ? "✓" : "◷", 32.0f, false, true);
                        textView2.setGravity(17);
                        textView2.setTextColor(Color.parseColor(isPaid ? "#209A76" : "#BF791E"));
                        // Non-paid statuses go through statusLabel; an unknown one shows its
                        // in-progress fallback.
                        String string = isPaid ? "支付成功" : statusLabel(status);
                        TextView textView3 = createTextView(linearLayout4, string, 20.0f, false, true);
                        textView3.setGravity(17);
                        TextView textView4 = createTextView(linearLayout4, formatPriceFen(jSONObject5.optLong("price_fen")), 30.0f, false, true);
                        textView4.setGravity(17);

                        JSONArray grants = jSONObject.optJSONArray("grants");
                        // Collects grants that are JSON objects; a missing array gives an empty
                        // range, so the list is empty.
                        IntProgression grantRange = RangesKt.until(0, grants != null ? grants.length() : 0);
                        ArrayList<JSONObject> grantList = new ArrayList<>();
                        Iterator grantIterator = grantRange.iterator();
                        while (((IntIterator) grantIterator).hasNext()) {
                            int index = ((IntIterator) grantIterator).nextInt();
                            JSONObject grant = grants != null ? grants.optJSONObject(index) : null;
                            if (grant != null) grantList.add(grant);
                        }

                        boolean current2 = false;
                        // A paid order counts as fully applied only when a grant with its grant_id
                        // is active.
                        if (!grantList.isEmpty()) {
                            Iterator<JSONObject> it5 = grantList.iterator();
                            while (it5.hasNext()) {
                                JSONObject grant = it5.next();
                                if (Intrinsics.areEqual(grant.optString("id"), jSONObject5.optString("grant_id"))
                                        && Intrinsics.areEqual(grant.optString("status"), "active")) {
                                    current2 = true;
                                    break;
                                }
                            }
                        }
                        // Paid with an active grant: days added, defaulting to 365. Paid without
                        // one: still being checked. Pending: pay before expires_ms. Any other
                        // status: a generic note.
                        addTextView(this, linearLayout4, isPaid ? current2 ? ViewHelper.joinWithInt(jSONObject5.optInt("paid_days", 365), "会员权益已核对，新增", "天") : "付款已确认，正在核对会员年期" : Intrinsics.areEqual(status, "pending") ? ViewHelper.join3Builder("请在 ", formatDateTime(jSONObject5.optLong("expires_ms"), "yyyy-MM-dd HH:mm"), " 前完成付款") : "以实际处理结果为准", 12.0f, 24).setGravity(17);

                        LinearLayout linearLayout5 = addCard(getContentLayout(), "购买内容", false);
                        addDetailRow(linearLayout5, "会员服务", ViewHelper.joinWithInt(jSONObject5.optInt("paid_days", 365), "店主专业版 · ", "天"));
                        String storeName = jSONObject.optString("storeName");
                        Intrinsics.checkNotNullExpressionValue(storeName, "optString(...)");
                        addDetailRow(linearLayout5, "所属门店", storeName);
                        // The label depends on whether the period is still expected (pending) or
                        // already added.
                        addDetailRow(linearLayout5, Intrinsics.areEqual(status, "pending") ? "预计年期" : "新增年期", ViewHelper.join3(formatDateTime(jSONObject5.optLong("start_ms"), "yyyy-MM-dd"), " — ", formatDateTime(jSONObject5.optLong("end_ms"), "yyyy-MM-dd")));

                        LinearLayout linearLayout6 = addCard(getContentLayout(), "订单信息", false);
                        String optString4 = jSONObject5.optString("id");
                        Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                        addDetailRow(linearLayout6, "订单编号", optString4);
                        // The link action receives the merged order.
                        addLinkRow(linearLayout6, "复制订单编号", new MembershipAction(this, jSONObject5, 3));
                        String formatDateTime = formatDateTime(jSONObject5.optLong("created_ms"), "yyyy-MM-dd HH:mm");
                        Intrinsics.checkNotNullExpressionValue(formatDateTime, "dateTime(...)");
                        addDetailRow(linearLayout6, "创建时间", formatDateTime);
                        String optString2 = jSONObject5.optString("payment_scene");
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        // Maps the payment_scene code to a label; an unknown scene falls back to
                        // the generic label.
                        String optString3 = (String) v_2.V(new Pair("app", "Android App"), new Pair("native", "电脑扫码"), new Pair("h5", "手机浏览器"), new Pair("jsapi", "微信内支付")).get(optString2);
                        addDetailRow(linearLayout6, "支付方式", "微信支付 · " + (optString3 == null ? "微信支付" : optString3));
                        // Payment time is shown only when paid_ms is positive.
                        if (jSONObject5.optLong("paid_ms") > 0) {
                            String formatDateTime2 = formatDateTime(jSONObject5.optLong("paid_ms"), "yyyy-MM-dd HH:mm");
                            Intrinsics.checkNotNullExpressionValue(formatDateTime2, "dateTime(...)");
                            addDetailRow(linearLayout6, "付款时间", formatDateTime2);
                        }
                        // Original price defaults to the paid price when original_price_fen is
                        // missing, and a missing discount reads as 0.
                        addDetailRow(linearLayout6, "会员原价", formatPriceFen(jSONObject5.optLong("original_price_fen", jSONObject5.optLong("price_fen"))));
                        addDetailRow(linearLayout6, "优惠金额", formatPriceFen(jSONObject5.optLong("discount_fen")));
                        addDetailRow(linearLayout6, "订单金额", formatPriceFen(jSONObject5.optLong("price_fen")));

                        // Refund records come first, then invoice records, each tagged with its
                        // label.
                        Iterable afterSaleKinds = CollectionsKt.listOf(new Pair[]{new Pair("refunds", "退款"), new Pair("invoices", "发票")});
                        ArrayList afterSales = new ArrayList<>();
                        for (Pair kind : (Iterable<Pair>) afterSaleKinds) {
                            String key = (String) kind.getFirst();
                            String label = (String) kind.getSecond();
                            JSONArray records = jSONObject.optJSONArray(key);
                            IntProgression recordRange = RangesKt.until(0, records != null ? records.length() : 0);
                            ArrayList<JSONObject> recordList = new ArrayList<>();
                            Iterator recordIterator = recordRange.iterator();
                            while (((IntIterator) recordIterator).hasNext()) {
                                int index = ((IntIterator) recordIterator).nextInt();
                                JSONObject record = records != null ? records.optJSONObject(index) : null;
                                if (record != null) recordList.add(record);
                            }
                            ArrayList<JSONObject> orderRecords = new ArrayList<>();
                            for (JSONObject record : recordList) {
                                // Only records whose order_id equals this order are kept.
                                if (Intrinsics.areEqual(record.optString("order_id"), getOrderId())) {
                                    orderRecords.add(record);
                                }
                            }
                            ArrayList labeledRecords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderRecords, 10));
                            for (JSONObject record : orderRecords) {
                                labeledRecords.add(new Pair(label, record));
                            }
                            CollectionsKt.addAll(afterSales, labeledRecords);
                        }
                        // The after-sales card appears only when at least one record matched.
                        if (!afterSales.isEmpty()) {
                            LinearLayout linearLayout7 = addCard(getContentLayout(), "售后进度", false);
                            for (Object pair : afterSales) {
                                Pair labeled = (Pair) pair;
                                JSONObject record = (JSONObject) labeled.getSecond();
                                String optString5 = record.optString("status");
                                Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
                                addDetailRow(linearLayout7, (String) labeled.getFirst(), statusLabel(optString5));
                                // Amount and creation time; this record type uses created_at, not
                                // created_ms.
                                addTextView(this, linearLayout7, ViewHelper.join3(formatPriceFen(record.optLong("amount_fen")), " · ", formatDateTime(record.optLong("created_at"), "yyyy-MM-dd HH:mm")), 0.0f, 28);
                            }
                        }
                        // Added for every status, above any footer actions.
                        addButton(getContentLayout(), "刷新订单状态", true, new StoreMembershipProvider(this, 4));

                        if (Intrinsics.areEqual(status, "pending")) {
                            // Continuing payment needs checkout available and a pending WeChat
                            // order; otherwise the second button queries the existing order.
                            final boolean z_isCheckoutAvailable = isCheckoutAvailable(jSONObject) && StoreHelper.isPendingWechatOrder(jSONObject5);
                            final boolean z_canLaunchWechatPay = StoreHelper.canLaunchWechatPay(jSONObject5);
                            // When the app cannot launch payment for this order, a note asks the
                            // user to go on in the original browser or close the order.
                            if (!z_canLaunchWechatPay) {
                                addTextView(this, getContentLayout(), "请在创建订单时的浏览器继续付款，或先关闭原订单。", 0.0f, 28);
                            }
                            // Close order on the left; continue payment or query status on the
                            // right as the primary button.
                            addActionPair(new Pair("关闭订单", new MembershipAction(this, jSONObject5, 4)), new Pair(z_isCheckoutAvailable ? "继续微信支付" : "查询原单状态", new DeferredStoreAction(z_isCheckoutAvailable, this, 0)), true);
                        } else if (o5.k_2.m0(new String[]{"paid", "refund_required"}).contains(status)) {
                            // The left label and handler depend on isPaid; the right one always
                            // asks for a refund.
                            addActionPair(new Pair(isPaid ? "申请发票" : "刷新状态", new DeferredStoreAction(isPaid, this, 1)), new Pair("申请退款", new StoreMembershipProvider(this, 6)), false);
                        }
                    }
                    break;
                }
                // Orders list with a status filter row, a range link and order cards filtered by
                // both.
                case "orders": {
                    LinearLayout linearLayout8 = new LinearLayout(this);
                    // Horizontal row with a white background (-1 is Color.WHITE).
                    linearLayout8.setOrientation(0);
                    linearLayout8.setBackgroundColor(-1);
                    getContentLayout().addView(linearLayout8);
                    // Four filter tabs of equal width; the selected one is blue and bold, and each
                    // tab's click listener receives its key.
                    for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("all", "全部"), new Pair("pending", "待付款"), new Pair("paid", "已支付"), new Pair("closed", "已关闭")})) {
                        String optString6 = (String) pair.getFirst();
                        String optString7 = (String) pair.getSecond();
                        TextView textView5 = new TextView(this);
                        textView5.setText(optString7);
                        textView5.setTextSize(13.0f);
                        textView5.setGravity(17);
                        textView5.setPadding(0, dp(13), 0, dp(13));
                        textView5.setTextColor(android.graphics.Color.parseColor(Intrinsics.areEqual(selectedFilter, optString6) ? "#2563EB" : "#7D8CA4"));
                        if (Intrinsics.areEqual(selectedFilter, optString6)) {
                            textView5.setTypeface(null, 1);
                        }
                        textView5.setOnClickListener(new ActionClickListener2(this, 4, optString6));
                        ViewUtil.addWeightedView(0, -2, 1.0f, linearLayout8, textView5);
                    }
                    // Ranges offered by the range link; selectedRange must be one of these keys.
                    Iterable ranges = CollectionsKt.listOf(new Pair[]{new Pair("all", "全部时间"), new Pair("quarter", "最近三个月"), new Pair("year", "今年")});
                    LinearLayout contentLayout = getContentLayout();
                    Iterator rangeIterator = ranges.iterator();
                    Pair selected;
                    // Finds the pair for selectedRange to get its label; a key not in the list
                    // throws NoSuchElementException.
                    do {
                        if (!rangeIterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selected = (Pair) rangeIterator.next();
                    } while (!Intrinsics.areEqual(selected.getFirst(), selectedRange));
                    addLinkRow(contentLayout, "记录范围：" + selected.getSecond(), new UiActionTask(this, 7, ranges)::getResult);
                    ArrayList allOrders = getOrders();
                    String optString8 = selectedFilter;
                    String optString9 = selectedRange;
                    long now = System.currentTimeMillis();
                    Intrinsics.checkNotNullParameter(optString8, "filter");
                    Intrinsics.checkNotNullParameter(optString9, "range");
                    long since;
                    // Sets the cut-off time; 0 means no limit.
                    switch (optString9) {
                        case "year":
                            // Start of the current year in Shanghai time: month 0, day 1, and
                            // hour, minute, second and millisecond all 0.
                            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                            instance.setTimeInMillis(now);
                            instance.set(2, 0);
                            instance.set(5, 1);
                            instance.set(11, 0);
                            instance.set(12, 0);
                            instance.set(13, 0);
                            instance.set(14, 0);
                            since = instance.getTimeInMillis();
                            break;
                        // Rolling window, not a calendar quarter: 90 × 86400000 ms = 7776000000
                        // ms.
                        case "quarter":
                            // 90 days back
                            since = now - 7776000000L;
                            break;
                        default:
                            since = 0;
                            break;
                    }

                    ArrayList filteredOrders = new ArrayList<>();
                    for (Object ho1 : allOrders) {
                        JSONObject order = (JSONObject) ho1;
                        // "all" passes every status; otherwise the match is exact.
                        boolean statusMatches = optString8.equals("all") || Intrinsics.areEqual(order.optString("status"), optString8);
                        // With a cut-off, orders without created_ms (read as 0) are left out.
                        boolean rangeMatches = since == 0 || order.optLong("created_ms") >= since;
                        if (!statusMatches || !rangeMatches) continue;
                        filteredOrders.add(ho1);
                    }

                    // The empty card shows when nothing matches; the loop below then adds nothing.
                    if (filteredOrders.isEmpty()) {
                        addTextView(this, addCard(getContentLayout(), "暂无支付记录", false), "创建订单后，可在这里查看付款与会员年期。", 0.0f, 28);
                    }
                    for (Object ho1 : filteredOrders) {
                        JSONObject order = (JSONObject) ho1;
                        LinearLayout linearLayout9 = addCard(getContentLayout(), "", false);
                        // Plan label from paid_days, defaulting to 365.
                        String planTitle = ViewHelper.joinWithInt(order.optInt("paid_days", 365), "店主专业版 · ", "天");
                        String optString10 = order.optString("status");
                        Intrinsics.checkNotNullExpressionValue(optString10, "optString(...)");
                        addDetailRow(linearLayout9, planTitle, statusLabel(optString10));
                        String formatDateTime3 = formatDateTime(order.optLong("created_ms"), "yyyy-MM-dd HH:mm");
                        Intrinsics.checkNotNullExpressionValue(formatDateTime3, "dateTime(...)");
                        addDetailRow(linearLayout9, formatDateTime3, formatPriceFen(order.optLong("price_fen")));
                        String optString11 = order.optString("payment_scene");
                        Intrinsics.checkNotNullExpressionValue(optString11, "optString(...)");
                        String paymentScene = (String) v_2.V(new Pair("app", "Android App"), new Pair("native", "电脑扫码"), new Pair("h5", "手机浏览器"), new Pair("jsapi", "微信内支付")).get(optString11);
                        if (paymentScene == null) {
                            paymentScene = "微信支付";
                        }
                        addTextView(this, linearLayout9, "微信支付 · " + paymentScene, 11.0f, 24);
                        String optString12 = order.optString("id");
                        Intrinsics.checkNotNullExpressionValue(optString12, "optString(...)");
                        addTextView(this, linearLayout9, optString12, 10.0f, 24);
                        // Pending orders offer to continue payment; others link to details. Both
                        // go through the same action with the order.
                        addLinkRow(linearLayout9, Intrinsics.areEqual(order.optString("status"), "pending") ? "继续付款" : "查看详情", new MembershipAction(this, order, 2));
                        // The whole card also responds to taps, through a listener bound to the
                        // order.
                        linearLayout9.setOnClickListener(new ActionClickListener2(this, order, 5));
                    }
                    // Footer note shown after the list, even when it is empty.
                    addTextView(this, getContentLayout(), "已显示本店最近100笔以内的所选订单", 11.0f, 24);
                    break;
                }
                // Report tab: a load button until reportData exists, then the date range, a CSV
                // export button and at most 100 rows.
                case "report": {
                    LinearLayout reportCard = addCard(getContentLayout(), "90天访问报表", false);
                    JSONObject report = reportData;
                    if (report == null) {
                        addTextView(this, reportCard, "本店访问与工具使用汇总", 0.0f, 28);
                        // The load button is enabled only when the overview plan is "pro".
                        addButton(reportCard, "读取访问报表", Intrinsics.areEqual(jSONObject.optString("plan"), "pro"), new StoreMembershipProvider(this, 11));
                        break;
                    }
                    addTextView(this, reportCard, ViewHelper.join3(report.optString("from"), " — ", report.optString("to")), 0.0f, 28);
                    // The export action receives the report object.
                    addButton(reportCard, "导出CSV", true, new MembershipAction(this, report, 6));
                    JSONArray rows = report.optJSONArray("rows");
                    IntProgression rowRange = RangesKt.until(0, rows != null ? rows.length() : 0);
                    ArrayList<JSONObject> rowList = new ArrayList<>();
                    Iterator rowIterator = rowRange.iterator();
                    while (((IntIterator) rowIterator).hasNext()) {
                        int index = ((IntIterator) rowIterator).nextInt();
                        JSONObject row = rows != null ? rows.optJSONObject(index) : null;
                        if (row != null) rowList.add(row);
                    }
                    // Shows at most the first 100 valid rows.
                    for (JSONObject row : (List<JSONObject>) CollectionsKt.take(rowList, 100)) {
                        String statDate = row.optString("stat_date");
                        Intrinsics.checkNotNullExpressionValue(statDate, "optString(...)");
                        // Keeps the first 10 characters of stat_date, the length of a yyyy-MM-dd
                        // date, followed by the event type; the event count goes on the right.
                        addDetailRow(reportCard, ViewHelper.join3(StringsKt.take(statDate, 10), " · ", row.optString("event_type")), String.valueOf(row.optLong("event_count")));
                    }
                    JSONArray rowsAgain = report.optJSONArray("rows");
                    // The empty notice needs a present but empty rows array; a missing array shows
                    // neither rows nor notice.
                    if (rowsAgain != null && rowsAgain.length() == 0) {
                        addTextView(this, reportCard, "此区间暂无记录", 0.0f, 28);
                    }
                    break;
                }
                // One card per grant, titled by campaign name, else by a label mapped from source,
                // else a generic label.
                case "rights": {
                    JSONArray grants2 = jSONObject.optJSONArray("grants");
                    IntProgression grantRange = RangesKt.until(0, grants2 != null ? grants2.length() : 0);
                    ArrayList<JSONObject> grants = new ArrayList<>();
                    Iterator it4 = grantRange.iterator();
                    while (((IntIterator) it4).hasNext()) {
                        int index = ((IntIterator) it4).nextInt();
                        JSONObject grant = grants2 != null ? grants2.optJSONObject(index) : null;
                        if (grant != null) grants.add(grant);
                    }
                    // With no grants, only a notice is shown.
                    if (grants.isEmpty()) {
                        addTextView(this, addCard(getContentLayout(), "暂无专业权益记录", false), "免费基础功能不受影响。", 0.0f, 28);
                    }
                    for (JSONObject grant : grants) {
                        LinearLayout linearLayout19 = getContentLayout();
                        String optString14 = grant.optString("campaignName");
                        // A blank campaign name falls back to the label for the grant's source.
                        if (StringsKt.isBlank(optString14)) {
                            String optString15 = grant.optString("source");
                            Intrinsics.checkNotNullExpressionValue(optString15, "optString(...)");
                            optString14 = (String) v_2.V(new Pair("launch_gift", "首发赠送"), new Pair("purchase", "实付开通"), new Pair("compensation", "服务补偿"), new Pair("campaign_gift", "活动赠送"), new Pair("purchase_bonus", "付费赠时")).get(optString15);
                            if (optString14 == null) {
                                optString14 = "店铺权益";
                            }
                        }
                        LinearLayout linearLayout20 = addCard(linearLayout19, optString14, false);
                        String formatDateTime4 = formatDateTime(grant.optLong("startMs"), "yyyy-MM-dd");
                        Intrinsics.checkNotNullExpressionValue(formatDateTime4, "date(...)");
                        String formatDateTime5 = formatDateTime(grant.optLong("endMs"), "yyyy-MM-dd");
                        Intrinsics.checkNotNullExpressionValue(formatDateTime5, "date(...)");
                        // Start date on the left and end date on the right, both yyyy-MM-dd in
                        // Shanghai time.
                        addDetailRow(linearLayout20, formatDateTime4, formatDateTime5);
                        String grantStatus = grant.optString("status");
                        Intrinsics.checkNotNullExpressionValue(grantStatus, "optString(...)");
                        addTextView(this, linearLayout20, statusLabel(grantStatus), 0.0f, 28);
                    }
                    break;
                }
                case "rules":
                    // Server rules wrapped in the fixed opening and closing text from
                    // buildRulesText.
                    addTextView(this, addCard(getContentLayout(), "会员服务与退款规则", false), buildRulesText(jSONObject), 0.0f, 28);
                    break;
                // Lists published campaigns; claim buttons appear only for some kinds.
                case "campaigns": {
                    JSONArray campaigns = jSONObject.optJSONArray("campaigns");
                    IntProgression campaignRange = RangesKt.until(0, campaigns != null ? campaigns.length() : 0);
                    ArrayList<JSONObject> campaigns2 = new ArrayList<>();
                    Iterator it5 = campaignRange.iterator();
                    while (((IntIterator) it5).hasNext()) {
                        int index = ((IntIterator) it5).nextInt();
                        JSONObject campaign = campaigns != null ? campaigns.optJSONObject(index) : null;
                        if (campaign != null) campaigns2.add(campaign);
                    }
                    // With no campaign objects, only a notice is shown.
                    if (campaigns2.isEmpty()) {
                        addTextView(this, addCard(getContentLayout(), "暂无已发布活动", false), "后续活动以平台公布为准。", 0.0f, 28);
                    }
                    for (JSONObject campaign : campaigns2) {
                        LinearLayout linearLayout21 = getContentLayout();
                        String optString16 = campaign.optString("name");
                        Intrinsics.checkNotNullExpressionValue(optString16, "optString(...)");
                        LinearLayout linearLayout22 = addCard(linearLayout21, optString16, false);
                        String optString17 = campaign.optString("description");
                        Intrinsics.checkNotNullExpressionValue(optString17, "optString(...)");
                        addTextView(this, linearLayout22, optString17, 0.0f, 28);
                        addTextView(this, linearLayout22, ViewHelper.join3(formatDateTime(campaign.optLong("startMs"), "yyyy-MM-dd"), " — ", formatDateTime(campaign.optLong("endMs"), "yyyy-MM-dd")), 0.0f, 28);
                        String optString18 = campaign.optString("rules");
                        Intrinsics.checkNotNullExpressionValue(optString18, "optString(...)");
                        addTextView(this, linearLayout22, optString18, 0.0f, 28);
                        String optString19 = campaign.optString("reason");
                        Intrinsics.checkNotNullExpressionValue(optString19, "optString(...)");
                        addTextView(this, linearLayout22, optString19, 0.0f, 28);
                        // Only "gift" and "coupon" campaigns get a claim button.
                        if (CollectionsKt.listOf(new String[]{"gift", "coupon"}).contains(campaign.optString("kind"))) {
                            // Enabled when the user can manage the store and the campaign is
                            // eligible; the label reflects claimed, but claimed does not disable
                            // the button.
                            addButton(linearLayout22, campaign.optBoolean("claimed") ? "本店已领取" : "领取活动权益", jSONObject.optBoolean("manage") && campaign.optBoolean("eligible"), new MembershipAction(this, campaign, 5));
                        }
                    }
                    break;
                }
                // Any other tab key, including the default one, draws the overview home: plan
                // card, features, price card, comparison, links and a footer purchase bar.
                default: {
                    JSONObject optJSONObject3 = jSONObject.optJSONObject("quote");
                    if (optJSONObject3 == null) {
                        optJSONObject3 = new JSONObject();
                    }
                    final boolean primePlan = Intrinsics.areEqual(jSONObject.optString("plan"), "pro");
                    String storeName = jSONObject.optString("storeName");
                    Intrinsics.checkNotNullExpressionValue(storeName, "optString(...)");
                    // The highlighted blue card, so the texts below use white text.
                    LinearLayout linearLayout23 = addCard(getContentLayout(), storeName, true);
                    String planName = jSONObject.optString("planName");
                    Intrinsics.checkNotNullExpressionValue(planName, "optString(...)");
                    createTextView(linearLayout23, planName, 25.0f, true, true);
                    // Flag 16 keeps the given size and gives white text to match the highlighted
                    // card.
                    addTextView(this, linearLayout23, primePlan ? ViewUtil.concatStrings("有效至 ", formatDateTime(jSONObject.optLong("endMs"), "yyyy-MM-dd")) : "基础工具持续免费", 13.0f, 16);
                    addTextView(this, linearLayout23, primePlan ? "专业权益生效中" : "基础版", 12.0f, 16);
                    ViewGroup linearLayout24 = addCard(getContentLayout(), "专业会员能做什么", false);
                    // Four features split into chunks of 2, which gives 2 rows of 2 cells of equal
                    // width.
                    Iterator it6 = CollectionsKt.chunked(CollectionsKt.listOf(new Pair[]{new Pair("20张动态图片", "每条最多20张"), new Pair("分组发布", "按用户分组发布"), new Pair("奖金优化与分单", "每月1000次完整分单"), new Pair("订阅与访问数据", "业务提醒及90天报表")}), 2).iterator();
                    while (it6.hasNext()) {
                        List<Pair> list = (List<Pair>) it6.next();
                        LinearLayout linearLayout25 = new LinearLayout(this);
                        linearLayout25.setOrientation(0);
                        for (Pair pair : list) {
                            String str5 = (String) pair.getFirst();
                            String str6 = (String) pair.getSecond();
                            LinearLayout linearLayout26 = new LinearLayout(this);
                            linearLayout26.setOrientation(1);
                            linearLayout26.setPadding(dp(5), dp(10), dp(5), dp(10));
                            createTextView(linearLayout26, str5, 13.0f, false, true);
                            addTextView(this, linearLayout26, str6, 11.0f, 24);
                            linearLayout25.addView(linearLayout26, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        }
                        linearLayout24.addView(linearLayout25);
                    }
                    LinearLayout linearLayout27 = addCard(getContentLayout(), "店主专业版", false);
                    // Price of the current quote for a 365-day term.
                    createTextView(linearLayout27, formatPriceFen(optJSONObject3.optLong("priceFen")).concat(" / 365天"), 25.0f, false, true);
                    addTextView(this, linearLayout27, ViewHelper.join2(optJSONObject3.optString("label", "当前报价"), " · 不自动续费"), 0.0f, 28);
                    addButton(linearLayout27, "核对年期与费用", true, new StoreMembershipProvider(this, 7));
                    LinearLayout linearLayout28 = addCard(getContentLayout(), "基础版与专业会员", false);
                    // The home page shows at most 6 comparison rows; the benefits tab shows them
                    // all.
                    addComparisonTable(linearLayout28, jSONObject, 6);
                    addButton(linearLayout28, "查看全部权益对比", true, new StoreMembershipProvider(this, 8));
                    LinearLayout linearLayout29 = addCard(getContentLayout(), "", false);
                    // Link rows to the sub-views; each pairs a label with the tab key handed to
                    // its action.
                    for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("会员活动", "campaigns"), new Pair("权益记录", "rights"), new Pair("90天访问报表", "report"), new Pair("会员服务与退款规则", "rules")})) {
                        String str7 = (String) pair.getFirst();
                        String optString20 = (String) pair.getSecond();
                        addLinkRow(linearLayout29, str7, new UiActionTask(this, 8, optString20)::getResult);
                    }
                    getFooterLayout().setVisibility(0);
                    LinearLayout linearLayout30 = new LinearLayout(this);
                    linearLayout30.setOrientation(0);
                    linearLayout30.setGravity(16);
                    getFooterLayout().addView(linearLayout30);
                    LinearLayout linearLayout31 = new LinearLayout(this);
                    linearLayout31.setOrientation(1);
                    createTextView(linearLayout31, formatPriceFen(optJSONObject3.optLong("priceFen")), 22.0f, false, true);
                    addTextView(this, linearLayout31, "365天 · 不自动续费", 10.0f, 24);
                    linearLayout30.addView(linearLayout31, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    // Label order: prepay not allowed first, then renewal for "pro", else the
                    // sign-up prompt.
                    String str4 = !optJSONObject3.optBoolean("canPrepay", true) ? "已安排后续年期" : primePlan ? "确认年期并续费" : "了解并开通";
                    linearLayout30.addView(createButton(str4, true, true, new StoreMembershipProvider(this, 9)));
                    break;
                }
            }
            // Restore the previous scroll position once the new content is laid out.
            getScrollView().post(new DeferredActionRunnable(scrollY, 3, this));
        } catch (Throwable throwable) {
            // Rethrows the caught throwable as it is, without wrapping it.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Adds a fixed header row and at most limit feature rows from the "comparison" array, each
     * with three cells: name, basic, professional.
     */
    public final void addComparisonTable(LinearLayout linearLayout, JSONObject jSONObject, int limit) {
        JSONArray optJSONArray = jSONObject.optJSONArray("comparison");
        // Entries that are not JSON objects are skipped; a missing array gives no feature rows.
        IntProgression range = RangesKt.until(0, optJSONArray != null ? optJSONArray.length() : 0);
        ArrayList arrayList = new ArrayList<>();
        Iterator it = range.iterator();
        while (((IntIterator) it).hasNext()) {
            int index = ((IntIterator) it).nextInt();
            JSONObject optJSONObject = optJSONArray != null ? optJSONArray.optJSONObject(index) : null;
            if (optJSONObject != null) {
                arrayList.add(optJSONObject);
            }
        }
        List header = e_2.I(CollectionsKt.listOf(new String[]{"功能", "基础版", "专业会员"}));
        // Keeps the first limit entries; Integer.MAX_VALUE keeps them all.
        Iterable limited = CollectionsKt.take(arrayList, limit);
        ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
        Iterator rowIterator = limited.iterator();
        while (rowIterator.hasNext()) {
            String[] cells = new String[3];
            JSONObject item = (JSONObject) rowIterator.next();
            cells[0] = item.optString("name");
            cells[1] = item.optString("basic");
            cells[2] = item.optString("professional");
            rows.add(CollectionsKt.listOf(cells));
        }

        int i2 = 0;
        // Walks the header first, then the feature rows, with a running index that starts at 0.
        for (Object row : CollectionsKt.plus(header, rows)) {
            int i3 = i2 + 1;
            // Guards that the running index never goes negative.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setOrientation(0);
            linearLayout2.setPadding(0, dp(8), 0, dp(8));
            // Only the header row, index 0, gets the tinted background.
            if (i2 == 0) {
                linearLayout2.setBackgroundColor(android.graphics.Color.parseColor("#EFF6FF"));
            }
            Iterator it2 = ((List) row).iterator();
            int i4 = 0;
            while (it2.hasNext()) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TextView textView = new TextView(this);
                textView.setText((String) it2.next());
                textView.setTextSize(11.0f);
                // The first column is start-aligned and the others centred, all centred vertically
                // (16 is CENTER_VERTICAL).
                textView.setGravity(((i4 == 0 ? 8388611 : 1) | 16));
                // The third column, the professional value, is blue; the others are grey.
                textView.setTextColor(android.graphics.Color.parseColor(i4 == 2 ? "#2563EB" : "#64748B"));
                textView.setPadding(dp(3), dp(4), dp(3), dp(4));
                // The first column gets weight 1.2 against 1.0 for the others, so it takes 1.2 /
                // 3.2 of the width, about 38%.
                linearLayout2.addView(textView, new LinearLayout.LayoutParams(0, -2, i4 == 0 ? 1.2f : 1.0f));
                i4 = i5;
            }
            linearLayout.addView(linearLayout2);
            i2 = i3;
        }
    }

    /**
     * True only when the captured session key is still the live one, seq is still the latest
     * generation, and the activity is neither finishing nor destroyed.
     */
    public final boolean isCurrentRequest(int seq, String sessionKey) {
        return Intrinsics.areEqual(sessionKey, sessionKey()) && seq == requestSeq && !isFinishing() && !isDestroyed();
    }

    /**
     * Built from the stored uid and token joined by "|", so a logout or token change gives a new
     * key.
     */
    public static String sessionKey() {
        LoginState loginState = LoginState.ISLOGIN;
        return ViewHelper.join3(PrefsStore.get("uid"), "|", PrefsStore.get("TOKEN"));
    }

    /**
     * Posts to "/api/store-membership/" plus action with the store id added to params. Nothing
     * happens while loading or before an overview exists, and in that case onSuccess is never
     * called.
     */
    public final void postAction(String action, TreeMap params, C5.l_2 onSuccess) {
        if (!loading) {
            JSONObject jSONObject = overview;
            if (jSONObject != null) {
                String currentSessionKey = sessionKey();
                // Captures the current generation without incrementing, so a later loadOverview or
                // onStop makes this reply stale.
                int seq = requestSeq;
                // Puts the store id into the caller's map, so the request always carries it.
                params.put("store_id", jSONObject.optString("storeId"));
                loading = true;
                // Dims the footer while the action is in flight.
                getFooterLayout().setAlpha(0.55f);
                RequestHelper requestHelper = getViewModel();
                String path = "/api/store-membership/".concat(action);
                requestHelper.getClass();
                LiveData liveData = RequestHelper.postRequest(path, params);
                // The callback gets the session key, generation, success handler and action name
                // captured here.
                StoreCheckCallback callback = new StoreCheckCallback(this, currentSessionKey, seq, onSuccess, action);
                liveData.observe(this, new FunctionDelegate(callback, 0));
            }
        }
    }

    /**
     * Asks the server to resume payment of an order through the app; if checkout is not available
     * it only shows a toast.
     */
    public final void resumePayment(String orderId) {
        JSONObject jSONObject = overview;
        if (jSONObject == null || !isCheckoutAvailable(jSONObject)) {
            ToastUtil.showToast("请先核对最新收款状态");
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        // Always the "app" scene, matching the mode isCheckoutAvailable requires.
        treeMap.put("payment_scene", "app");
        postAction("payment-resume", treeMap, new MembershipCallback(this, 1));
    }

    /**
     * True only when the overview is ready, the user may manage the store, checkout is available
     * and "app" is one of the payment modes. Any missing field gives false.
     */
    public final boolean isCheckoutAvailable(JSONObject jSONObject) {
        boolean ready = overviewReady;
        if (ready && jSONObject.optBoolean("manage") && jSONObject.optBoolean("checkoutAvailable")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("paymentModes");
            if (optJSONArray != null) {
                IntProgression range = RangesKt.until(0, optJSONArray.length());
                Iterator it = range.iterator();
                while (((IntIterator) it).hasNext()) {
                    // Returns as soon as one entry equals "app"; other entries are ignored.
                    if (Intrinsics.areEqual(optJSONArray.optString(((IntIterator) it).nextInt()), "app")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Opens a refund or invoice form. The refund form has one reason field of up to 300
     * characters; the invoice form has a title of up to 150 and a tax id of up to 20.
     */
    public final void showRequestDialog(String type, String orderId) {
        // Captured before the dialog opens and passed to the show listener with the form.
        String sessionKey = sessionKey();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(dp(20), dp(8), dp(20), 0);
        EditText editText = new EditText(this);
        // Any type other than "refund" gets the invoice wording and limits.
        editText.setHint(type.equals("refund") ? "退款原因（2至300字）" : "发票抬头");
        int maxLength = type.equals("refund") ? 300 : 150;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        linearLayout.addView(editText);
        EditText editText2 = new EditText(this);
        editText2.setHint("纳税人识别号（个人可留空）");
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // The tax-id field is created every time but added only for invoices.
        if (type.equals("invoice")) {
            linearLayout.addView(editText2);
        }
        String title = type.equals("refund") ? "申请退款" : "申请发票";
        // The positive button is created with no listener here; the show listener receives the
        // dialog, both fields, type, order id and session key.
        androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle(title)
                .setView(linearLayout).setNegativeButton("取消", null).setPositiveButton("提交申请", null).create();
        dialog.setOnShowListener(new DialogShowListener(dialog, sessionKey, this, editText, type, orderId, editText2));
        dialog.show();
    }

    /**
     * TextView styled as a button. A disabled button is drawn at 45% opacity, and clicks go
     * through a proxy listener to action.
     */
    public final TextView createButton(String text, boolean enabled, boolean primary, C5.a_2 action) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(13.0f);
        textView.setGravity(17);
        textView.setMinHeight(dp(43));
        textView.setPadding(dp(16), dp(10), dp(16), dp(10));
        UiFactory manager = UiFactory.instance;
        // Primary: solid blue with no border. Secondary: white with a light border.
        textView.setBackground(UiFactory.createRoundedBackground(this, 9, primary ? "#2563EB" : "#FFFFFF", primary ? null : "#DCE5F2"));
        textView.setTextColor(android.graphics.Color.parseColor(!primary ? "#64748B" : "#FFFFFF"));
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1.0f : 0.45f);
        textView.setOnClickListener(new ProxyClickListener(1, action));
        return textView;
    }

    /**
     * Adds a full-width secondary button with a 10dp top margin.
     */
    public final void addButton(LinearLayout linearLayout, String text, boolean enabled, C5.a_2 action) {
        TextView textView = createButton(text, enabled, false, action);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dp(10);
        linearLayout.addView(textView, layoutParams);
    }

    /**
     * Adds a rounded vertical card with a 14dp bottom margin and returns it for its content. A
     * blank title adds no title view.
     */
    public final LinearLayout addCard(LinearLayout linearLayout, String title, boolean highlight) {
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(1);
        UiFactory manager = UiFactory.instance;
        // Highlight gives a blue fill and no border; otherwise white with a light border.
        linearLayout2.setBackground(UiFactory.createRoundedBackground(this, 13, highlight ? "#2563EB" : "#FFFFFF", highlight ? null : "#E9EEF5"));
        linearLayout2.setPadding(dp(18), dp(16), dp(18), dp(16));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = dp(14);
        linearLayout.addView(linearLayout2, params);
        if (!StringsKt.isBlank(title)) {
            createTextView(linearLayout2, title, 15.0f, highlight, true);
        }
        return linearLayout2;
    }

    /**
     * Adds a full-width text view. Highlight makes the text white; otherwise defaultColor picks
     * dark text, else grey. defaultColor also makes it bold.
     */
    public final TextView createTextView(LinearLayout linearLayout, String title, float textSize, boolean highlight, boolean defaultColor) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(textSize);
        textView.setTextColor(android.graphics.Color.parseColor(highlight ? "#FFFFFF" : defaultColor ? "#1E2D47" : "#7D8CA4"));
        textView.setLineSpacing((float) dp(2), 1.0f);
        textView.setPadding(0, dp(5), 0, dp(5));
        if (defaultColor) {
            textView.setTypeface(null, 1);
        }
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        return textView;
    }

    /**
     * Adds a blue, vertically centred link row with an arrow appended and a minimum height of
     * 41dp.
     */
    public final void addLinkRow(LinearLayout linearLayout, String linkText, C5.a_2 listener) {
        TextView textView = new TextView(this);
        textView.setText(linkText + "  ›");
        textView.setTextSize(12.0f);
        textView.setMinHeight(dp(41));
        textView.setGravity(16);
        textView.setTextColor(android.graphics.Color.parseColor("#2563EB"));
        textView.setOnClickListener(new ProxyClickListener(2, listener));
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * Adds a label on the left and a value on the right. With weights 1 and 1.8, the label takes
     * about 36% of the width and the value about 64%.
     */
    public final void addDetailRow(LinearLayout linearLayout, String label, String value) {
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(0);
        rowLayout.setPadding(0, dp(10), 0, dp(10));
        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextSize(12.0f);
        labelView.setTextColor(android.graphics.Color.parseColor("#7D8CA4"));
        rowLayout.addView(labelView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setTextSize(12.0f);
        valueView.setGravity(8388613); // android.view.Gravity.END (RTL-compatible)
        valueView.setTextColor(android.graphics.Color.parseColor("#1E2D47"));
        ViewUtil.addWeightedView(0, -2, 1.8f, rowLayout, valueView);
        linearLayout.addView(rowLayout);
    }

    /**
     * Shows the footer and adds two equal-width buttons. The first is never primary, the second is
     * primary when primary is true, and both are enabled.
     */
    public final void addActionPair(Pair first, Pair second, boolean primary) {
        getFooterLayout().setVisibility(0);
        ViewGroup footerLayout = getFooterLayout();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(0);
        TextView buttonOne = createButton((String) first.getFirst(), true, false, (C5.a_2) first.getSecond());
        LinearLayout.LayoutParams layoutParamsOne = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParamsOne.setMarginEnd(dp(12));
        linearLayout.addView(buttonOne, layoutParamsOne);
        ViewUtil.addWeightedView(0, -2, 1.0f, linearLayout, createButton((String) second.getFirst(), true, primary, (C5.a_2) second.getSecond()));
        footerLayout.addView(linearLayout);
    }

    /**
     * Returns a new list of the overview's order objects, skipping entries that are not objects;
     * it is empty without an overview.
     */
    public final ArrayList getOrders() {
        JSONObject jSONObject = overview;
        JSONArray optJSONArray = jSONObject != null ? jSONObject.optJSONArray("orders") : null;
        IntProgression range = RangesKt.until(0, optJSONArray != null ? optJSONArray.length() : 0);
        ArrayList arrayList = new ArrayList<>();
        Iterator it = range.iterator();
        while (((IntIterator) it).hasNext()) {
            int index = ((IntIterator) it).nextInt();
            JSONObject optJSONObject = optJSONArray != null ? optJSONArray.optJSONObject(index) : null;
            if (optJSONObject != null) {
                arrayList.add(optJSONObject);
            }
        }
        return arrayList;
    }

    /**
     * Joins the rule strings with blank lines between a fixed opening and closing text; a missing
     * rules array leaves the middle empty.
     */
    public static String buildRulesText(JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray("rules");
        String rulesText = optJSONArray != null ? CollectionsKt.joinToString(RangesKt.until(0, optJSONArray.length()), "\n\n", "", "", -1, "...", (Function1) new JsonStringReader(optJSONArray, 1)) : null;
        return ViewHelper.join3Builder(
                "服务主体：示例运营方。\n\n",
                rulesText == null ? "" : rulesText,
                "\n\n数据来源于网络，仅供参考；不提供网络售彩、代购、代投注或合买。"
        );
    }

    public final LinearLayout getRootLayout() {
        return (LinearLayout) this.rootLayoutLazy.getValue();
    }

    public final ScrollView getScrollView() {
        return (ScrollView) this.scrollViewLazy.getValue();
    }

    public final LinearLayout getContentLayout() {
        return (LinearLayout) this.contentLazy.getValue();
    }

    public final LinearLayout getFooterLayout() {
        return (LinearLayout) this.footerLazy.getValue();
    }

    public final String getSelectedTab() {
        return (String) this.selectedTabLazy.getValue();
    }

    public final String getOrderId() {
        return (String) this.orderIdLazy.getValue();
    }

    /**
     * Converts dp to pixels and drops the fraction, e.g. with density 2.75, dp(13) = 35.75, which
     * becomes 35.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Maps order, refund and grant status codes to labels; any unknown or empty code gets the
     * in-progress fallback label.
     */
    public static String statusLabel(String status) {
        String str = (String) v_2.V(new Pair("pending", "待付款"), new Pair("closed", "已关闭"), new Pair("paid", "已支付"), new Pair("refund_required", "待原路退款"), new Pair("requested", "待受理"), new Pair("approved", "待通道退款"), new Pair("rejected", "已驳回"), new Pair("refunded", "已退款"), new Pair("active", "有效"), new Pair("expired", "已到期"), new Pair("scheduled", "待生效")).get(status);
        return str == null ? "处理中" : str;
    }

    /**
     * Fen to yuan with two decimals, e.g. 29900 gives ¥299.00; negative amounts keep their sign.
     */
    public static String formatPriceFen(long fen) {
        return String.format(Locale.CHINA, "¥%.2f", Arrays.copyOf(new Object[]{Double.valueOf((double) fen / 100.0d)}, 1));
    }

    /**
     * Formats in Shanghai time with the given pattern. Zero or negative millis, which optLong
     * gives for missing fields, become a dash.
     */
    public static String formatDateTime(long millis, String str) {
        if (millis <= 0) {
            return "—";
        }
        DateFormat dateFormat = new SimpleDateFormat(str, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return dateFormat.format(new Date(millis));
    }

    /**
     * Flag bits: 4 swaps in 13sp for the given size, and a clear 8 bit makes the text white. For
     * example 28 gives 13sp grey, 24 keeps the given size in grey, and 16 keeps the size in white.
     */
    public static TextView addTextView(StoreMembershipActivity storeMembershipActivity, LinearLayout linearLayout, String str, float f, int i) {
        return storeMembershipActivity.createTextView(linearLayout, str, (i & 4) != 0 ? 13.0f : f, (i & 8) == 0, false);
    }

    /**
     * Opens another instance of this screen for a view key and order id, passed as extras.
     */
    public final void openView(String view, String orderId) {
        startActivity(new Intent(this, StoreMembershipActivity.class).putExtra("member_view", view)
                .putExtra("member_order", orderId));
    }

    /**
     * Opens a view with an empty order id.
     */
    public static void openViewWithoutOrder(StoreMembershipActivity activity, String view) {
        activity.openView(view, "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String string;
        // A saved key wins, so a recreated screen keeps the key from before; otherwise the
        // constructor's key stays.
        if (bundle == null || (string = bundle.getString("member_request_key")) == null) {
            string = requestKey;
        }
        requestKey = string;
        // Only a fresh start honours the pay-now extra; after recreation it stays false.
        payNowRequested = bundle == null && getIntent().getBooleanExtra("member_pay_now", false);
        // Both fields are set before super.onCreate, so they are in place for anything the base
        // class runs during creation.
        super.onCreate(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on return only after the first load has started and when nothing is in flight.
        if (started && !loading) {
            pendingRefresh = false;
            pendingCheckout = false;
            // Checkout stays disabled until the new overview has been marked ready.
            overviewReady = false;
            loadOverview();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("member_request_key", requestKey);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Invalidates responses of requests still in flight.
        requestSeq++;
        // Cleared so that the next onResume passes its guard and reloads.
        loading = false;
        overviewReady = false;
        // The fetched quote and the terms tick are dropped, so after coming back checkout needs a
        // new quote and a new tick.
        checkoutQuote = null;
        pendingRefresh = false;
        pendingCheckout = false;
        agreedToTerms = false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged,
        // and the declared return type lets callers write "throw sneakyRethrow(...)".
        throw (T) thrown;
    }
}
