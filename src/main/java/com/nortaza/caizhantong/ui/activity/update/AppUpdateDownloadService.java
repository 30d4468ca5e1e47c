/*
 * Runs the update download as a foreground service that owns one notification, ID 108823. onCreate
 * creates the notification channel and enters the foreground. onStartCommand either queues a
 * cancel task for a given release, or picks a release, resets the run state and posts timeoutTask
 * on the main handler. stopDownload (once per run) and onDestroy set finished and increment
 * generation, as each accepted start does. buildNotification makes every notification, adding a
 * progress bar and a cancel action while a run is in progress.
 */
package com.nortaza.caizhantong.ui.activity.update;

import android.content.pm.ServiceInfo;

import app.store.TaskRunnable;
import app.store.ComponentFactory;

import app.check.Intrinsics;

import app.update.UpdateDownloader;
import app.update.ServiceTask;

import app.text.StringReplacer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result.Failure;
import app.lazy.LazyValue;

import org.json.JSONObject;

import app.crypto.Crypto;

public final class AppUpdateDownloadService extends Service {
    public static final int NOTIFICATION_ID = 0;

    /**
     * Main-thread handler: timeoutTask is posted here, and every pending callback is cleared in
     * onDestroy.
     */
    public final Handler handler;
    public final ExecutorService executor;
    public final LazyValue downloader;
    public JSONObject release;
    public int generation;
    public long deadline;
    public boolean finished;
    public final ServiceTask timeoutTask /* Runnable */;
    public boolean cancelled;

    public AppUpdateDownloadService() {
        handler = new Handler(Looper.getMainLooper());
        // There is one worker thread, so cancel tasks queued from onStartCommand run one after
        // another.
        executor = Executors.newSingleThreadExecutor();
        downloader = new LazyValue(new ComponentFactory(15, this));
        timeoutTask = new ServiceTask(this, 0);
    }

    /**
     * 1. 结束下载: 停止前台服务
     * 2. message 不为 null: 显示结束通知, 否则移除通知
     */
    public final void stopDownload(String message) {
        // The finished flag makes repeat calls do nothing until onStartCommand clears it for a new
        // run.
        if (finished) {
            return;
        }
        finished = true;
        generation++;
        handler.removeCallbacks(timeoutTask);
        stopForeground(1);

        // With a message, the notification under the same ID is replaced by a final one built with
        // indeterminate false: it has no progress bar or cancel action, is not ongoing, and is
        // removed when tapped. A null message removes the notification.
        if (message != null) {
            // 显示结束通知
            android.app.NotificationManager nm = getSystemService(NotificationManager.class);
            nm.notify(108823, buildNotification(message, 100, false));
        } else {
            // 移除通知
            android.app.NotificationManager nm = getSystemService(NotificationManager.class);
            nm.cancel(108823);
        }
        stopSelf();
    }

    public final UpdateDownloader getDownloader() {
        return (UpdateDownloader) downloader.getValue();
    }

