package app.notify;

import android.app.Notification;

/** Builder settings that exist from Android 10 (API 29). */
public final class NotificationApi29 {
    private NotificationApi29() {
    }

    public static void setAllowSystemActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    /** No bubble: the notice shows as a plain notification. */
    public static void applyDefaults(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
