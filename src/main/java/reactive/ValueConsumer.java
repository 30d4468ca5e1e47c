package reactive;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under the name the callers use. */
public interface ValueConsumer extends Consumer<Object> {
}
