/*
 * Records the captureFrame view as a short video. Frames are captured as bitmaps on the UI thread,
 * converted to byte arrays and fed to an H.264 MediaCodec encoder, and the encoded output is
 * written through a MediaMuxer into outputFile. prepareEncoder must run before recordFrames,
 * because the codec and muxer getters throw while those fields are unset. onContentReady must run
 * before stopRecording or onDestroy, which need the encoder thread and handler it creates.
 * stopRecording clears isRecording and posts a MuxerTask to that handler, and releaseEncoder stops
 * and frees the codec and the muxer.
 */
package app.screenrecord;

import app.store.StoreBrandContext;
import app.store.BackgroundTask;

import app.check.PopupHolder;

import app.base.BaseActivity;

import app.animation.dispatch.DispatchClickListener;

import app.common.util.IntentExtras;

import app.image.LotteryUtils;

import app.util.ToastUtil;
import app.util.WatermarkHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.e_2;
import com.bumptech.glide.RequestBuilder;

import app.picker.ImagePicker;

import databinding.ActivityRecordBinding;

import app.lazy.LazyValue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class RecordActivityBase extends BaseActivity {
    /**
     * Counts frame passes within the current second; after frameRate passes it resets and
     * secondCount grows by one, so at 25 fps ten seconds take 250 passes.
     */
    public int frameTick;
    public int secondCount;
    public HandlerThread encoderThread;
    public Handler encoderHandler;
    /**
     * Frames actually queued to the codec; this count sets each frame's timestamp and caps
     * recordFrames at 300.
     */
    public int encodedFrames;
    /**
     * Fed to the video format in prepareEncoder, so a change takes effect only if it is made
     * before that call.
     */
    public int videoWidth = 720;
    public int videoHeight = 1280;
    public final int frameRate = 25;
    /**
     * In bits per second, so this asks for about 3 Mbit/s; the key-frame interval below is in
     * seconds.
     */
    public final int bitRate = 3000000;
    public final int iFrameInterval = 1;
    public MediaCodec mediaCodec;
    public MediaMuxer mediaMuxer;
    /**
     * Stays -1 until drainEncoder adds the track once the codec reports its output format.
     */
    public int videoTrackIndex = -1;
    public boolean muxerStarted;
    /**
     * Set once end of stream has been queued, until the encoder hands it back.
     */
    private boolean endOfStreamQueued;
    /**
     * Atomic because recordFrames reads it in its loop while stopRecording, which onDestroy also
     * calls, clears it.
     */
    public final AtomicBoolean isRecording = new AtomicBoolean(false);
    public final LazyValue loadingDialog = new LazyValue(new LazyViewFactory(this, 0));
    public final LazyValue outputFile = new LazyValue(new LazyViewFactory(this, 1));
    public final LazyValue tempFile = new LazyValue(new LazyViewFactory(this, 2));
    public final String[] bgMusicNames = {"bg_music_01", "bg_music_02", "bg_music_03", "bg_music_04", "bg_music_05"};
    public final LazyValue binding = new LazyValue(new LazyViewFactory(this, 3));
    public final LayoutListener layoutListener = new LayoutListener(0, this);
    /**
     * Cleared only by the ten-second stop in recordFrames, which then calls stopRecording itself.
     */
    public boolean recording = true;
    public final int requestCode = 2457;

    // Moves encoded output into the muxer until the codec has nothing more to give
    public final void drainEncoder(MediaCodec.BufferInfo bufferInfo) {
        while (true) {
            try {
                int dequeueOutputBuffer = getMediaCodec().dequeueOutputBuffer(bufferInfo, 10000L);
                // This return code makes the codec's output format known, so only now can the
                // track be added and the muxer started; buffers dequeued earlier are released
                // unwritten because muxerStarted is still false.
                if (dequeueOutputBuffer == -2) {
                    this.videoTrackIndex = getMediaMuxer().addTrack(getMediaCodec().getOutputFormat());
                    getMediaMuxer().start();
                    this.muxerStarted = true;
                } else if (dequeueOutputBuffer == -1) {
                    // While end of stream is pending, keep waiting for the encoder to flush it.
                    if (!this.endOfStreamQueued) {
                        return;
                    }
                } else {
                    if (dequeueOutputBuffer >= 0) {
                        ByteBuffer outputBuffer = getMediaCodec().getOutputBuffer(dequeueOutputBuffer);
                        // Empty buffers are not written, but every dequeued buffer is released
                        // back to the codec, since the codec cannot reuse a buffer that is never
                        // released.
                        if (outputBuffer != null && bufferInfo.size > 0 && this.muxerStarted) {
                            getMediaMuxer().writeSampleData(this.videoTrackIndex, outputBuffer, bufferInfo);
                        }
                        getMediaCodec().releaseOutputBuffer(dequeueOutputBuffer, false);
                        // Flag bit 4 is the one recordFrames sets on its empty final input buffer;
                        // once that buffer comes back out, the pending state is cleared and
                        // draining ends.
                        if ((bufferInfo.flags & 4) != 0) {
                            this.endOfStreamQueued = false;
                            return;
                        }
                    }
                }
            } catch (IllegalStateException unused) {
                return;
            }
        }
    }

    public final ActivityRecordBinding getBinding() {
        return (ActivityRecordBinding) this.binding.getValue();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until prepareEncoder assigns the field;
     * getMediaMuxer behaves the same way.
     */
    public final MediaCodec getMediaCodec() {
        MediaCodec mediaCodec = this.mediaCodec;
        if (mediaCodec != null) {
            return mediaCodec;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
        throw null;
    }

    public final MediaMuxer getMediaMuxer() {
        MediaMuxer mediaMuxer = this.mediaMuxer;
        if (mediaMuxer != null) {
            return mediaMuxer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaMuxer");
        throw null;
    }

    public abstract void initToolbar();

    public abstract void initData();

    public abstract void initLayout();

    /**
     * The encoder is configured and started before the muxer is opened on outputFile's path. Any
     * failure, including the checked IOException that codec or muxer creation can raise, is
     * rethrown unchecked.
     */
    public final void prepareEncoder() {
        try {
            MediaFormat createVideoFormat = MediaFormat.createVideoFormat("video/avc", this.videoWidth, this.videoHeight);
            createVideoFormat.setInteger("bitrate", this.bitRate);
            createVideoFormat.setInteger("frame-rate", this.frameRate);
            createVideoFormat.setInteger("i-frame-interval", this.iFrameInterval);
            // recordFrames queues byte arrays produced by e_2.h, so their layout has to match the
            // color format chosen here.
            createVideoFormat.setInteger("color-format", 19);
            MediaCodec createEncoderByType = MediaCodec.createEncoderByType("video/avc");
            Intrinsics.checkNotNullExpressionValue(createEncoderByType, "createEncoderByType(...)");
            // No surface and no crypto are given, so frames reach the encoder only as byte arrays
            // in input buffers.
            createEncoderByType.configure(createVideoFormat, null, null, 1);
            createEncoderByType.start();
            this.mediaCodec = createEncoderByType;
            this.mediaMuxer = new MediaMuxer(((File) this.outputFile.getValue()).getAbsolutePath(), 0);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final void recordFrames() {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // A new recording starts with no end of stream pending, even if the last one failed mid-drain.
        this.endOfStreamQueued = false;
        while (this.isRecording.get() && this.encodedFrames < 300) {
            try {
                FrameLayout frameLayout = getBinding().captureFrame;
                PopupHolder popupHolder = new PopupHolder();
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // Capture the view on the UI thread and wait up to 500 ms for the bitmap
                runOnUiThread(new BackgroundTask(this, popupHolder, countDownLatch, frameLayout, 2));
                Bitmap bitmap = null;
                try {
                    // The await result is ignored, so after a 500 ms timeout the holder is still
                    // read and may be null. A null bitmap skips the whole pass, including the
                    // sleep and the time counters, and the loop retries at once.
                    countDownLatch.await(500L, TimeUnit.MILLISECONDS);
                    bitmap = (Bitmap) popupHolder.value;
                } catch (InterruptedException e2) {
                }
                if (bitmap != null) {
                    bitmap.getWidth();
                    bitmap.getHeight();
                }
                if (bitmap != null) {
                    byte[] bitmapToYuv420 = e_2.h(bitmap);
                    bitmap.recycle();
                    int dequeueInputBuffer = getMediaCodec().dequeueInputBuffer(10000L);
                    int i = this.frameRate;
                    // If no input buffer frees within 10 ms or the array is empty, the frame is
                    // dropped, but the drain, sleep and time counters below still run.
                    if (dequeueInputBuffer >= 0 && bitmapToYuv420.length != 0) {
                        ByteBuffer inputBuffer = getMediaCodec().getInputBuffer(dequeueInputBuffer);
                        if (inputBuffer != null) {
                            inputBuffer.put(bitmapToYuv420);
                            // Timestamp in microseconds, taken from the count before the
                            // increment: frame 0 is at 0 and frame 50 at 50 × 1,000,000 / 25 =
                            // 2,000,000 µs, two seconds.
                            getMediaCodec().queueInputBuffer(dequeueInputBuffer, 0, bitmapToYuv420.length, (this.encodedFrames * 1000000L) / i, 0);
                            this.encodedFrames++;
                        }
                    }
                    drainEncoder(bufferInfo);
                    // Sleeps 1000 / 25 = 40 ms on top of capture and encode time, so the real
                    // frame rate stays below 25 fps while the timestamps assume exactly 25.
                    Thread.sleep(1000L / i);
                    int i2 = this.frameTick + 1;
                    this.frameTick = i2;
                    if (i2 >= i) {
                        this.secondCount++;
                        this.frameTick = 0;
                    }
                    int i3 = this.secondCount;
                    // Stop automatically after ten seconds of recording
                    if (i3 >= 10) {
                        this.secondCount = 0;
                        this.recording = false;
                        break;
                    }
                }
            } catch (Exception e3) {
            }
        }
        // End of stream is queued only while isRecording is still set, that is after the
        // ten-second break or the 300-frame cap. When stopRecording cleared the flag first,
        // neither the end-of-stream buffer nor the final drain happens.
        if (this.isRecording.get()) {
            // Signal end of stream to the encoder
            try {
                int dequeueInputBuffer2 = getMediaCodec().dequeueInputBuffer(10000L);
                if (dequeueInputBuffer2 >= 0) {
                    getMediaCodec().queueInputBuffer(dequeueInputBuffer2, 0, 0, 0L, 4);
                    // Marks end of stream as pending, so drainEncoder keeps waiting through empty
                    // dequeues until the flagged buffer comes out.
                    this.endOfStreamQueued = true;
                }
            } catch (Exception e4) {
            }
            drainEncoder(bufferInfo);
        }
        // recording is false only after the ten-second stop, so only that path calls stopRecording
        // from here.
        if (!this.recording) {
            stopRecording();
        }
    }

    /**
     * Each step has its own try, so one failure never skips the rest, and an unset field's getter
     * exception is absorbed the same way. The muxer is stopped only if it was started, because
     * MediaMuxer.stop throws otherwise.
     */
    public final void releaseEncoder() {
        try {
            getMediaCodec().stop();
        } catch (Exception e2) {
        }
        try {
            getMediaCodec().release();
        } catch (Exception e3) {
        }
        try {
            if (this.muxerStarted) {
                getMediaMuxer().stop();
            }
        } catch (Exception e4) {
        }
        try {
            getMediaMuxer().release();
        } catch (Exception e5) {
        }
    }

    /**
     * Only a call that finds isRecording set clears it and posts the MuxerTask, and later calls do
     * nothing. If encoderHandler was never assigned, the throw is caught here and a failure toast
     * is shown instead.
     */
    public final void stopRecording() {
        AtomicBoolean atomicBoolean = this.isRecording;
        if (atomicBoolean.get()) {
            atomicBoolean.set(false);
            try {
                Handler handler = this.encoderHandler;
                if (handler != null) {
                    handler.post(new MuxerTask(this, 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("encoderHandler");
                    throw null;
                }
            } catch (Exception e2) {
                ToastUtil.showToast("视频生成失败，请重试！");
            }
        }
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBarPlaceholder;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Handles only RESULT_OK (-1) for this activity's requestCode with non-null data.
        if (i2 == -1 && i == this.requestCode && intent != null) {
            if (ImagePicker.instance == null) {
                ImagePicker.instance = new ImagePicker(2);
            }
            String path = ImagePicker.getPath(this, intent);
            if (path == null) {
                // A null path becomes empty, so the single blank check covers both cases with one
                // toast.
                path = "";
            }
            if (StringsKt.isBlank(path)) {
                ToastUtil.showToast("图片读取失败，请重新选择");
                return;
            }
            ImageView imageView = getBinding().avatarImage;
            File file = new File(path);
            ((RequestBuilder) Glide.with(imageView.getContext()).as(Drawable.class).load(file).placeholder(2131165663)).into(imageView);
        }
    }

    @Override // app.base.BaseActivity
    public final View createContentView() {
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stopRecording posts its MuxerTask first, and quitSafely then lets messages already due
        // run before the looper stops, so that task still executes.
        stopRecording();
        HandlerThread handlerThread = this.encoderThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("encoderThread");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds the avatar and header text on every resume, not only at first creation.
        LotteryUtils.bindUserProfile(getBinding().avatarImage, getBinding().headerText, 2131165493);
    }

    @Override // app.base.BaseActivity
    public final void onPrepareLayout() {
        getBinding().actionIcon.setOnClickListener(new DispatchClickListener(21, this));
    }

    @Override // app.base.BaseActivity
    public final void onContentReady() {
        // The subclass hooks run in layout, data, toolbar order; the watermark's brand name is
        // null when the intent carries no brand context.
        initLayout();
        initData();
        initToolbar();
        StoreBrandContext brandContext = IntentExtras.getStoreBrandContext(getIntent());
        String str = brandContext != null ? brandContext.name : null;
        WatermarkHelper.INSTANCE.applyWatermarkRecursive(getBinding().watermarkLayout, str);
        getBinding().recyclerView.addOnChildAttachStateChangeListener(new UrlAttachListener(str));
        getBinding().hiddenLayout.setVisibility(8);
        getBinding().contentLayout.setVisibility(0);
        getBinding().captureFrame.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // The encoder thread and its handler are created only here, so stopRecording and onDestroy
        // depend on this method having run.
        HandlerThread handlerThread = new HandlerThread("ScreenRecorder");
        handlerThread.start();
        this.encoderThread = handlerThread;
        HandlerThread handlerThread2 = this.encoderThread;
        if (handlerThread2 != null) {
            this.encoderHandler = new Handler(handlerThread2.getLooper());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("encoderThread");
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; callers write throw before the call so the compiler sees control end there.
        throw (T) thrown;
    }
}
