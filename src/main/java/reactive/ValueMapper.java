package reactive;

import io.reactivex.functions.Function;

/** RxJava's Function, whose apply the callers write as map. */
public interface ValueMapper extends Function<Object, Object> {
    Object map(Object value);

    @Override
    default Object apply(Object value) {
        return map(value);
    }
}
