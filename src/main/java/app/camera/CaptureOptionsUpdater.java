package app.camera;

import executor.TaskExecutor;

import control.CallbackHolder;

import concurrent.Cancellable;
import concurrent.FutureResolver;

/**
 * Variant 0 queues adding capture options, and any other variant queues clearing them. Both return
 * a name for the operation.
 */
public final class CaptureOptionsUpdater implements FutureResolver {
    public final int variant;
    public final CallbackHolder control;

    public CaptureOptionsUpdater(CallbackHolder callbackHolder, int i) {
        this.variant = i;
        this.control = callbackHolder;
    }

    @Override // concurrent.FutureResolver
    public final Object attachCompleter(Cancellable options) {
        int i = this.variant;
        CallbackHolder callbackHolder = this.control;
        switch (i) {
            // Variant 0 here runs CaptureOptionsRunnable variant 1, not 0.
            case 0:
                callbackHolder.getClass();
                ((TaskExecutor) callbackHolder.executor).execute(new CaptureOptionsRunnable(callbackHolder, options, 1));
                return "addCaptureRequestOptions";
            default:
                callbackHolder.getClass();
                ((TaskExecutor) callbackHolder.executor).execute(new CaptureOptionsRunnable(callbackHolder, options, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
