package app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import app.image.LotteryUtils;

/**
 * The update APK store: a release's APK is downloaded by the system DownloadManager into the app's
 * external files ("update/"), the running download is kept as a JSON record in preferences, and a
 * finished download is verified and kept as the release's APK. Shared by the update dialog
 * (UpdateManager) and the download service, each with its own instance: all state lives in the
 * record and the files, and every change is made under {@link #lock}.
 */
public final class UpdateDownloader {
    public static final Object lock = new Object();

    public final Context context;
    public final SharedPreferences prefs;
    public final DownloadManager downloadManager;

    public UpdateDownloader(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("xbc_app_update_download", Context.MODE_PRIVATE);
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The recorded download (downloadId, vCode, sha256, release), or null. */
    public final JSONObject getRecord() {
        String text = prefs.getString("record", null);
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public final long getDownloadId(JSONObject record) {
        return record.optLong("downloadId", -1L);
    }

    /** The recorded download, or null once it has been cancelled or taken as the APK. */
    public final JSONObject getCurrent() {
        synchronized (lock) {
            return getRecord();
        }
    }

    /** The release of the recorded download, or null. */
    public final JSONObject loadRelease() {
        JSONObject record = getCurrent();
        return record == null ? null : record.optJSONObject("release");
    }

    /** NONE when no download of this release is recorded; else the DownloadManager's state. */
    public final DownloadSnapshot getSnapshot(JSONObject release) {
        synchronized (lock) {
            JSONObject record = recordFor(release);
            if (record == null) return new DownloadSnapshot(DownloadState.NONE, 0L, 0L, null, 18);
            long id = getDownloadId(record);
            try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return new DownloadSnapshot(DownloadState.FAILED, id, 0L, 0L, "下载已取消");
                }
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                long bytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        return new DownloadSnapshot(DownloadState.COMPLETE, id, bytes, total, "");
                    case DownloadManager.STATUS_FAILED:
                        return new DownloadSnapshot(DownloadState.FAILED, id, bytes, total, "下载失败，请稍后重试");
                    case DownloadManager.STATUS_PAUSED:
                        return new DownloadSnapshot(DownloadState.PAUSED, id, bytes, total, "等待网络恢复，自动继续下载");
                    default:
                        return new DownloadSnapshot(DownloadState.RUNNING, id, bytes, total, "");
                }
            }
        }
    }

    /** The release's verified APK when one is kept, else null (a kept file that fails is deleted). */
    public final File resolveFile(JSONObject release) {
        synchronized (lock) {
            File file = apkFile(release);
            if (!file.isFile()) return null;
            try {
                LotteryUtils.verifyApk(context, file, release, sha256Of(release));
                return file;
            } catch (Exception e) {
                file.delete();
                return null;
            }
        }
    }

    /**
     * Takes a finished download: verifies it and keeps it as the release's APK, and drops the
     * record. A download that fails verification is removed and its message thrown.
     */
    public final File getDownloadedFile(JSONObject release) throws Exception {
        synchronized (lock) {
            JSONObject record = recordFor(release);
            // The other instance may have taken it already.
            if (record == null) return resolveFile(release);
            File download = downloadFile(release);
            try {
                if (!download.isFile() || download.length() == 0L) {
                    throw new IllegalStateException("安装包内容为空");
                }
                LotteryUtils.verifyApk(context, download, release, sha256Of(release));
                File apk = apkFile(release);
                apk.delete();
                if (!download.renameTo(apk)) {
                    throw new IllegalStateException("无法保存安装包，请检查可用空间");
                }
                downloadManager.remove(getDownloadId(record));
                prefs.edit().remove("record").commit();
                return apk;
            } catch (Exception e) {
                downloadManager.remove(getDownloadId(record));
                download.delete();
                prefs.edit().remove("record").commit();
                throw e;
            }
        }
    }

    /** Starts the download of the release, unless one is already running, paused or finished. */
    public final void saveApk(JSONObject release) {
        String sha256 = sha256Of(release);
        if (!sha256.matches("[0-9a-f]{64}")) {
            throw new IllegalStateException("版本缺少安全校验信息，请联系管理员重新发布");
        }
        Uri uri = Uri.parse(release.optString("path"));
        if ((!"https".equals(uri.getScheme()) && !"http".equals(uri.getScheme())) || uri.getHost() == null) {
            throw new IllegalStateException("安装包路径不正确");
        }
        synchronized (lock) {
            DownloadState state = getSnapshot(release).state;
            if (state == DownloadState.RUNNING || state == DownloadState.PAUSED || state == DownloadState.COMPLETE) {
                return;
            }
            JSONObject old = getRecord();
            if (old != null) downloadManager.remove(getDownloadId(old));
            File download = downloadFile(release);
            download.delete();
            long id;
            try {
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setTitle(release.optString("vName", release.optString("v_name")))
                        .setMimeType("application/vnd.android.package-archive")
                        .setDestinationUri(Uri.fromFile(download));
                id = downloadManager.enqueue(request);
            } catch (Exception e) {
                throw new IllegalStateException("无法保存安装包，请检查可用空间");
            }
            try {
                JSONObject record = new JSONObject()
                        .put("downloadId", id)
                        .put("vCode", vCodeOf(release))
                        .put("sha256", sha256)
                        .put("release", release);
                if (prefs.edit().putString("record", record.toString()).commit()) return;
            } catch (Exception ignored) {
            }
            downloadManager.remove(id);
            throw new IllegalStateException("无法保存下载进度，请重试");
        }
    }

    /** Cancels the release's download: the DownloadManager entry, its file and the record go. */
    public final void cancel(JSONObject release) {
        synchronized (lock) {
            JSONObject record = recordFor(release);
            if (record == null) return;
            downloadManager.remove(getDownloadId(record));
            downloadFile(release).delete();
            prefs.edit().remove("record").commit();
        }
    }

    /** The record when it is of this release (same vCode and sha256), else null. */
    public final JSONObject recordFor(JSONObject release) {
        JSONObject record = getRecord();
        if (record == null || getDownloadId(record) < 0L || record.optInt("vCode", -1) != vCodeOf(release)
                || !record.optString("sha256").equals(sha256Of(release))) {
            return null;
        }
        return record;
    }

    public final File downloadFile(JSONObject release) {
        return new File(dir(), "xbc-" + vCodeOf(release) + ".apk.download");
    }

    public final File apkFile(JSONObject release) {
        return new File(dir(), "xbc-" + vCodeOf(release) + ".apk");
    }

    public final File dir() {
        File dir = context.getExternalFilesDir("update");
        if (dir == null) dir = new File(context.getFilesDir(), "update");
        dir.mkdirs();
        return dir;
    }

    public static int vCodeOf(JSONObject release) {
        return release.optInt("vCode", release.optInt("v_code", -1));
    }

    public static String sha256Of(JSONObject release) {
        return release.optString("sha256").trim().toLowerCase(Locale.ROOT);
    }
}
