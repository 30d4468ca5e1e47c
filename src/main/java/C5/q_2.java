package C5;

import kotlin.Function;

/**
 * Adds a three-argument method c returning Object to Function.
 */
public interface q_2 extends Function<Object> {
    Object c(Object obj, Object obj2, Object obj3);
}
