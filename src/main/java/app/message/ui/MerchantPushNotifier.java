/*
 * Connects the merchant app to the Umeng push service and to Android notifications. initPush
 * registers the push agent once, and only when notifications can be posted. syncDevice sends the
 * stored push token and notification preferences to the server, but skips the request when its
 * fingerprint matches the saved one. openRoute handles a tapped push by reporting the open and
 * launching the activity for its route type. showOperationNotice checks a per-account set of
 * displayed IDs before showNotification builds and posts the notification. syncDevice, openRoute
 * and showOperationNotice return early when PrefsStore holds no login token.
 */
package app.message.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationOpenActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import app.lang.ValuePair;
import app.collections.EmptyMap;
import app.collections.EmptySets;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.common.util.AppHelpers;
import app.common.util.IntentExtras;
import app.crypto.Crypto;
import app.errors.IteratorErrors;
import app.math.LotteryHelpers;
import app.network.CallbackObserver;
import app.network.HttpClientHolder;
import app.network.ResponseBodyCloser;
import app.notify.NotificationApi29;
import app.notify.NotificationSpec;
import app.push.RegisterCallback;
import app.shared.TaggedValue;
import app.text.NumberParser;
import app.text.TextFunctions;
import app.util.LoginState;
import app.util.PrefsStore;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Merchant push registration and local notice entry.
 */
public final class MerchantPushNotifier {

    /**
     * SharedPreferences file from which syncDevice reads provider_token and the saved
     * sync_fingerprint.
     */
    private static final String SP = "xbc_merchant_push_device";
    /**
     * Channel id shared by showOperationNotice, which creates the channel, and showNotification,
     * which posts to it.
     */
    private static final String CH_OPS = "merchant_operation_updates";

    /**
     * Set to true only after initPush passes its permission check, and never reset in this class.
     */
    public static volatile boolean initialized;

    /**
     * Instance used for showOperationNotice, the one instance method. It is synchronized, so calls
     * through INSTANCE serialize its read-check-write of the displayed set.
     */
    public static final MerchantPushNotifier INSTANCE = new MerchantPushNotifier();

