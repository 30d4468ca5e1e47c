package app.lazy;

import app.callbacks.ResultSupplier;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on first use and kept after (Kotlin's synchronized lazy). The
 * initializer is dropped once it has run.
 */
public final class LazyValue implements Lazy<Object> {
    private ResultSupplier initializer;
    public volatile Object storedValue = LazyState.INSTANCE;

    public LazyValue(ResultSupplier initializer) {
        this.initializer = initializer;
    }

    public LazyValue(Function0 initializer) {
        this((ResultSupplier) initializer::invoke);
    }

    @Override
    public Object getValue() {
        Object value = storedValue;
        if (value != LazyState.INSTANCE) {
            return value;
        }
        synchronized (this) {
            value = storedValue;
            if (value == LazyState.INSTANCE) {
                value = initializer.getResult();
                storedValue = value;
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return storedValue != LazyState.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
