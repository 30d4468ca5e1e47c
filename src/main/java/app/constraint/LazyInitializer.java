// Stands in for a library internal (CameraX's observer-to-consumer adapter) that the app's screens never reach.
package app.constraint;

import androidx.core.util.Consumer;

/** Hands each new value of an observed state to its consumer. */
public final class LazyInitializer {
    public final int kind;
    public final Consumer consumer;

    public LazyInitializer(int kind, Consumer consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    public void onNewData(Object value) {
        consumer.accept(value);
    }
}
