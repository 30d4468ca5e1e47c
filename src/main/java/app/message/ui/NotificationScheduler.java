/*
 * Schedules the merchant notification worker through WorkManager, both as a repeating job and as a
 * one-off run, each needing a connected network through the shared constraints. scheduleAll is the
 * entry point: it does nothing without a login token, and otherwise syncs the device with
 * MerchantPushNotifier, creates notification channels, then enqueues the periodic and the
 * immediate work in that order.
 */
package app.message.ui;

import app.util.PrefsStore;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NotificationScheduler {
    public static final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

    public static void scheduleAll(Context context) {
        // A blank or whitespace-only TOKEN counts as logged out, so no device sync, channels or
        // work are set up.
        if (StringsKt.isBlank(PrefsStore.getString("TOKEN"))) {
            return;
        }
        BaseApplication.Companion.getInstance();
        MerchantPushNotifier.syncDevice(context);
        NotificationChannels.create(context);
        schedulePeriodic(context);
        scheduleImmediateSync(context);
    }

    public static void scheduleImmediateSync(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MerchantNotificationWorker.class).setConstraints(constraints).build();
        // REPLACE cancels any pending immediate run under this name, so repeated calls leave one
        // queued request.
        WorkManager.getInstance(context).enqueueUniqueWork("merchant_notification_now", ExistingWorkPolicy.REPLACE, request);
    }

    public static void schedulePeriodic(Context context) {
        // Every 15 minutes (the shortest period WorkManager allows), with the flex window equal to
        // the interval.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MerchantNotificationWorker.class, 15L, TimeUnit.MINUTES).setConstraints(constraints).build();
        // KEEP leaves an existing periodic job untouched, so calling this again does not restart
        // its schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("merchant_notification_periodic", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
