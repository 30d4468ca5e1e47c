package app.camera;

import app.AppUtils;

import app.animation.dispatch.TaskDispatcher;

import state.SelectionState;

import executor.TaskExecutor;

import futures.ListenableChain;

import app.util.DeferredTaskRunner;

import control.CallbackHolder;

import concurrent.Cancellable;

import cameracontrol.CameraControlCore;

/**
 * Runs on the holder's executor. Both variants perform the same steps.
 */
public final class CaptureOptionsRunnable implements Runnable {
    public final int variant;
    public final CallbackHolder control;
    public final Cancellable options;

    public CaptureOptionsRunnable(CallbackHolder callbackHolder, Cancellable cancellable, int i) {
        this.variant = i;
        this.control = callbackHolder;
        this.options = cancellable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHolder callbackHolder = this.control;
        Cancellable cancellable = this.options;
        switch (this.variant) {
            case 0:
                // The flag is set first, so it stays set whenever the control is not active.
                callbackHolder.pendingUpdate = true;
                SelectionState selectionState = new SelectionState("Camera2CameraControl was updated with new options.");
                // Only the newest completer is kept. An earlier one still waiting is cancelled
                // with this message before it is replaced.
                Cancellable cancellable2 = (Cancellable) callbackHolder.pendingCompleter;
                if (cancellable2 != null) {
                    cancellable2.cancel(selectionState);
                    callbackHolder.pendingCompleter = null;
                }
                callbackHolder.pendingCompleter = cancellable;
                // When active, the update is issued now and its listener runs on the same
                // executor. The pending flag clears only in this branch.
                if (callbackHolder.active) {
                    CameraControlCore cameraControlCore = (CameraControlCore) callbackHolder.cameraControl;
                    cameraControlCore.getClass();
                    ListenableChain.wrap(AppUtils.runForResult(new TaskDispatcher(28, cameraControlCore))).addListener(new DeferredTaskRunner(22, callbackHolder), (TaskExecutor) callbackHolder.executor);
                    callbackHolder.pendingUpdate = false;
                    break;
                }
                break;
            default:
                // Same steps as variant 0.
                callbackHolder.pendingUpdate = true;
                SelectionState selectionState2 = new SelectionState("Camera2CameraControl was updated with new options.");
                Cancellable cancellable3 = (Cancellable) callbackHolder.pendingCompleter;
                if (cancellable3 != null) {
                    cancellable3.cancel(selectionState2);
                    callbackHolder.pendingCompleter = null;
                }
                callbackHolder.pendingCompleter = cancellable;
                if (callbackHolder.active) {
                    CameraControlCore cameraControlCore2 = (CameraControlCore) callbackHolder.cameraControl;
                    cameraControlCore2.getClass();
                    ListenableChain.wrap(AppUtils.runForResult(new TaskDispatcher(28, cameraControlCore2))).addListener(new DeferredTaskRunner(22, callbackHolder), (TaskExecutor) callbackHolder.executor);
                    callbackHolder.pendingUpdate = false;
                    break;
                }
                break;
        }
    }
}
