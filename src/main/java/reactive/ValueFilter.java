package reactive;

import io.reactivex.functions.Predicate;

/** RxJava's Predicate under the name the callers use. */
public interface ValueFilter extends Predicate<Object> {
}
