/*
 * Runs one of four background jobs chosen by kind, and each constructor stores its inputs in the
 * five shared fields. Kind 0 writes a weekly report as PDF or CSV to a document Uri. Kind 1
 * renders and saves poster images for a list of keys into a SyncJob. Kind 2 muxes a video track
 * and an audio track into one file, and kind 3 runs a ResultSupplier and reports its outcome as an
 * Operation state. Results go back through runnables posted to the activity's UI thread, a
 * SwitchCallback, or a LiveData plus a future completer, and any throwable escaping run passes
 * through rethrow unchanged.
 */
package app.store;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Trace;
import android.provider.DocumentsContract;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.collections.ListUtils;
import app.common.util.IntentExtras;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import kotlin.io.CloseableKt;
import kotlin.Result.Failure;
import app.lang.Result;
import kotlin.Unit;
import app.math.LotteryHelpers;
import app.merchant.trend.SwitchCallback;
import app.result.ResultKt;
import kotlin.text.Charsets;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class ShopBackgroundTask implements Runnable {
    /**
     * Selects the branch in run and is fixed by the constructor used: 0 is the report export, 1
     * the poster batch, 2 the muxing, and any other value the traced supplier.
     */
    public final int kind;

    /**
     * Every kind reuses these five payload fields with different meanings; run casts each back to
     * the type its constructor stored, so reading a field under another kind's cast throws
     * ClassCastException.
     */
    public final Object target;

    public final String text;

    public final Object data;

    public final Object extra;

    public final Object uri;

    /**
     * Kind 0: format selects PDF only when it equals "pdf", and sessionId is checked against the
     * activity before writing so a superseded export is abandoned.
     */
    public ShopBackgroundTask(StoreGrowthToolsActivity activity, String format, JSONObject report, String sessionId, Uri uri) {
        this.kind = 0;
        this.target = activity;
        this.text = format;
        this.data = report;
        this.extra = sessionId;
        this.uri = uri;
    }

    /**
     * Kind 2: video comes from the path in text and audio from the descriptor in uri; run quits
     * the handler thread and invokes the callback with the outcome when it finishes.
     */
    public ShopBackgroundTask(File file, HandlerThread handlerThread, SwitchCallback callback, String videoPath, AssetFileDescriptor audioFile) {
        this.kind = 2;
        this.target = file;
        this.extra = handlerThread;
        this.data = callback;
        this.text = videoPath;
        this.uri = audioFile;
    }

    /**
     * Kind 1: keys are processed in list order, cachePrefix namespaces the bitmap cache entries,
     * and storeJson supplies the slug and the render data.
     */
    public ShopBackgroundTask(List keys, SyncJob syncJob, StoreGrowthToolsActivity activity, String cachePrefix, JSONObject storeJson) {
        this.kind = 1;
        this.extra = keys;
        this.uri = syncJob;
        this.target = activity;
        this.text = cachePrefix;
        this.data = storeJson;
    }

    /**
     * Kind 3: label names the trace section and block is the work; the outcome goes to both state
     * and completer.
     */
    public ShopBackgroundTask(Object loader, String label, ResultSupplier block, MutableLiveData state, CallbackToFutureAdapter.Completer completer) {
        this.kind = 3;
        this.target = loader;
        this.text = label;
        this.extra = block;
        this.data = state;
        this.uri = completer;
    }

    /**
     * Dispatches on kind, and every branch returns when it finishes, so one call runs exactly one
     * job.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.target;
                    String format = this.text;
                    String sessionId = (String) this.extra;
                    Uri uri = (Uri) this.uri;
                    LinkedHashMap toolLabels = StoreGrowthToolsActivity.TOOL_LABELS;
                    Object result;
                    try {
                        // The match is exact and case-sensitive, so "PDF" or "csv" both take the
                        // CSV branch.
                        boolean isPdf = Intrinsics.areEqual(format, "pdf");
                        JSONObject report = (JSONObject) this.data;
                        byte[] bytes;
                        if (isPdf) {
                            bytes = StoreGrowthToolsActivity.buildWeeklyPdf(report);
                        } else {
                            // The CSV text starts with a UTF-8 byte order mark so readers can
                            // detect the encoding, rows are joined with CRLF, and the whole string
                            // is encoded as UTF-8.
                            bytes = ("\ufeff" + ListUtils.joinToString(StoreGrowthToolsActivity.weeklyRows(report), "\r\n", null, null, new ValueMapper(3), 30)).getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        }
                        // The session is rechecked after the bytes are built; a stale session
                        // throws, which sends this export down the failure path below, including
                        // the delete.
                        if (!activity.isCurrentSession(sessionId)) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // Mode "wt" opens for writing and truncates, so a shorter report leaves no
                        // tail bytes of an older file; a null stream becomes a failure with a
                        // user-facing message.
                        OutputStream outputStream = activity.getContentResolver().openOutputStream(uri, "wt");
                        if (outputStream == null) {
                            throw new IllegalStateException("无法写入文件");
                        }
                        // A write or flush error closes the stream with the original throwable
                        // attached and rethrows it to the outer catch, which turns it into a
                        // failure result.
                        try {
                            outputStream.write(bytes);
                            outputStream.flush();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        outputStream.close();
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Every throwable from building, checking or writing lands here, so result
                        // holds either Unit or what createFailure makes of the throwable.
                        result = ResultKt.createFailure(th);
                    }
                    // Exactly one SaveWeeklyReportTask is posted to the UI thread: 0 on success, 1 on
                    // failure.
                    if (!(result instanceof Failure)) {
                        activity.runOnUiThread(new SaveWeeklyReportTask(activity, sessionId, 0));
                    }
                    // The delete is best effort: its own error is wrapped and dropped, so the
                    // failure notice is still posted.
                    if (Result.exceptionOrNull(result) != null) {
                        // Remove the partially written file
                        try {
                            DocumentsContract.deleteDocument(activity.getContentResolver(), uri);
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                        activity.runOnUiThread(new SaveWeeklyReportTask(activity, sessionId, 1));
                    }
                    return;
                }
                case 1: {
                    List keys = (List) this.extra;
                    SyncJob syncJob = (SyncJob) this.uri;
                    StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.target;
                    String cachePrefix = this.text;
                    JSONObject storeJson = (JSONObject) this.data;
                    LinkedHashMap toolLabels = StoreGrowthToolsActivity.TOOL_LABELS;
                    // Keys already in saved are skipped, so running the same job again only
                    // retries missing or failed keys.
                    for (String key : (List<String>) keys) {
                        if (syncJob.saved.containsKey(key)) {
                            continue;
                        }
                        // Checked before each key: once the job is no longer active it is marked
                        // cancelled and the loop stops, but the code after the loop still clears
                        // running and posts the final update.
                        if (!activity.isJobActive(syncJob)) {
                            syncJob.cancelled = true;
                            break;
                        }
                        // Posted to the UI thread before this key's render starts.
                        activity.runOnUiThread(new ReportTask(2, key, activity, syncJob));
                        Object result;
                        try {
                            // Bitmaps are cached under cachePrefix + key, e.g. prefix "a_" and key
                            // "card" give "a_card"; a miss renders the poster and stores it so
                            // later runs reuse it.
                            Bitmap bitmap = (Bitmap) activity.bitmapCache.get(cachePrefix + key);
                            if (bitmap == null) {
                                bitmap = PosterRenderer.renderPoster(activity, key, storeJson);
                                activity.cacheBitmap(cachePrefix + key, bitmap);
                            }
                            // Rechecked after the render: if the job ended meanwhile, the throw
                            // records this key as failed instead of saving it.
                            if (!activity.isJobActive(syncJob)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            List templateKeys = PosterRenderer.templateKeys;
                            // The file name joins the fixed prefix, the store's slug (empty when
                            // absent), the key and the job's started value, e.g. slug "s1", key
                            // "k" and started 100 give the prefix + "s1_k_100.png"; on success the
                            // return of saveBitmap is kept as a String.
                            result = PosterRenderer.saveBitmap(activity, bitmap, "寻宝蟾_" + storeJson.optString("slug") + "_" + key + "_" + syncJob.started + ".png", new StoreGrowthToolsTask(activity, syncJob));
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        // Success moves the key from failed to saved and failure records a retry
                        // message; either way updatedAt is stamped and a per-key update is posted.
                        if (!(result instanceof Failure)) {
                            syncJob.saved.put(key, (String) result);
                            syncJob.failed.remove(key);
                        }
                        if (Result.exceptionOrNull(result) != null) {
                            syncJob.failed.put(key, "图片制作或保存失败，请重新读取后重试");
                        }
                        syncJob.updatedAt = System.currentTimeMillis();
                        activity.runOnUiThread(new GrowthToolsRunnable(activity, syncJob, 0));
                    }
                    // Reached after the last key or on cancellation; running is cleared before the
                    // final GrowthToolsRunnable with 1 is posted.
                    syncJob.running = false;
                    activity.runOnUiThread(new GrowthToolsRunnable(activity, syncJob, 1));
                    return;
                }
                case 2: {
                    File file = (File) this.target;
                    HandlerThread handlerThread = (HandlerThread) this.extra;
                    SwitchCallback callback = (SwitchCallback) this.data;
                    String videoPath = this.text;
                    AssetFileDescriptor audioFile = (AssetFileDescriptor) this.uri;
                    MediaExtractor videoExtractor = null;
                    MediaExtractor audioExtractor = null;
                    MediaMuxer muxer = null;
                    boolean muxerStarted = false;
                    // Copies the video track, then the audio track, into the output file
                    try {
                        // Each extractor and the muxer are copied into the outer locals as soon as
                        // they exist, so the catch blocks can release whatever was created before
                        // a failure.
                        MediaExtractor video = new MediaExtractor();
                        videoExtractor = video;
                        video.setDataSource(videoPath);
                        video.getTrackCount();
                        int videoTrack = IntentExtras.findTrack(video, "video");
                        MediaExtractor audio = new MediaExtractor();
                        audioExtractor = audio;
                        // Audio is read from the descriptor's byte range (start offset and length)
                        // within its file; the descriptor is closed right after setDataSource, and
                        // again with errors ignored in the failure paths.
                        audio.setDataSource(audioFile.getFileDescriptor(), audioFile.getStartOffset(), audioFile.getLength());
                        audioFile.close();
                        int audioTrack = IntentExtras.findTrack(audio, "audio");
                        // Output format 0 is MPEG-4. Both tracks must be added before start(), and
                        // muxerStarted records whether cleanup may call stop(), which is illegal
                        // before start.
                        muxer = new MediaMuxer(file.getPath(), 0);
                        video.selectTrack(videoTrack);
                        MediaFormat videoFormat = video.getTrackFormat(videoTrack);
                        Intrinsics.checkNotNullExpressionValue(videoFormat, "getTrackFormat(...)");
                        int muxerVideoTrack = muxer.addTrack(videoFormat);
                        audio.selectTrack(audioTrack);
                        MediaFormat audioFormat = audio.getTrackFormat(audioTrack);
                        Intrinsics.checkNotNullExpressionValue(audioFormat, "getTrackFormat(...)");
                        int muxerAudioTrack = muxer.addTrack(audioFormat);
                        muxer.start();
                        muxerStarted = true;
                        // Each sample must fit the 1 MiB buffer; readSampleData returns a negative
                        // size at the end of the track, which ends the loop.
                        ByteBuffer videoBuffer = ByteBuffer.allocate(1048576);
                        MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
                        Intrinsics.checkNotNull(videoBuffer);
                        while (true) {
                            int size = video.readSampleData(videoBuffer, 0);
                            if (size < 0) {
                                break;
                            }
                            // Samples are read at offset 0, so each BufferInfo points at the start
                            // of the buffer and carries that sample's own flags and timestamp.
                            videoInfo.offset = 0;
                            videoInfo.size = size;
                            videoInfo.flags = video.getSampleFlags();
                            videoInfo.presentationTimeUs = video.getSampleTime();
                            muxer.writeSampleData(muxerVideoTrack, videoBuffer, videoInfo);
                            video.advance();
                        }
                        // The audio track is copied the same way, after all video samples are
                        // written.
                        ByteBuffer audioBuffer = ByteBuffer.allocate(1048576);
                        MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                        Intrinsics.checkNotNull(audioBuffer);
                        while (true) {
                            int size = audio.readSampleData(audioBuffer, 0);
                            if (size < 0) {
                                break;
                            }
                            audioInfo.offset = 0;
                            audioInfo.size = size;
                            audioInfo.flags = audio.getSampleFlags();
                            audioInfo.presentationTimeUs = audio.getSampleTime();
                            muxer.writeSampleData(muxerAudioTrack, audioBuffer, audioInfo);
                            audio.advance();
                        }
                    } catch (Exception exception) {
                        // Cleanup for ordinary exceptions: close the descriptor, release whatever
                        // exists, stop the muxer only if it started, then quit the thread and
                        // report false without rethrowing.
                        try {
                            audioFile.close();
                        } catch (Exception ignored) {
                        }
                        if (videoExtractor != null) {
                            videoExtractor.release();
                        }
                        if (audioExtractor != null) {
                            audioExtractor.release();
                        }
                        if (muxer != null) {
                            try {
                                if (muxerStarted) {
                                    muxer.stop();
                                }
                                muxer.release();
                            } catch (Exception ignored) {
                            }
                        }
                        handlerThread.quitSafely();
                        callback.invoke(Boolean.FALSE);
                        return;
                    } catch (Throwable th) {
                        // Same cleanup for throwables that are not Exceptions, but the throwable
                        // is rethrown after the callback has reported false.
                        try {
                            audioFile.close();
                        } catch (Exception ignored) {
                        }
                        if (videoExtractor != null) {
                            videoExtractor.release();
                        }
                        if (audioExtractor != null) {
                            audioExtractor.release();
                        }
                        if (muxer != null) {
                            try {
                                if (muxerStarted) {
                                    muxer.stop();
                                }
                                muxer.release();
                            } catch (Exception ignored) {
                            }
                        }
                        handlerThread.quitSafely();
                        callback.invoke(Boolean.FALSE);
                        throw th;
                    }
                    // Success path: both extractors and the muxer are non-null here. stop()
                    // finalizes the output file, and any error from stop or release is ignored
                    // before reporting true.
                    videoExtractor.release();
                    audioExtractor.release();
                    try {
                        muxer.stop();
                        muxer.release();
                    } catch (Exception ignored) {
                    }
                    handlerThread.quitSafely();
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                default: {
                    String label = this.text;
                    ResultSupplier block = (ResultSupplier) this.extra;
                    MutableLiveData state = (MutableLiveData) this.data;
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.uri;
                    // The tracing flag is read once, so beginSection and endSection stay paired
                    // even if the setting changes during the run.
                    boolean isTraceEnabled = LotteryHelpers.isTraceEnabled();
                    try {
                        if (isTraceEnabled) {
                            Intrinsics.checkNotNullParameter(label, "label");
                            Trace.beginSection(LotteryHelpers.truncateTraceName(label));
                        }
                        try {
                            // The supplier's return value is discarded; only whether it throws
                            // decides between SUCCESS and FAILURE.
                            block.getResult();
                            Operation.State.SUCCESS success = Operation.SUCCESS;
                            state.postValue(success);
                            completer.set(success);
                        } catch (Throwable th) {
                            // postValue may be called from any thread; the same throwable goes to
                            // the future, so anyone waiting on it sees the cause.
                            state.postValue(new Operation.State.FAILURE(th));
                            completer.setException(th);
                        }
                    } finally {
                        if (isTraceEnabled) {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Anything a branch does not handle itself, such as the Error rethrown by the muxing
            // cleanup, leaves run unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t), and the method
        // never returns.
        throw (T) thrown;
    }
}
