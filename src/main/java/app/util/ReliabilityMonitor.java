/*
 * Stores diagnostic events in a JSON queue of at most 20 entries in shared preferences and uploads
 * them one at a time, with a bottom-sheet popup helper alongside. Crashes enter through report and
 * network failures through reportNetworkError. Both funnel into saveEvent, which redacts,
 * truncates and appends under the instance lock. uploadPendingEvents reads the head of the queue
 * under the same lock and posts it signed to the diagnostic endpoint. The sheet side is split
 * three ways: showBottomSheet builds the popup, resizeSheet sizes it against content and keyboard,
 * and updateSheetContent swaps content using view tags set at build time.
 */
package app.util;

import app.store.DismissOnClickListener;
import app.store.EventCacheCallback;
import app.store.MultiActionTask;
import app.store.ScrollToRunnable;
import app.store.StoreTask;
import app.store.ValueMapper;
import app.merchant.trend.SwitchCallback;
import app.network.ApiClient;
import app.network.HttpClientHolder;
import app.network.MultiTargetCallback;
import app.common.util.AppHelpers;
import app.common.util.IntentExtras;
import app.account.ViewUtil;
import app.math.LotteryHelpers;
import app.crypto.Crypto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReliabilityMonitor {
    /**
     * Used for preferences and the install id; saveEvent writes through it, so it must be set
     * before any event is saved.
     */
    public static Context appContext;
    public static final ReliabilityMonitor instance = new ReliabilityMonitor();
    public static String appKind = "merchant";
    /**
     * While false, saveEvent, uploadPendingEvents and reportNetworkError all return without doing
     * anything.
     */
    public static boolean enabled;
    /**
     * Chained by CrashHandler after the crash is recorded; may be null.
     */
    public static Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Delegates to saveEvent on the shared instance with an empty path, HTTP code 0 and duration
     * 0, so the lock and enabled check apply.
     */
    public static void report(String kind, String message, String stack) {
        ReliabilityMonitor monitor = instance;
        monitor.saveEvent(kind, message, stack, "", 0, 0L);
    }

    /**
     * A missing key yields "[]", and any failure (unparsable JSON, unset context) yields an empty
     * array, so callers never get an exception here.
     */
    public static JSONArray loadPendingEvents() {
        try {
            Context context = appContext;
            String json = context.getSharedPreferences("app_reliability_monitor", 0).getString("pending_events", "[]");
            return new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * Masks phone-like numbers first, then rewrites each token/password/authorization assignment
     * as its first captured group followed by "=***". For example "password: abc1 id 12345678901"
     * becomes "password=*** id 1**********". The keyword keeps its original case because matching
     * is case-insensitive but the captured text is reused.
     */
    public static String redactSecrets(String input) {
        // The lookarounds match exactly eleven digits starting with 1 that are not part of a
        // longer digit run, so a twelve-digit number is left alone.
        String phonePattern = "(?<!\\d)1\\d{10}(?!\\d)";
        Pattern pattern = Pattern.compile(phonePattern);
        String phoneMask = "1**********";
        String masked = pattern.matcher(input).replaceAll(phoneMask);
        Pattern secretPattern = Pattern.compile("(?i)(token|password|authorization)[=: ]+[^\\s,;]+");
        Matcher matcher = secretPattern.matcher(masked);
        L5.f_2 match = Crypto.findNextMatch(matcher, 0, masked);
        // With no secret assignment, the phone-masked text is returned unchanged.
        if (match == null) {
            String result = masked.toString();
            return result;
        }
        int length = masked.length();
        StringBuilder sb = new StringBuilder(length);
        int start = 0;
        // Copies the text before each match, appends the replacement, and resumes one past the
        // match range's last index. The loop ends when no next match exists or the match reached
        // the end of the string.
        do {
            Matcher found = match.a;
            sb.append(masked, start, LotteryHelpers.rangeUntilExclusive(found.start(), found.end()).getFirst());
            sb.append((CharSequence) (match.a().get(1) + "=***"));
            start = LotteryHelpers.rangeUntilExclusive(found.start(), found.end()).getLast() + 1;
            if (start >= length) {
                match = null;
            } else {
                match = match.c();
            }
        } while (match != null);
        // Appends the text after the final match.
        if (start < length) {
            sb.append(masked, start, length);
        }
        String redacted = sb.toString();
        return redacted;
    }

    /**
     * The result is a full-window, focusable popup. A dimmed, clickable backdrop dismisses the
     * popup on tap. A rounded white sheet pinned to the bottom holds a handle bar, a header
     * (weighted title, count label, close button) and a scroll view wrapping content. dp is
     * invoked with dimension numbers, and its result is used as pixel sizes throughout.
     */
    public static PopupWindow showBottomSheet(Activity activity, String title, View content) {
        Integer eight = 8;
        SwitchCallback dp = new SwitchCallback(14, activity);
        ContainerFrameLayout container = new ContainerFrameLayout(activity);
        container.setBackgroundColor(1712595769);
        container.setClickable(true);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(1);
        UiFactory uiFactory = UiFactory.instance;
        sheet.setBackground(UiFactory.createRoundedBackground(activity, 16, "#FFFFFF", null));
        // Clickable so taps on the sheet are consumed here and don't reach the backdrop's dismiss
        // listener.
        sheet.setClickable(true);
        sheet.setTag("merchant-bottom-sheet");
        PopupWindow popup = new PopupWindow(container, -1, -1, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(false);
        // 1 = input method needed, 48 = adjust nothing. The window is not resized for the
        // keyboard; the bottom fill view absorbs the keyboard offset instead.
        popup.setInputMethodMode(1);
        popup.setSoftInputMode(48);
        popup.setElevation(0.0f);
        View.OnClickListener onClickListener = new DismissOnClickListener(popup, 4);
        container.setOnClickListener(onClickListener);
        View view = new View(activity);
        view.setBackground(UiFactory.createRoundedBackground(activity, 2, "#E2E7EE", null));
        int width = ((Number) dp.invoke(32)).intValue();
        int height = ((Number) dp.invoke(4)).intValue();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = 1;
        layoutParams.topMargin = ((Number) dp.invoke(eight)).intValue();
        sheet.addView(view, layoutParams);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(16);
        header.setPadding(((Number) dp.invoke(16)).intValue(), 0, ((Number) dp.invoke(eight)).intValue(), 0);
        ViewUtil.addWeightedView(0, -2, 1.0f, header, UiFactory.createTextViewWithDefaults(uiFactory, activity, title, 16.0f, null, 8));
        View count = UiFactory.createTextViewWithDefaults(uiFactory, activity, "", 11.0f, "#94A3B8", 16);
        // updateSheetContent finds this label by this tag, so the tag must stay in sync.
        count.setTag("merchant-bottom-sheet-count");
        header.addView(count);
        ImageView close = new ImageView(activity);
        close.setContentDescription("\u5173\u95ed");
        close.setImageResource(2131165556);
        close.setPadding(((Number) dp.invoke(13)).intValue(), ((Number) dp.invoke(13)).intValue(), ((Number) dp.invoke(13)).intValue(), ((Number) dp.invoke(13)).intValue());
        close.setOnClickListener(new DismissOnClickListener(popup, 5));
        header.addView(close, new LinearLayout.LayoutParams(((Number) dp.invoke(44)).intValue(), ((Number) dp.invoke(44)).intValue()));
        sheet.addView(header, new LinearLayout.LayoutParams(-1, ((Number) dp.invoke(52)).intValue()));
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(false);
        scrollView.setClipToPadding(false);
        scrollView.setPadding(((Number) dp.invoke(16)).intValue(), 0, ((Number) dp.invoke(16)).intValue(), ((Number) dp.invoke(eight)).intValue());
        scrollView.addView(content);
        // updateSheetContent finds the scroll view by this tag.
        scrollView.setTag("merchant-bottom-sheet-scroll");
        sheet.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
        // Bottom spacer, starting at height 0; resizeSheet sets its height to the keyboard offset,
        // lifting the visible sheet above the keyboard.
        View fill = new View(activity);
        sheet.addView(fill, new LinearLayout.LayoutParams(-1, 0));
        // Bottom gravity keeps the sheet at the container's bottom edge with its own wrapped
        // height.
        container.addView(sheet, new FrameLayout.LayoutParams(-1, -2, 80));
        // Single mutable keyboard offset shared by the panel task, the insets listener, both
        // layout listeners and the posted task.
        Ref.IntRef keyboardOffset = new Ref.IntRef();
        // Kept on the container so updateSheetContent can re-run the panel after swapping content.
        container.panel = new MultiActionTask(container, activity, dp, scrollView, keyboardOffset, fill, 2);
        InsetsListener insetsListener = new InsetsListener(keyboardOffset, container, activity, dp, scrollView, fill);
        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
        container.addOnLayoutChangeListener(new LayoutChangeListener(container, activity, dp, scrollView, keyboardOffset, fill, 0));
        scrollView.addOnLayoutChangeListener(new LayoutChangeListener(container, activity, dp, scrollView, keyboardOffset, fill, 1));
        View decorView = activity.getWindow().getDecorView();
        popup.showAtLocation(decorView, 119, 0, 0);
        // Queued before attach, so it runs only after showAtLocation has added the container to
        // the window.
        container.post(new StoreTask(container, activity, dp, scrollView, keyboardOffset, fill, 5));
        return popup;
    }

    /**
     * Caps the scroll area at two thirds of the container height. That height is raised to at
     * least dp(160), then reduced by dp(64) and the keyboard offset, with a floor of dp(40). The
     * scroll view gets the smaller of that cap and the content height plus dp(8). Example with dp
     * as identity: height 1800, no keyboard, so the cap is 1200 − 64 = 1136. Content of 500 gives
     * 508. With a 600 keyboard the cap is 536, so taller content scrolls.
     */
    public static final void resizeSheet(ContainerFrameLayout view, Activity activity, Function1 dp, ScrollView scrollView, Ref.IntRef keyboardOffset, View bottomFill) {
        Integer width = view.getWidth();
        // Before the first layout, width and height are 0, so the display metrics are used
        // instead.
        if (width.intValue() <= 0) {
            width = null;
        }
        int screenWidth = width != null ? width.intValue() : activity.getResources().getDisplayMetrics().widthPixels;
        Integer height = view.getHeight();
        if (height.intValue() <= 0) {
            height = null;
        }
        int screenHeight = height != null ? height.intValue() : activity.getResources().getDisplayMetrics().heightPixels;
        int defaultHeight = (screenHeight * 2) / 3;
        int minHeight = ((Number) dp.invoke(160)).intValue();
        if (defaultHeight < minHeight) {
            defaultHeight = minHeight;
        }
        View content = scrollView.getChildAt(0);
        if (content != null) {
            // Measured at an exact width of screen minus dp(32), matching the scroll view's 16
            // padding on each side, and with unbounded height, to learn its full natural height.
            // The floor of 1 keeps the width positive on very narrow containers.
            int contentWidth = screenWidth - ((Number) dp.invoke(32)).intValue();
            if (contentWidth < 1) {
                contentWidth = 1;
            }
            content.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            int contentHeight = content.getMeasuredHeight() + ((Number) dp.invoke(8)).intValue();
            int maxScrollHeight = (defaultHeight - ((Number) dp.invoke(64)).intValue()) - keyboardOffset.element;
            int minScrollHeight = ((Number) dp.invoke(40)).intValue();
            if (maxScrollHeight < minScrollHeight) {
                maxScrollHeight = minScrollHeight;
            }
            int target = contentHeight > maxScrollHeight ? maxScrollHeight : contentHeight;
            // Params are replaced only on change, so repeated calls with the same sizes request no
            // new layout.
            if (scrollView.getLayoutParams().height != target) {
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, target));
            }
            if (bottomFill.getLayoutParams().height != keyboardOffset.element) {
                bottomFill.setLayoutParams(new LinearLayout.LayoutParams(-1, keyboardOffset.element));
            }
        }
    }

    /**
     * Swaps the scroll view's child, sets the count text and re-runs the container's panel. It
     * then requests layout and restores the earlier scroll offset in a posted runnable that runs
     * after that layout. A popup without the scroll tag is left untouched.
     */
    public static void updateSheetContent(PopupWindow popup, View newContent, String count) {
        View contentView = popup.getContentView();
        ScrollView scrollView = (ScrollView) contentView.findViewWithTag("merchant-bottom-sheet-scroll");
        if (scrollView != null) {
            int savedY = scrollView.getScrollY();
            scrollView.removeAllViews();
            scrollView.addView(newContent);
            TextView textView = (TextView) contentView.findViewWithTag("merchant-bottom-sheet-count");
            if (textView != null) {
                textView.setText(count);
            }
            ContainerFrameLayout frame = contentView instanceof ContainerFrameLayout ? (ContainerFrameLayout) contentView : null;
            if (frame != null) {
                MultiActionTask panel = frame.panel;
                if (panel != null) {
                    panel.a();
                }
            }
            scrollView.requestLayout();
            scrollView.post(new ScrollToRunnable(scrollView, savedY, 1));
        }
    }

    /**
     * Synchronized with the read in uploadPendingEvents so the load-modify-write of the stored
     * queue is not interleaved. Message and stack are redacted before truncation. Other fields are
     * cut as follows: kind to 16, path to 240 and device name to 100 characters. commit() writes
     * synchronously, so a crash event is on disk before the previous handler runs.
     */
    public final synchronized void saveEvent(String kind, String message, String stack, String apiPath, int httpCode, long durationMs) {
        try {
            if (!enabled) {
                return;
            }
            JSONArray events = loadPendingEvents();
            // Drops the oldest entries until 19 remain, so after the append the queue holds at
            // most 20; with 20 stored, one is removed.
            while (events.length() >= 20) {
                events.remove(0);
            }
            JSONObject event = new JSONObject();
            event.put("event_id", UUID.randomUUID().toString());
            event.put("kind", StringsKt.take(kind, 16));
            event.put("message", StringsKt.take(redactSecrets(message), 500));
            event.put("stack", StringsKt.take(redactSecrets(stack), 12000));
            event.put("path", StringsKt.take(apiPath, 240));
            event.put("http_code", httpCode);
            // Negative durations are stored as 0.
            long safeDurationMs = durationMs < 0 ? 0L : durationMs;
            event.put("duration_ms", safeDurationMs);
            event.put("occurred_at", System.currentTimeMillis());
            event.put("app_kind", appKind);
            Context context = appContext;
            event.put("install_id", Crypto.getInstallId(context));
            event.put("app_version", "1.1.191");
            String release = Build.VERSION.RELEASE;
            if (release == null) {
                release = "";
            }
            event.put("os_version", release);
            event.put("device_name", StringsKt.take(StringsKt.trim(Build.MANUFACTURER + ' ' + Build.MODEL).toString(), 100));
            events.put(event);
            Context context2 = appContext;
            context2.getSharedPreferences("app_reliability_monitor", 0).edit().putString("pending_events", events.toString()).commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends only the queue head, one event per call, and only when enabled and ConsentManager
     * reports the version accepted. Every field is sent as a string via optString in a key-sorted
     * TreeMap, plus a millisecond "current" value. That map is signed with IntentExtras.buildSign,
     * and the same current value and signature are passed to postCached.
     */
    public void uploadPendingEvents() {
        if (!enabled) {
            return;
        }
        if (!ConsentManager.isVersionAccepted()) {
            return;
        }
        JSONObject event;
        // Only the read holds the lock; the network call runs outside it.
        synchronized (this) {
            event = loadPendingEvents().optJSONObject(0);
        }
        if (event == null) {
            return;
        }
        TreeMap payloadMap = new TreeMap();
        for (String key : (List<String>) CollectionsKt.listOf(new String[]{"event_id", "kind", "message", "stack", "path", "http_code", "duration_ms", "occurred_at", "app_kind", "install_id", "app_version", "os_version", "device_name"})) {
            payloadMap.put(key, event.optString(key));
        }
        EventCacheCallback callback = new EventCacheCallback(1, event);
        String current = String.valueOf(System.currentTimeMillis());
        payloadMap.put("current", current);
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        String sign = IntentExtras.buildSign(payloadMap);
        ApiClient apiClient = HttpClientHolder.instance;
        // Throws if buildSign returned null, so no unsigned request is sent.
        Intrinsics.checkNotNull(sign);
        apiClient.postCached("/api/client/diagnostic/report", payloadMap, token, current, sign).subscribe(new MultiTargetCallback(callback));
    }

    /**
     * Skips failures of the diagnostic endpoint itself, so a failing upload never reports itself.
     * Repeats are suppressed per key, built from a SHA-256 of "path:code:exceptionClass" joined
     * through ValueMapper; for example "/api/x", 500 and no exception hash "/api/x:500:". The
     * message is the exception's simple name, or "HTTP " joined with the code when no exception is
     * given. After saving, it tries to upload the queue head.
     */
    public final void reportNetworkError(String path, int httpCode, long durationMs, IOException ioException) {
        try {
            if (!enabled || StringsKt.contains(path, "/api/client/diagnostic/report", false)) {
                return;
            }
            String exceptionName;
            String className = ioException != null ? ioException.getClass().getName() : null;
            if (className == null) {
                exceptionName = "";
            } else {
                exceptionName = className;
            }
            String input = path + ':' + httpCode + ':' + exceptionName;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            String digested = ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1) new ValueMapper(28));
            Context context = appContext;
            SharedPreferences oncePrefs = context.getSharedPreferences("app_reliability_monitor", 0);
            String key = ViewUtil.concatStrings("network_", digested);
            long now = System.currentTimeMillis();
            // Report the same failure at most once every 15 minutes.
            if (now - oncePrefs.getLong(key, 0L) >= 900000) {
                // Stored before saving, so a failure in saveEvent still suppresses repeats for the
                // window.
                oncePrefs.edit().putLong(key, now).apply();
                String message = ioException != null ? ioException.getClass().getSimpleName() : ViewUtil.appendInt("HTTP ", httpCode);
                String exceptionStack = ioException != null ? AppHelpers.stackTraceToString(ioException) : null;
                if (exceptionStack == null) {
                    exceptionStack = "";
                }
                saveEvent("network", message, exceptionStack, path, httpCode, durationMs);
                uploadPendingEvents();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so no check happens and the original throwable is thrown;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
