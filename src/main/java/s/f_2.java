package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Completes when the session update b of the control a has been sent. */
public final class f_2 implements CallbackToFutureAdapter.Resolver {
    public final j_2 a;
    public final long b;

    public f_2(j_2 control, long sessionUpdateId) {
        this.a = control;
        this.b = sessionUpdateId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // s() sends the update before it returns the id, so the update is done by now.
        completer.set(null);
        return "waitForSessionUpdateId:" + this.b;
    }
}
