package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty, read-only map (Kotlin's EmptyMap). */
public final class UnitValue extends AbstractMap<Object, Object> {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue EMPTY = INSTANCE;

    private UnitValue() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
