/*
 * Tracks a set of image uploads by key and runs them one at a time on background threads. Each
 * upload is an ImageUploadState whose status moves through "queued", "uploading", then "ready" or
 * "failed"; updateListener is invoked on each of these changes. enqueue only records a task,
 * startNext launches the first queued one, and onUploadResult stores the outcome and chains back
 * into startNext, so the queue drains itself. retry puts a failed task back in the queue.
 * cancelAll closes the controller for good and deletes the tracked temporary files.
 */
package app.store;

import android.app.Activity;
import android.net.Uri;

import com.nortaza.caizhantong.http.DataBean;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ImageUploadController {
    public final Activity activity;
    public final app.callbacks.ResultSupplier finishListener;
    /**
     * Files that cancelAll deletes from disk before clearing the set.
     */
    public final LinkedHashSet tempFiles;
    public final kotlin.jvm.internal.FunctionReferenceImpl completeListener;
    public final C5.q_2 workerFactory;
    public final kotlin.jvm.internal.FunctionReferenceImpl updateListener;
    /**
     * Set only by cancelAll and never reset in this class, so afterwards startNext, retry and
     * onUploadResult all return without acting.
     */
    public boolean closed;
    /**
     * Key of the task now running; while it is non-null, startNext refuses to launch another,
     * which keeps uploads strictly one at a time.
     */
    public String uploadingKey;
    /**
     * Insertion order decides which queued task startNext launches next.
     */
    public final LinkedHashMap items;

    public ImageUploadController(
            Activity activity,
            kotlin.jvm.functions.Function1 completeListener,
            C5.q_2 workerFactory,
            kotlin.jvm.functions.Function1 updateListener,
            app.callbacks.ResultSupplier finishListener) {
        this.activity = activity;
        this.completeListener = (kotlin.jvm.internal.FunctionReferenceImpl) completeListener;
        this.workerFactory = workerFactory;
        this.updateListener = (kotlin.jvm.internal.FunctionReferenceImpl) updateListener;
        this.finishListener = finishListener;
        this.items = new LinkedHashMap();
        this.tempFiles = new LinkedHashSet();
    }

    /**
     * Does not start anything; the caller must call startNext. Reusing a key replaces the stored
     * task but keeps the key's original position in the order.
     */
    public final ImageUploadState enqueue(Uri uri, String key, boolean failed) {
        String uriStr = uri.toString();
        ImageUploadState task = new ImageUploadState(key, uriStr, failed ? "failed" : "queued");
        this.items.put(key, task);
        return task;
    }

    /**
     * Empties every collection and clears uploadingKey, but closed stays true, so the controller
     * cannot be reused.
     */
    public final void cancelAll() {
        this.closed = true;
        LinkedHashSet tempFiles = this.tempFiles;
        Iterator iterator = tempFiles.iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            file.delete();
        }
        tempFiles.clear();
        this.items.clear();
        this.uploadingKey = null;
    }

    public final void onUploadResult(final ImageUploadState task, DataBean response, String error) {
        if (this.closed) return;
        String msg = null;
        this.uploadingKey = null;
        // The identity check drops a result whose task was replaced by a later enqueue with the
        // same key, so a stale upload cannot overwrite the new entry.
        if (this.items.get(task.key) == task) {
            JSONObject data = response != null ? response.getData() : null;
            String id = data != null ? data.optString("id") : null;
            if (id == null) {
                id = "";
            }
            JSONObject data2 = response != null ? response.getData() : null;
            String url = data2 != null ? data2.optString("url") : null;
            if (url == null) {
                url = "";
            }
            Integer code = response != null ? response.getCode() : null;
            // Success needs all three: code 0, a non-blank id and a non-blank url. For example,
            // code 0 with id "m1" but an empty url is marked failed.
            if (code != null && code.intValue() == 0 && !StringsKt.isBlank(id) && !StringsKt.isBlank(url)) {
                task.mediaId = id;
                task.url = url;
                task.progress = 100;
                task.status = "ready";
            } else {
                task.status = "failed";
                // A caller-supplied error wins; otherwise the server's msg is used, and if that is
                // also blank, a fixed retry hint is used instead.
                if (StringsKt.isBlank(error)) {
                    if (response != null) {
                        msg = response.getMsg();
                    }
                    if (msg == null) {
                        msg = "";
                    }
                    error = StringsKt.isBlank(msg) ? "图片上传失败，请点图片左下角重试" : msg;
                }
                task.errorMessage = error;
            }
            ((kotlin.jvm.functions.Function1) this.updateListener).invoke(task);
        }

        // Runs even for stale or failed results, so one bad upload does not stall the rest of the
        // queue.
        startNext();
    }

    /**
     * True while an upload runs or while any task still waits as "queued"; failed and ready tasks
     * do not count.
     */
    public final boolean isBusy() {
        if (this.uploadingKey == null) {
            Collection uploadTasks = this.items.values();
            if (!uploadTasks.isEmpty()) {
                Iterator iterator = uploadTasks.iterator();
                while (iterator.hasNext()) {
                    if ("queued".equals(((ImageUploadState) iterator.next()).status)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Only a failed task can be retried. It is reset to progress 0 with no message and is picked
     * up again in its original map position.
     */
    public final void retry(String key) {
        ImageUploadState task = (ImageUploadState) this.items.get(key);
        if (task != null && "failed".equals(task.status) && !this.closed) {
            task.status = "queued";
            task.progress = 0;
            task.errorMessage = "";
            ((kotlin.jvm.functions.Function1) this.updateListener).invoke(task);
            startNext();
        }
    }

    public final void startNext() {
        if (this.closed || this.uploadingKey != null) {
            return;
        }
        // pick the first task still waiting in the queue
        Collection values = this.items.values();
        Iterator iterator = values.iterator();
        ImageUploadState task = null;
        while (iterator.hasNext()) {
            ImageUploadState element = (ImageUploadState) iterator.next();
            if ("queued".equals(element.status)) {
                task = element;
                break;
            }
        }

        if (task == null) {
            // Also reached when the map is empty, so finishListener can fire without any upload
            // ever having run.
            this.finishListener.getResult();
        } else {
            this.uploadingKey = task.key;
            task.status = "uploading";
            ((kotlin.jvm.functions.Function1) this.updateListener).invoke(task);
            new Thread(new TaskRunnable(this, 4, task)).start();
        }
    }
}
