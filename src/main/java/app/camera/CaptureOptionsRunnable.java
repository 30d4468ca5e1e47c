/*
 * Swaps a new completer into a shared CallbackHolder and, when the holder is active, starts a new
 * round of work through it. Any older completer is failed with an OperationCanceledException
 * before the new one is stored, so a caller waiting on an earlier request is released instead of
 * left waiting. The pending flag is raised first and lowered only after the future has been
 * started, so it stays true while the holder is inactive.
 */
package app.camera;

import app.AppUtils;

import app.animation.dispatch.TaskDispatcher;

import android.os.OperationCanceledException;

import java.util.concurrent.Executor;

import app.future.FutureHelper;

import app.util.DeferredTaskRunner;

import emoji.CallbackHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import s.j_2;

public final class CaptureOptionsRunnable implements Runnable {
    /**
     * Both switch branches in run() do the same steps, so this value does not change the result.
     */
    public final int variant;
    public final CallbackHolder control;
    public final Completer options;

    public CaptureOptionsRunnable(CallbackHolder callbackHolder, Completer cancellable, int i) {
        this.variant = i;
        this.control = callbackHolder;
        this.options = cancellable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHolder callbackHolder = this.control;
        Completer cancellable = this.options;
        switch (this.variant) {
            case 0:
                callbackHolder.pending = true;
                OperationCanceledException selectionState = new OperationCanceledException("Camera2CameraControl was updated with new options.");
                // The earlier completer is failed before it is replaced, so its future ends with
                // the cancellation message rather than never completing.
                Completer cancellable2 = (Completer) callbackHolder.callback;
                if (cancellable2 != null) {
                    cancellable2.setException(selectionState);
                    callbackHolder.callback = null;
                }
                callbackHolder.callback = cancellable;
                // When the holder is inactive, the new completer just waits in callback and
                // pending stays true.
                if (callbackHolder.active) {
                    j_2 cameraControlCore = (j_2) callbackHolder.source;
                    cameraControlCore.getClass();
                    // The result callback runs on the holder's own executor, the same one
                    // CaptureOptionsUpdater posts this runnable to.
                    FutureHelper.from(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new TaskDispatcher(28, cameraControlCore))).addCallback(new DeferredTaskRunner(22, callbackHolder), (Executor) callbackHolder.executor);
                    callbackHolder.pending = false;
                    break;
                }
                break;
            default:
                callbackHolder.pending = true;
                OperationCanceledException selectionState2 = new OperationCanceledException("Camera2CameraControl was updated with new options.");
                Completer cancellable3 = (Completer) callbackHolder.callback;
                if (cancellable3 != null) {
                    cancellable3.setException(selectionState2);
                    callbackHolder.callback = null;
                }
                callbackHolder.callback = cancellable;
                if (callbackHolder.active) {
                    j_2 cameraControlCore2 = (j_2) callbackHolder.source;
                    cameraControlCore2.getClass();
                    FutureHelper.from(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new TaskDispatcher(28, cameraControlCore2))).addCallback(new DeferredTaskRunner(22, callbackHolder), (Executor) callbackHolder.executor);
                    callbackHolder.pending = false;
                    break;
                }
                break;
        }
    }
}
