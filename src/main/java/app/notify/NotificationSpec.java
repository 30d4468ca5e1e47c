package app.notify;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;

import app.shared.TaggedValue;

/**
 * What a notification shows, gathered before the platform builder is filled in (the fields of
 * NotificationCompat.Builder that MerchantPushNotifier sets).
 */
public final class NotificationSpec {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public Bundle extras;
    public ArrayList invisibleActions = new ArrayList();
    public boolean allowSystemActions;
    public TaggedValue style;

    public final void setStyle(TaggedValue style) {
        this.style = style;
    }
}
