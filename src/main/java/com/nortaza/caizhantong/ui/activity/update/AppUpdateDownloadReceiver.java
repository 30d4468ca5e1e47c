/*
 * Listens for clicks on download-manager notifications and, when a clicked download is the update
 * download recorded by UpdateDownloader, opens the update screen. Matching and launching each run
 * in their own try block, so a failure in either one ends handling quietly.
 */
package com.nortaza.caizhantong.ui.activity.update;

import app.check.Intrinsics;

import app.update.UpdateDownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Result.Failure;

import org.json.JSONObject;

import app.crypto.Crypto;

/**
 * 1. 点击下载通知时, 打开更新页面
 */
public final class AppUpdateDownloadReceiver extends BroadcastReceiver {

    /**
     * 1. 点击的下载任务是当前记录的更新下载时, 打开 AppUpdateActivity
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Any other broadcast, or a click without the ID array extra, is ignored.
        if (!Intrinsics.areEqual(intent.getAction(), DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            return;
        }
        long[] downloadIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
        if (downloadIds == null) {
            return;
        }

        // Object: Boolean / Failure
        Object result;
        try {
            UpdateDownloader planLine = new UpdateDownloader(context);
            boolean matched = false;

            // The record is read under the shared UpdateDownloader lock so it cannot change mid-read. A
            // negative stored ID means no download is recorded, and it never matches.
            synchronized (UpdateDownloader.lock) {
                JSONObject state = planLine.getRecord();
                if (state != null) {
                    long downloadId = planLine.getDownloadId(state);
                    if (downloadId >= 0L) {
                        // A linear scan: clicked IDs {5, 9} with stored ID 9 match on the second
                        // entry; an empty array never matches.
                        for (long id : downloadIds) {
                            if (id == downloadId) {
                                matched = true;
                                break;
                            }
                        }
                    }
                }
            }
            result = matched;
        } catch (Throwable e) {
            result = Crypto.wrapFailure(e);
        }

        // 失败时视为 false
        if (!(Boolean) ((result instanceof Failure) ? Boolean.FALSE : result)) {
            return;
        }

        // 1. 打开更新页面
        try {
            Intent resumeIntent = new Intent(context, AppUpdateActivity.class);
            // Only a non-Activity context, such as the one a receiver is given, gets the extra
            // flag added to the intent.
            if (!(context instanceof Activity)) {
                resumeIntent.addFlags(268435456);
            }
            context.startActivity(resumeIntent);
        } catch (Throwable e) {
            // A failed launch is swallowed; the broadcast ends without a retry.
            Crypto.wrapFailure(e);
        }
    }
}
