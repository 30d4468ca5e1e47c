/*
 * Drives the recording steps of a RecordActivityBase, chosen by kind. The default kind toggles
 * recording: when idle it shows the loading dialog, sets both recording flags and posts kind 1 to
 * the encoder handler, and when recording it calls stopRecording. Kind 1 prepares the encoder and
 * records frames, undoing that state on failure. Kind 0 hands the temp video, the output path and
 * a random background track to a muxer on a new thread.
 */
package app.screenrecord;

import app.store.ShopBackgroundTask;

import app.merchant.trend.SwitchCallback;

import app.dialog.DialogHolder3;
import app.util.ToastUtil;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lazy.LazyValue;

import random.RandomSource;

public final class MuxerTask implements Runnable {
    public final int kind;
    public final RecordActivityBase owner;

    public MuxerTask(RecordActivityBase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecordActivityBase recordActivityBase = this.owner;
        switch (this.kind) {
            case 0:
                recordActivityBase.releaseEncoder();
                LazyValue lazyValue = recordActivityBase.outputFile;
                ((File) lazyValue.getValue()).getAbsolutePath();
                // Pick one of the raw audio resources at random
                int randomIndex = RandomSource.implementation.nextIntBelow(100);
                String[] strArr = recordActivityBase.bgMusicNames;
                // The draw modulo the name count picks the track; for example, 57 with three names
                // gives index 0. An empty bgMusicNames would make the modulo throw
                // ArithmeticException.
                String str = strArr[randomIndex % strArr.length];
                Resources resources = recordActivityBase.getResources();
                String packageName = recordActivityBase.getPackageName();
                // getIdentifier returns 0 for an unknown name, and openRawResourceFd then throws
                // Resources.NotFoundException.
                int identifier = resources.getIdentifier(str, "raw", packageName);
                AssetFileDescriptor openRawResourceFd = recordActivityBase.getResources().openRawResourceFd(identifier);
                String absolutePath = ((File) lazyValue.getValue()).getAbsolutePath();
                File file = (File) recordActivityBase.tempFile.getValue();
                SwitchCallback callback = new SwitchCallback(13, recordActivityBase);
                // Muxing runs on its own handler thread
                HandlerThread handlerThread = new HandlerThread("AudioVideoMuxer");
                handlerThread.start();
                // ShopBackgroundTask receives the temp file, the thread itself, a SwitchCallback
                // on the activity, the output path and the open track descriptor.
                new Handler(handlerThread.getLooper()).post(new ShopBackgroundTask(file, handlerThread, callback, absolutePath, openRawResourceFd));
                return;
            case 1:
                try {
                    recordActivityBase.prepareEncoder();
                    recordActivityBase.recordFrames();
                    return;
                } catch (Exception unused) {
                    ((DialogHolder3) recordActivityBase.loadingDialog.getValue()).dismiss();
                    recordActivityBase.releaseEncoder();
                    recordActivityBase.recording = false;
                    recordActivityBase.isRecording.set(false);
                    ToastUtil.showToast("视频生成失败，请重试！");
                    return;
                }
            default:
                AtomicBoolean atomicBoolean = recordActivityBase.isRecording;
                if (!atomicBoolean.get()) {
                    if (!atomicBoolean.get()) {
                        Dialog dialog = ((DialogHolder3) recordActivityBase.loadingDialog.getValue()).dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        recordActivityBase.recording = true;
                        atomicBoolean.set(true);
                        // The frame count is reset before the encoder task is queued.
                        recordActivityBase.encodedFrames = 0;
                        Handler handler = recordActivityBase.encoderHandler;
                        handler.post(new MuxerTask(recordActivityBase, 1));
                    }
                    return;
                }
                recordActivityBase.stopRecording();
                return;
        }
    }
}
