/*
 * Runs one of three deferred actions, chosen by kind, against an untyped target, with flag giving
 * the outcome or the new state. Kind 0 finishes a recording on a RecordActivityBase. It copies the
 * temp video into the public Downloads folder, through MediaStore on API 29 and above or by a
 * plain file copy below that, then dismisses the loading dialog, toasts the result and requests a
 * media scan. Kind 1 stores a ModeController's active state. Any other kind toggles a
 * CallbackHolder, either starting its pending future or failing its waiting completer. Every
 * throwable leaves run unchecked through rethrow.
 */
package app.screenrecord;

import app.animation.dispatch.TaskDispatcher;

import android.os.OperationCanceledException;

import app.dialog.DialogHolder3;

import app.future.FutureHelper;

import app.util.DeferredTaskRunner;
import app.util.ToastUtil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.lazy.LazyValue;

import java.util.concurrent.Executor;
import emoji.CallbackHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.camera.ControlSource;
import app.camera.ModeController;
import app.crypto.Crypto;
import app.store2.AppUtils;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * kind must match the runtime type of target, because each case casts target without checking, and
 * a mismatch throws ClassCastException.
 */
public final class FileSaveTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this says whether to save the recording; for the other kinds it is the new active
     * value.
     */
    public final boolean flag;

    public FileSaveTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            boolean z = this.flag;
            Object obj = this.target;
            switch (this.kind) {
                case 0:
                    RecordActivityBase recordActivityBase = (RecordActivityBase) obj;
                    ((File) recordActivityBase.outputFile.getValue()).delete();
                    LazyValue lazyValue = recordActivityBase.loadingDialog;
                    if (z) {
                        int i2 = Build.VERSION.SDK_INT;
                        LazyValue lazyValue2 = recordActivityBase.tempFile;
                        String str = File.separator;
                        Uri uri = null;
                        if (i2 >= 29) {
                            // Android 10+: save into Downloads through MediaStore
                            File file = (File) lazyValue2.getValue();
                            ContentResolver contentResolver = recordActivityBase.getContentResolver();
                            // The display name is the current epoch milliseconds followed by .mp4.
                            String str2 = System.currentTimeMillis() + ".mp4";
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", str2);
                            contentValues.put("mime_type", "video/mp4");
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            String str3 = externalStoragePublicDirectory + str + str2;
                            if (i2 >= 29) {
                                // relative_path places the new row in the shared Download
                                // collection rather than at an absolute path.
                                contentValues.put("relative_path", "Download");
                            } else {
                                contentValues.put("_data", str3);
                            }
                            // insert creates an empty Downloads row and returns its content Uri,
                            // or null when the row cannot be created.
                            Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                            // When insert returns null, nothing is written and uri stays null. The
                            // temp recording is then kept and a failure toast is shown.
                            if (insert != null) {
                                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                // If openOutputStream yields null, no bytes are written but uri is
                                // still set below, so the row is reported as saved.
                                if (openOutputStream != null) {
                                    try {
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        try {
                                            // Crypto.copy streams the temp file into the
                                            // MediaStore entry, and flush runs before either
                                            // stream is closed.
                                            Crypto.copy(fileInputStream, openOutputStream);
                                            openOutputStream.flush();
                                        } catch (Throwable th) {
                                            // On a copy failure the input stream goes to
                                            // closeSuppressed with the error, which is then
                                            // rethrown so the outer catch does the same for the
                                            // output stream, the way try-with-resources would.
                                            AppUtils.closeSuppressed(fileInputStream, th);
                                            throw th;
                                        }
                                        fileInputStream.close();
                                    } catch (Throwable th2) {
                                        AppUtils.closeSuppressed(openOutputStream, th2);
                                        throw th2;
                                    }
                                    openOutputStream.close();
                                }
                                uri = insert;
                            }
                            if (uri == null) {
                                ((DialogHolder3) lazyValue.getValue()).dismiss();
                                ToastUtil.showToast("视频生成失败，请重试！");
                                return;
                            }
                            ((File) lazyValue2.getValue()).delete();
                            ((DialogHolder3) lazyValue.getValue()).dismiss();
                            StringBuilder sb = new StringBuilder("视频已保存: ");
                            sb.append(uri != null ? uri.getPath() : null);
                            ToastUtil.showToast(sb.toString());
                            // The scan request carries the MediaStore content Uri of the new
                            // video.
                            recordActivityBase.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                        } else {
                            // Below API 29 the video is written straight into the public Downloads
                            // directory under an epoch-milliseconds name.
                            File file2 = (File) lazyValue2.getValue();
                            File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis() + ".mp4");
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file2);
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                                    try {
                                        // The copy moves 1024-byte chunks, and read returns -1 at
                                        // end of file, which ends the loop.
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = fileInputStream.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        AppUtils.closeSuppressed(fileOutputStream, th);
                                        throw th;
                                    }
                                    fileOutputStream.close();
                                } catch (Throwable th2) {
                                    AppUtils.closeSuppressed(fileInputStream, th2);
                                    throw th2;
                                }
                                fileInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                targetFile.delete();
                                ((DialogHolder3) lazyValue.getValue()).dismiss();
                                ToastUtil.showToast("视频生成失败，请重试！");
                                return;
                            }
                            String absolutePath = targetFile.getAbsolutePath();
                            ((File) lazyValue2.getValue()).delete();
                            ((DialogHolder3) lazyValue.getValue()).dismiss();
                            ToastUtil.showToast("视频已保存: ".concat(absolutePath));
                            // Uri.fromFile turns the saved absolute path into a file Uri for the
                            // scan request.
                            recordActivityBase.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(absolutePath))));
                        }
                    } else {
                        ((DialogHolder3) lazyValue.getValue()).dismiss();
                        ToastUtil.showToast("视频生成失败，请重试！");
                    }
                    return;
                case 1:
                    ModeController modeController = (ModeController) obj;
                    // active is stored before any check, so a deactivation just records false and
                    // returns.
                    modeController.active = z;
                    if (z) {
                        int i3 = modeController.state;
                        // applyState(false) runs only on activation while state is 4 or 5; other
                        // states are left alone.
                        if (i3 == 4 || i3 == 5) {
                            modeController.applyState(false);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    CallbackHolder callbackHolder = (CallbackHolder) obj;
                    // A call whose value equals the current active state does nothing.
                    if (callbackHolder.active != z) {
                        callbackHolder.active = z;
                        if (z) {
                            // On activation a pending request is started: a future is built from
                            // the ControlSource and DeferredTaskRunner is attached on the holder's
                            // executor. pending is then cleared so the request starts only once.
                            if (callbackHolder.pending) {
                                ControlSource controlSource = (ControlSource) callbackHolder.source;
                                FutureHelper.from(CallbackToFutureAdapter.getFuture(new TaskDispatcher(28, controlSource))).addCallback(new DeferredTaskRunner(22, callbackHolder), (Executor) callbackHolder.executor);
                                callbackHolder.pending = false;
                                return;
                            }
                            return;
                        }
                        // On deactivation any waiting completer fails with
                        // OperationCanceledException and is cleared, so it cannot be completed
                        // again.
                        OperationCanceledException selectionState = new OperationCanceledException("The camera control has became inactive.");
                        Completer cancellable = (Completer) callbackHolder.callback;
                        if (cancellable != null) {
                            cancellable.setException(selectionState);
                            callbackHolder.callback = null;
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // rethrow never returns. The throw keyword only satisfies Java's flow rules, and
            // checked exceptions pass out unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
