package app.message.ui;

import app.util.PrefsStore;

import android.content.Context;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationWorker;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Queues the merchant notification worker through WorkManager: one periodic unique job and one
 * one-off job, both under the same network constraint.
 */
public abstract class NotificationScheduler {
    public static final Constraints constraints;

    static {
        // Shared constraints require a connected network, and every other flag is false.
        constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    public static void scheduleAll(Context context) {
        if (L5.i.s0(PrefsStore.getString("TOKEN"))) {
            return;
        }
        BaseApplication.Companion.getInstance();
        MerchantPushNotifier.syncDevice(context);
        NotificationChannels.create(context);
        schedulePeriodic(context);
        scheduleImmediateSync(context);
    }

    public static void scheduleImmediateSync(Context context) {
        D5.k_2.e(context, "context");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MerchantNotificationWorker.class);
        Constraints workConstraints = constraints;
        D5.k_2.e(workConstraints, "constraints");
        builder.setConstraints(workConstraints);
        OneTimeWorkRequest request = builder.build();
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // REPLACE drops any pending "merchant_notification_now" job, so repeated calls leave at
        // most one queued.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        List list = Collections.singletonList(request);
        new WorkContinuationImpl(workManager, "merchant_notification_now", policy, list).enqueue();
    }

    public static void schedulePeriodic(Context context) {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        D5.k_2.e(timeUnit, "repeatIntervalTimeUnit");
        // The builder keeps the interval at 15 minutes or more and the flex at 5 minutes or more.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(MerchantNotificationWorker.class, 15L, timeUnit);
        Constraints workConstraints = constraints;
        D5.k_2.e(workConstraints, "constraints");
        builder.setConstraints(workConstraints);
        PeriodicWorkRequest request = builder.build();
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // KEEP leaves an already queued periodic job untouched, so calling this again does not
        // restart its timer.
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        new WorkContinuationImpl(workManager, "merchant_notification_periodic", policy, Collections.singletonList(request)).enqueue();
    }
}