    public final Notification buildNotification(String message, int progress, boolean indeterminate) {
        // 设置 PendingIntent - 通知点击时执行的动作
        PendingIntent intent = PendingIntent.getActivity(
                this,
                108823,
                new Intent(this, AppUpdateActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                // 如果 AppUpdateActivity 已经存在，清除其上的 Activity
                                Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // The package-name suffix picks one of two titles: a name ending in ".merchant" gets the
        // merchant title.
        String appName = StringReplacer.endsWith(packageName, ".merchant", false) ? "merchant" : "user";
        String title = Intrinsics.areEqual(appName, "merchant") ? "寻宝蟾商家版更新" : "寻宝蟾更新";

        Notification.Builder builder = new Notification.Builder(this, "xbc_app_update_download")
                .setSmallIcon(indeterminate ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(intent)
                .setOnlyAlertOnce(true)
                .setOngoing(indeterminate)
                .setAutoCancel(!indeterminate);
        Intrinsics.checkNotNullExpressionValue(builder, "setAutoCancel(...)");

        // Despite its name, indeterminate true marks a run in progress: it sets the download icon,
        // the ongoing state, a determinate bar of progress out of 100, and the cancel action.
        if (indeterminate) {
            // 刷新下载进度
            builder.setProgress(100, progress, false);

            JSONObject currentRelease = release;
            if (currentRelease != null) {
                // 取消下载的操作
                PendingIntent cancelIntent = PendingIntent.getService(
                        this,
                        108824,
                        new Intent(this, AppUpdateDownloadService.class)
                                .setAction("xbc.update.CANCEL")
                                .putExtra("release", currentRelease.toString()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
                builder.addAction(new Notification.Action.Builder(null, "取消下载", cancelIntent).build());
            }
        }

        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // NotificationChannel
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel must exist before the first notification below is posted, since the builder
        // refers to it by ID.
        NotificationChannel notificationChannel = new NotificationChannel(
                "xbc_app_update_download",
                "应用更新下载",
                NotificationManager.IMPORTANCE_LOW
        );
        notificationChannel.setShowBadge(false);
        manager.createNotificationChannel(notificationChannel);

        // 切换为前台服务
        Notification notification = buildNotification("正在准备下载更新", 0, true);
        // From API 29 the foreground type is passed explicitly as data sync.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(108823, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(108823, notification);
        }
    }

    @Override
    public final void onDestroy() {
        finished = true;
        generation++;
        handler.removeCallbacksAndMessages(null);
        // shutdown lets queued tasks finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * 1. ACTION "xbc.update.CANCEL": 取消下载
     * 2. 其他: 开始下载 extra "release" 或已保存的 release
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // ACTION: 点击 取消下载
        String action = intent == null ? null : intent.getAction();
        if (Intrinsics.areEqual(action, "xbc.update.CANCEL")) {
            // Object: JSONObject / Failure
            Object parsed;
            try {
                String stringExtra = intent.getStringExtra("release");
                // A missing extra becomes an empty string, which JSONObject rejects, so nothing is
                // queued; the command still returns 1.
                parsed = new JSONObject(stringExtra == null ? "" : stringExtra);
            } catch (Throwable e) {
                parsed = Crypto.wrapFailure(e);
            }
            JSONObject cancelRelease;
            if (parsed instanceof Failure) {
                cancelRelease = null;
            } else {
                cancelRelease = (JSONObject) parsed;
            }

            if (cancelRelease != null) {
                Runnable command = new TaskRunnable(this, 10, cancelRelease);
                executor.execute(command);
            }
            return 1;
        }

        // Object: JSONObject / Failure
        Object parsed;
        try {
            String releaseExtra = intent != null ? intent.getStringExtra("release") : null;
            parsed = new JSONObject(releaseExtra != null ? releaseExtra : "");
        } catch (Throwable e) {
            parsed = Crypto.wrapFailure(e);
        }
        JSONObject parsedRelease;
        if (parsed instanceof Failure) {
            parsedRelease = null;
        } else {
            parsedRelease = (JSONObject) parsed;
        }

        JSONObject loadRelease = parsedRelease;
        if (parsedRelease == null) {
            // Without a valid release extra, the release saved by the downloader is used; if that
            // is also null, the service stops with its notification removed.
            loadRelease = getDownloader().loadRelease();
        }
        if (loadRelease == null) {
            stopDownload(null);
            return 2;
        }
        release = loadRelease;
        generation++;
        // The run deadline is 30000 ms, that is 30 seconds, after this start.
        deadline = System.currentTimeMillis() + 30000;
        finished = false;

        // 启动定时任务
        handler.removeCallbacks(timeoutTask);
        handler.post(timeoutTask);
        return 1;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // When the system reports the foreground time limit, the run ends with a
        // tap-to-view-progress message instead of removing the notification.
        stopDownload("下载尚未完成，点击查看进度");
    }
}
