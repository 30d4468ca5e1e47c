package functions;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

/** RxJava's argument checks and its consumer that ignores every value. */
public final class Requires {
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();

    private Requires() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
