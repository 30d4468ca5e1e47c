/*
 * Class loading registers a LazyInitializer built around a FallbackExtender with the StoreInfo
 * singleton's registry, using the direct executor. bus is volatile, so a value written to it is
 * seen by other threads without locking.
 */
package app.startup;

import app.constraint.ControllerList;
import app.constraint.LazyInitializer;
import app.constraint.StoreInfo;
import java.util.concurrent.Executor;
import app.support.FallbackExtender;

import com.bumptech.glide.d_2;

public abstract class Startup {
    public static volatile ControllerList bus;

    static {
        // Observes the quirk settings on the direct executor; each value refreshes bus.
        StoreInfo storeInfo = StoreInfo.instance;
        Executor value = app.io.ExecutorHolder.DIRECT_EXECUTOR;
        FallbackExtender fallback = new FallbackExtender(4);

        storeInfo.getClass();
        LazyInitializer lazy = new LazyInitializer(1, fallback);
        storeInfo.registry.register(value, lazy);
    }
}