    /**
     * On API 33+ the runtime POST_NOTIFICATIONS grant is required first. On every level, the
     * app-wide notification switch reported by NotificationManagerCompat then decides.
     */
    public static boolean canPostNotifications(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Both early returns leave initialized false, so a later call made after the user enables
     * notifications tries registration again.
     */
    public static void initPush(Context context) {
        if (initialized) {
            return;
        }
        if (!canPostNotifications(context)) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext();
        PushAgent agent = PushAgent.getInstance(app);
        agent.setNotificationOnForeground(true);
        agent.setNotificationChannelName("寻宝蟾商家消息通知");
        agent.setMessageHandler(new PushMessageHandler());
        agent.setNotificationClickHandler(new PushClickHandler());
        // The agent is configured fully (foreground display, channel name, message and click
        // handlers) before register is called.
        agent.register(new RegisterCallback(app, false));
    }

    /**
     * Uploads the device registration only when something relevant changed. A missing login token
     * or a provider token shorter than 16 chars stops it before any request.
     */
    public static void syncDevice(Context context) {
        // Merchant tokens must be tied to an authenticated account.
        LoginState loginState = LoginState.ISLOGIN;
        if (TextFunctions.isBlankOrNull(PrefsStore.getString("TOKEN"))) {
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
        String token = sp.getString("provider_token", "");
        // The empty default also fails this length check, so a device whose token was never stored
        // does not sync.
        if (token == null || token.length() < 16) {
            return;
        }
        String deviceId = Crypto.deviceId(context);
        // The server sees notifications as enabled only when the app's master switch is on and the
        // system also allows posting.
        String notifyEnabled = AppHelpers.isMasterNotifyEnabled(context)
                && canPostNotifications(context)
                ? "1"
                : "0";
        String systemEnabled = AppHelpers.isSystemNotifyEnabled(context) ? "1" : "0";
        String quietEnabled = AppHelpers.isQuietMode(context) ? "1" : "0";
        // The two values are sent as minute-of-day fields; the defaults below use 1350 (22:30) and
        // 480 (08:00).
        int startMinute = AppHelpers.getNotifyStartHour(context);
        int endMinute = AppHelpers.getNotifyEndHour(context);
        // getOffset returns milliseconds including DST, so dividing by 60000 gives minutes; for
        // example UTC+8 gives 28800000 / 60000 = 480. The result is clamped to -720..840, which is
        // UTC-12 to UTC+14.
        int offsetMinute = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        String timezoneOffset = String.valueOf(LotteryHelpers.coerceInIntRange(offsetMinute, -720, 840));
        Map<String, String> devicePreferences = MapUtils.mapOfPairs(new ValuePair[]{
                new ValuePair("notifications_enabled", notifyEnabled),
                new ValuePair("system_enabled", systemEnabled),
                new ValuePair("quiet_enabled", quietEnabled),
                new ValuePair("quiet_start_minute", String.valueOf(startMinute)),
                new ValuePair("quiet_end_minute", String.valueOf(endMinute)),
                new ValuePair("timezone_offset_minute", timezoneOffset)
        });
        // The map's string form enters the fingerprint, so a change to any preference, the
        // account, the token, the app version or the device id forces a new sync.
        String fingerprint = PrefsStore.getString("ACCOUNT") + "|" + token + "|1.1.191|" + deviceId + "|"
                + devicePreferences;
        // An equal fingerprint means nothing changed since the last saved one, so no request is
        // made.
        if (TextUtils.equals(sp.getString("sync_fingerprint", ""), fingerprint)) {
            return;
        }
        long syncTime = System.currentTimeMillis();
        // TreeMap keeps the keys sorted, giving IntentExtras.encode a fixed key order when it
        // computes the sign.
        TreeMap<String, String> m = new TreeMap<>();
        m.put("app_kind", "merchant");
        m.put("app_package", context.getPackageName());
        m.put("provider_app_key", "YOUR_UMENG_APP_KEY");
        m.put("provider_token", token);
        m.put("app_instance_id", deviceId);
        m.put("app_version", "1.1.191");
        m.put("app_version_code", "197");
        m.put("os_version", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        String device = TextFunctions.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
        m.put("device_name", TextFunctions.truncateTo(120, device));
        // Defaults; the synced device preferences below override them.
        m.put("notifications_enabled", "1");
        m.put("draw_reminder_enabled", "0");
        m.put("store_post_enabled", "0");
        m.put("community_enabled", "0");
        m.put("system_enabled", "1");
        m.put("quiet_enabled", "0");
        m.put("quiet_start_minute", "1350");
        m.put("quiet_end_minute", "480");
        // This uses syncTime, so it differs from timezoneOffset only if the offset changed between
        // the two reads. putAll replaces it either way.
        m.put("timezone_offset_minute",
                String.valueOf(LotteryHelpers.coerceInIntRange(TimeZone.getDefault().getOffset(syncTime) / 60000, -720, 840)));
        // putAll overwrites the six matching defaults with devicePreferences.
        // draw_reminder_enabled, store_post_enabled and community_enabled are absent from that map
        // and stay 0.
        m.putAll(devicePreferences);
        // Carries the prefs file and this fingerprint into the response handler.
        MessageCenterCallback cb = new MessageCenterCallback(sp, 0, fingerprint);
        String current = String.valueOf(System.currentTimeMillis());
        // current is added before signing, so the timestamp is covered by the sign and is also
        // passed as its own argument.
        m.put("current", current);
        String loginToken = PrefsStore.getString("TOKEN");
        String sign = IntentExtras.encode(m);
        HttpClientHolder.api
                .postCached("/api/push/device/register", m, loginToken, current, sign)
                .subscribe(new CallbackObserver(cb));
    }

    /**
     * The push is ignored when logged out or when its account extra names a different account. The
     * open is tracked only when push_id parses to a positive number, and the route's activity is
     * then started.
     */
    public static final void openRoute(Context context, UMessage msg) {
        // The cast assumes every value in the push extras is a String.
        Map<String, String> extra = msg.extra != null ? (Map<String, String>) msg.extra : Collections.<String, String>emptyMap();
        LoginState loginState = LoginState.ISLOGIN;
        if (TextFunctions.isBlankOrNull(PrefsStore.getString("TOKEN"))) {
            return;
        }
        String account = extra.get("account");
        // A missing or blank account extra is accepted for whichever account is logged in.
        if (account != null && !TextFunctions.isBlankOrNull(account)
                && !Objects.equals(extra.get("account"), PrefsStore.getString("ACCOUNT"))) {
            return;
        }
        String routeType = (String) extra.get("route_type");
        if (routeType == null) {
            routeType = "";
        }
        routeType = TextFunctions.trim(routeType).toString();
        String outboxIdText = (String) extra.get("push_id");
        if (outboxIdText == null) {
            outboxIdText = "";
        }
        // A missing or non-numeric push_id gives null, which becomes 0 and skips tracking.
        Long parsedOutboxId = NumberParser.parseLongOrNull(outboxIdText);
        long outboxId = parsedOutboxId != null ? parsedOutboxId : 0L;
        if (outboxId > 0L && !TextFunctions.isBlankOrNull(PrefsStore.getString("TOKEN"))) {
            TreeMap<String, String> track = new TreeMap<>();
            track.put("outbox_id", String.valueOf(outboxId));
            track.put("app_instance_id", Crypto.deviceId(context));
            track.put("app_kind", "merchant");
            String current = String.valueOf(System.currentTimeMillis());
            track.put("current", current);
            String token = PrefsStore.getString("TOKEN");
            String sign = IntentExtras.encode(track);
            HttpClientHolder.api
                    .postCached("/api/push/track/open", track, token, current, sign)
                    .subscribe(new ResponseBodyCloser());
        }
        Class<?> target;
        // Empty or unknown route types fall back to the message center.
        switch (routeType) {
            case "merchant_qualification":
                target = MerchantQualificationActivity.class;
                break;
            case "merchant_profile":
                target = StoreProfileActivity.class;
                break;
            case "app_update":
                target = AppUpdateActivity.class;
                break;
            default:
                target = MessageCenterActivity.class;
                break;
        }
        Intent intent = new Intent(context, target);
        // Only the message center receives route_id, as push_message_id, defaulting to an empty
        // string.
        if (target == MessageCenterActivity.class) {
            String externalMessageId = extra.get("route_id");
            intent.putExtra("push_message_id", externalMessageId != null ? externalMessageId : "");
        }
        // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP brings an existing
        // instance of the target to the top by finishing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Shows one merchant notification with account-scoped duplicate protection.
     */
    public synchronized boolean showOperationNotice(
            Context context,
            String account,
            JSONObject item
    ) {
        // Returns false when the notice is rejected: a non-positive id, logged out, another
        // account, or the notification preference turned off. Returns true when the notice is
        // shown or was already shown. account must be non-null because equals is called on it.
        long id = item.optLong("id");
        LoginState loginState = LoginState.ISLOGIN;
        // Only the still-logged-in account may display its current notification row.
        if (id <= 0
                || TextFunctions.isBlankOrNull(PrefsStore.getString("TOKEN"))
                || !account.equals(PrefsStore.getString("ACCOUNT"))
                || !IntentExtras.areNotificationsPreferenceEnabled(context)) {
            return false;
        }
        android.content.SharedPreferences pref = context.getSharedPreferences("xbc_merchant_notice_displayed", Context.MODE_PRIVATE);
        // The set is keyed by account, so the same notice id shown under two accounts is tracked
        // separately.
        Set<String> displayedForAccount = pref.getStringSet(account, EmptySets.EMPTY);
        if (displayedForAccount == null) {
            displayedForAccount = EmptySets.EMPTY;
        }
        // An already-shown id counts as success, so no second notification is posted for it.
        if (displayedForAccount.contains(String.valueOf(id))) {
            return true;
        }
        // The channel is created on every new notice. For an existing id Android updates only the
        // name and description. If nm is null, channel creation is skipped but showNotification
        // still runs.
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm != null) {
            NotificationChannel ch = new NotificationChannel(
                    CH_OPS,
                    "店铺经营通知",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            ch.setDescription("资质到期、审核结果与每日开奖更新等店铺经营通知");
            nm.createNotificationChannel(ch);
        }
        // The notification is posted before the save, so a failed commit below throws while the
        // notification stays on screen.
        showNotification(context, account, item);
        // 在最近 500 个通知 ID 内去重；commit 写失败表示本地展示状态未保存，必须中断。
        // Retain recent deduplication IDs and abort when durable display state cannot be saved.
        Set<String> nextDisplayedForAccount = ListUtils.toSet(
                ListUtils.plusElement(
                        ListUtils.takeLast(ListUtils.toMutableList(displayedForAccount), 499),
                        String.valueOf(id)
                )
        );
        // commit is synchronous, so its result is known here. The set is rebuilt through toSet
        // instead of editing the one returned by getStringSet. For example, 600 stored IDs shrink
        // to 499 plus this id, 500 in all.
        boolean saved = pref.edit().putStringSet(account, nextDisplayedForAccount).commit();
        if (!saved) {
            throw new IllegalStateException("Check failed.");
        }
        return true;
    }

    /**
     * Posts one merchant notification. The data URI carries the account and notice ID,
     * so each notice keeps its own PendingIntent.
     */
    public static void showNotification(Context context, String account, JSONObject item) {
        // A missing id yields 0; showOperationNotice rejects that before calling.
        long id = item.optLong("id");
        String title = item.optString("title");
        if (TextFunctions.isBlankOrNull(title)) {
            title = "寻宝蟾商家版通知";
        }
        String messageType = item.optString("type");
        // The message type is passed so the content can be adjusted per type. A blank result falls
        // back to the generic body.
        final String content = LotteryHelpers.stripReviewOpinion(item.optString("content"), messageType);
        String body = TextFunctions.isBlankOrNull(content) ? "你有一条新的店铺经营消息。" : content;
        Intent intent = new Intent(context, MerchantNotificationOpenActivity.class)
                .putExtra("notification_account", account)
                .putExtra("push_message_id", String.valueOf(id))
                .putExtra("push_outbox_id", item.optLong("outboxId"))
                .putExtra("message_type", item.optString("type"))
                .putExtra("notification_route_type", item.optString("routeType"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setData(Uri.parse("xbc-merchant-notice://open/" + Uri.encode(account) + "/" + id));
        // Masking the sign bit keeps the id a non-negative int. Ids above Integer.MAX_VALUE wrap:
        // 2147483648 gives 0, so such notices share a notify id within one account's tag.
        int requestCode = (int) (id & Integer.MAX_VALUE);
        // FLAG_IMMUTABLE is required when targeting API 31+. UPDATE_CURRENT replaces the extras
        // when an equal PendingIntent already exists.
        PendingIntent pi = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                )
                ;
        // spec carries the title, text, style, content intent and extras. notification supplies
        // platform defaults such as when, icon and flags, which are read back into the builder.
        NotificationSpec spec = new NotificationSpec();
        ArrayList actions = new ArrayList<>();
        ArrayList persons = new ArrayList<>();
        spec.invisibleActions = new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> people = new ArrayList<>();
        spec.allowSystemActions = true;
        notification.icon = 2131558401;
        // Texts longer than 5120 chars are cut.
        spec.contentTitle = title.length() > 5120 ? title.subSequence(0, 5120) : title;
        spec.contentText = body.length() > 5120 ? body.subSequence(0, 5120) : body;
        // Holds the big-text body; spec.style is read after the builder setup to apply
        // Notification.BigTextStyle.
        TaggedValue bigTextStyle = new TaggedValue(27, false);
        bigTextStyle.value = body.length() > 5120 ? body.subSequence(0, 5120) : body;
        spec.setStyle(bigTextStyle);
        spec.contentIntent = pi;
        // 0x10 is FLAG_AUTO_CANCEL, read back by setAutoCancel, so tapping removes the
        // notification. Flags 2, 8 and 0x80 stay clear.
        notification.flags |= 0x10;
        new ArrayList<>();
        Bundle compatExtras = new Bundle();
        int sdk = Build.VERSION.SDK_INT;
        // This two-argument constructor needs API 26. CH_OPS must already exist or the system
        // drops the notification; showOperationNotice creates it first, but a direct call to this
        // static method does not.
        Notification.Builder builder = new Notification.Builder(context, CH_OPS);
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(spec.contentTitle).setContentText(spec.contentText).setContentInfo(null)
                .setContentIntent(spec.contentIntent)
                .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 0x80) != 0)
                .setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        // actions and persons are never filled here, so these iterator checks never throw.
        Iterator actionIterator = actions.iterator();
        if (actionIterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(actionIterator);
        }
        Bundle specExtras = spec.extras;
        if (specExtras != null) {
            compatExtras.putAll(specExtras);
        }
        builder.setShowWhen(true);
        builder.setLocalOnly(false);
        builder.setGroup(null);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(null);
        builder.setColor(0);
        builder.setVisibility(0);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        // On API levels below 28 the empty person list is merged into people. people also stays
        // empty, so addPerson is never called.
        if (sdk < 28) {
            int size = persons.size();
            ArrayList personNames = new ArrayList<>(size);
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                throw IteratorErrors.unexpectedElement(personIterator);
            }
            int capacity = people.size() + personNames.size();
            ArrayList merged = new ArrayList(capacity);
            merged.addAll(personNames);
            merged.addAll(people);
            people = new ArrayList<>(merged);
        }
        if (!people.isEmpty()) {
            Iterator<String> peopleIterator = people.iterator();
            while (peopleIterator.hasNext()) {
                builder.addPerson((String) peopleIterator.next());
            }
        }
        // invisibleActions was set to a new empty list above, so this car-extensions block is
        // skipped.
        ArrayList invisibleActions = spec.invisibleActions;
        if (invisibleActions.size() > 0) {
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            Bundle carExtensions = spec.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                if (invisibleActions.get(0) == null) {
                    new Bundle();
                    throw null;
                }
                throw new ClassCastException();
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            spec.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            compatExtras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int sdkLevel = Build.VERSION.SDK_INT;
        builder.setExtras(spec.extras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        // CH_OPS is non-empty, so sound, defaults, lights and vibration are always cleared here.
        // On API 26+ the channel controls these.
        if (!TextUtils.isEmpty(CH_OPS)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        if (sdkLevel >= 28) {
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                throw IteratorErrors.unexpectedElement(personIterator);
            }
        }
        // spec.allowSystemActions was set to true above, so system-generated actions stay allowed
        // on API 29+.
        if (sdkLevel >= 29) {
            NotificationApi29.setAllowSystemActions(builder, spec.allowSystemActions);
            NotificationApi29.applyDefaults(builder);
        }
        TaggedValue style = spec.style;
        if (style != null) {
            // Constructing the style with the builder attaches it to the builder, so the expanded
            // notification shows the full body. A null big title keeps the normal title.
            new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText((CharSequence) style.value);
        }
        Notification built = builder.build();
        // This extra names the androidx big-text style, so androidx NotificationCompat code
        // reading the notification back sees that style.
        if (style != null) {
            BaseBundle builtExtras = built.extras;
            if (builtExtras != null) {
                builtExtras.putString("androidx.core.app.extra.COMPAT_TEMPLATE",
                        "androidx.core.app.NotificationCompat$BigTextStyle");
            }
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            // The tag merchant:<account> and requestCode together identify the notification.
            // Reposting the same id for the same account replaces it, while other accounts keep
            // their own.
            manager.notify("merchant:".concat(account), requestCode, built);
        }
    }
}
