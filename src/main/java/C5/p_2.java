package C5;

import kotlin.Function;

/**
 * Adds a two-argument method d returning Object to Function.
 */
public interface p_2 extends Function<Object> {
    Object d(Object obj, Object obj1);
}
