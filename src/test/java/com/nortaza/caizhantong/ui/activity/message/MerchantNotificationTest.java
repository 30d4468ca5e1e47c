package com.nortaza.caizhantong.ui.activity.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.message.ui.NotificationScheduler;
import stubs.server.StandInServer;
import testing.SignIn;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification worker posts the stand-in's pending notices; opening one is tracked. */
@RunWith(RobolectricTestRunner.class)
public class MerchantNotificationTest {
    private static StandInServer server;
    private static java.nio.file.Path stateDir;

    @BeforeClass
    public static void startServer() throws Exception {
        stateDir = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, stateDir);
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @org.junit.After
    public void reinstall() {
        testing.Device.reinstall();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void workerPostsPendingNoticeAndOpeningItIsTracked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        testing.Run.phone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SignIn.merchant(server, "13800000015");
        server.broadcast("开奖更新", "今日开奖已更新");
        NotificationScheduler.scheduleImmediateSync(app);
        // The job is queued in the real WorkManager; the device's job scheduler would run it: run it here.
        androidx.work.WorkManager wm = androidx.work.WorkManager.getInstance(app);
        assertEquals(1, wm.getWorkInfosForUniqueWork("merchant_notification_now").get().size());
        assertEquals(1, wm.getWorkInfosForUniqueWork("merchant_notification_periodic").get().size());
        MerchantNotificationWorker worker = new MerchantNotificationWorker(app, new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run,
                new WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(), null, null));
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        Notification notice = posted.stream().filter(n -> "开奖更新".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("merchant_operation_updates", notice.getChannelId());

        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        MerchantNotificationOpenActivity trampoline = Run.started(MerchantNotificationOpenActivity.class, open).setup().get();
        assertTrue(trampoline.isFinishing());
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(trampoline).getNextStartedActivity().getComponent().getClassName());
        java.nio.file.Path opens = stateDir.resolve("push-opens.jsonl");
        MessageCenterTest.await(() -> Files.exists(opens));
        assertTrue(Files.readString(opens).contains("\"app_kind\":\"merchant\""));
    }
}
