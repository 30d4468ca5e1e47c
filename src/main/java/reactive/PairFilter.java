package reactive;

import io.reactivex.functions.BiPredicate;

/** RxJava's BiPredicate under the name the callers use. */
public interface PairFilter extends BiPredicate<Object, Object> {
}
