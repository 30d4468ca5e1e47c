package I;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A chain of future steps; b completes the chain's own future. */
public class d_2 {
    public CallbackToFutureAdapter.Completer b;
}
