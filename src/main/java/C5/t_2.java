package C5;

import kotlin.Function;

/**
 * Marker interface over Function that declares no members itself.
 */
public interface t_2 extends Function<Object> {
}
