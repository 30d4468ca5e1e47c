package I;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future of the next value (an async step in a future chain). */
public interface a_2 {
    ListenableFuture apply(Object input) throws Exception;
}
