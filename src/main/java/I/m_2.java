package I;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future of a list of futures' results; f completes it. */
public final class m_2 {
    public CallbackToFutureAdapter.Completer f;
}
