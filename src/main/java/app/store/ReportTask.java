package app.store;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.network.MerchantCache;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

/**
 * One Runnable for several small jobs, picked by kind:
 * 0 stores a page's data reply in the private cache of the signed-in user (io thread);
 * 1 marks a growth-tool poster preview whose render failed (ui thread);
 * 2 shows which poster the export job is working on (ui thread);
 * 3 scrolls the store home's category chip row to the selected chip;
 * 4 hands a compressed post image to the upload worker, or fails its upload (ui thread);
 * 15 and 16 run a block for a future unless it was cancelled first, and complete it.
 */
public final class ReportTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ReportTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ReportTask(int kind, Object first, Object second, Object third) {
        this(first, second, third, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // first: the user's cache scope (base, uid and token lines); second: the page name;
                // third: the reply body.
                String key = sha256Hex(this.first + "\n" + this.second);
                MerchantCache.PRIVATE_STORE.write(key, (String) this.third, "application/json", System.currentTimeMillis());
                return;
            }
            case 1: {
                String session = (String) this.first;
                ImageView imageView = (ImageView) this.second;
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.third;
                if (activity.isCurrentSession(session) && imageView.isAttachedToWindow()) {
                    imageView.setImageDrawable(null);
                    imageView.setContentDescription("海报生成失败");
                }
                return;
            }
            case 2: {
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.second;
                activity.updateExportProgress((SyncJob) this.third, (String) this.first);
                return;
            }
            case 3: {
                // The row is laid out by now; a row with no selected chip stays where it is.
                View chip = (View) ((Ref.ObjectRef) this.first).element;
                if (chip != null) {
                    HorizontalScrollView row = (HorizontalScrollView) this.second;
                    StoreHomeActivity activity = (StoreHomeActivity) this.third;
                    row.smoothScrollTo(Math.max(0, chip.getLeft() - activity.dp(16)), 0);
                }
                return;
            }
            case 4: {
                ImageUploadController queue = (ImageUploadController) this.first;
                ImageUploadState task = (ImageUploadState) this.second;
                File file = (File) this.third;
                if (queue.closed) {
                    if (file != null) {
                        file.delete();
                    }
                    return;
                }
                if (file == null) {
                    queue.onUploadResult(task, null, "图片处理失败，请点图片左下角重试");
                    return;
                }
                // The temp file is deleted when its upload answers (ExportCallback kind 4) or on
                // cancelAll.
                queue.tempFiles.add(file);
                queue.workerFactory.c(file, new StoreActionHandler2(queue, 11, task), new ExportCallback(file, queue, task, 4));
                return;
            }
            default: {
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                if (cancelled.get()) {
                    return;
                }
                try {
                    completer.set(((C5.a_2) this.third).a());
                } catch (Throwable th) {
                    completer.setException(th);
                }
                return;
            }
        }
    }

    public static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
