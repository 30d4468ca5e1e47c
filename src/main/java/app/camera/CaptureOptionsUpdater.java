/*
 * Connects a CallbackHolder to CallbackToFutureAdapter: when the adapter hands over a completer,
 * the swap into the holder is posted as a CaptureOptionsRunnable onto the holder's executor
 * instead of running on the calling thread.
 */
package app.camera;

import java.util.concurrent.Executor;

import emoji.CallbackHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class CaptureOptionsUpdater implements Resolver {
    public final int variant;
    public final CallbackHolder control;

    public CaptureOptionsUpdater(CallbackHolder callbackHolder, int i) {
        this.variant = i;
        this.control = callbackHolder;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(Completer options) {
        int i = this.variant;
        CallbackHolder callbackHolder = this.control;
        switch (i) {
            case 0:
                callbackHolder.getClass();
                ((Executor) callbackHolder.executor).execute(new CaptureOptionsRunnable(callbackHolder, options, 1));
                // The returned string is the label the adapter gives the future for debugging.
                return "addCaptureRequestOptions";
            default:
                callbackHolder.getClass();
                ((Executor) callbackHolder.executor).execute(new CaptureOptionsRunnable(callbackHolder, options, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
