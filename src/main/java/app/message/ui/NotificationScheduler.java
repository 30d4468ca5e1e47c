package app.message.ui;

import app.math.LotteryHelpers;
import app.util.PrefsStore;

import android.content.Context;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m1.u_2;
import m1.z_2;

/**
 * Queues the merchant notification worker through WorkManager: one periodic unique job and one
 * one-off job, both under the same network constraint.
 */
public abstract class NotificationScheduler {
    public static final m1.e_2 constraints;

    static {
        LinkedHashSet set = new LinkedHashSet();
        m1.s_2 networkType = m1.s_2.CONNECTED;
        // Shared constraints require a connected network, and every other flag is false.
        constraints = new m1.e_2(new v1.g_2(null), networkType, false, false, false, false, -1L, -1L, o5.j_2.a1(set));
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
        m1.t_2 builder = new m1.t_2(MerchantNotificationWorker.class, 0);
        m1.e_2 workConstraints = constraints;
        D5.k_2.e(workConstraints, "constraints");
        builder.b.j = workConstraints;
        u_2 request = (u_2) builder.a();
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // REPLACE drops any pending "merchant_notification_now" job, so repeated calls leave at
        // most one queued.
        m1.j_2 policy = m1.j_2.REPLACE;
        List list = com.bumptech.glide.e_2.I(request);
        new n1.n_2(workManager, "merchant_notification_now", policy, list).h0();
    }

    public static void schedulePeriodic(Context context) {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        D5.k_2.e(timeUnit, "repeatIntervalTimeUnit");
        m1.t_2 builder = new m1.t_2(MerchantNotificationWorker.class, 1);
        u1.p_2 workSpec = builder.b;
        long millis = timeUnit.toMillis(15L);
        workSpec.getClass();
        // Interval is kept at 15 minutes or more, flex at 5 minutes or more
        long minInterval = 900000L;
        if (millis < 900000L) {
            m1.h.b().getClass();
        }
        long interval;
        if (millis < 900000L) {
            interval = 900000L;
        } else {
            interval = millis;
        }
        if (millis < 900000L) {
            millis = 900000L;
        }
        if (interval < 900000L) {
            m1.h.b().getClass();
        }
        workSpec.h_2 = interval >= 900000L ? interval : minInterval;
        if (millis < 300000L) {
            m1.h.b().getClass();
        }
        if (millis > workSpec.h_2) {
            m1.h.b().getClass();
        }
        workSpec.i = LotteryHelpers.clamp(millis, 300000L, workSpec.h_2);
        m1.e_2 workConstraints = constraints;
        D5.k_2.e(workConstraints, "constraints");
        builder.b.j = workConstraints;
        z_2 request = (z_2) builder.a();
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // KEEP leaves an already queued periodic job untouched, so calling this again does not
        // restart its timer.
        m1.j_2 policy = m1.j_2.KEEP;
        new n1.n_2(workManager, "merchant_notification_periodic", policy, Collections.singletonList(request)).h0();
    }
}
