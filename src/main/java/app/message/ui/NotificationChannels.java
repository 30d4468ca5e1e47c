package app.message.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notification channels, plus the small state shared under lock: a context waiting for
 * its channels (pending/context, taken by SimpleTask) and the account-keyed notice cache that
 * logging out clears.
 */
public final class NotificationChannels {
    public static final NotificationChannels INSTANCE = new NotificationChannels();
    public static final Object lock = new Object();

    /** The channel MerchantPushNotifier posts store notices on. */
    public static final String OPERATION_UPDATES = "merchant_operation_updates";

    public static boolean pending;
    public static Context context;

    public static String cachedKey = "";
    public static Object cachedValue;
    public static boolean hasCache;

    private NotificationChannels() {
    }

    /** Creates (or renames) the channels; repeating it is harmless. */
    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(OPERATION_UPDATES, "店铺经营通知",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("资质到期、审核结果与每日开奖更新等店铺经营通知");
        nm.createNotificationChannel(channel);
    }

    public static void create(Context context) {
        createChannels(context);
    }

    /** Drops a context still waiting for its channels; callers hold lock. */
    public static void reset() {
        pending = false;
        context = null;
    }
}
