package app.startup;

import app.constraint.ControllerList;
import app.constraint.LazyInitializer;
import app.constraint.StoreInfo;
import app.registry.RegistryKey;
import app.support.FallbackExtender;

import com.bumptech.glide.d_2;

/**
 * The static block runs once, on first use of the class. getClass() throws NullPointerException if
 * StoreInfo.instance is null.
 */
public abstract class Startup {
    public static volatile ControllerList bus;

    static {
        // Registers a lazy initializer under the default key.
        StoreInfo storeInfo = StoreInfo.instance;
        RegistryKey value = d_2.i();
        FallbackExtender fallback = new FallbackExtender(4);

        storeInfo.getClass();
        LazyInitializer lazy = new LazyInitializer(1, fallback);
        storeInfo.registry.register(value, lazy);
    }
}
