/*
 * Holds three values wrapped in LazyValue, each given its own ServiceFactory. A static LOCK is
 * created through EntityFactory.createLazy in synchronized mode.
 */
package app.lottery;

import java.util.TreeMap;

import app.entity.EntityFactory;

import app.lazy.LazyMode;
import app.lazy.LazyValue;

public final class LazyMapHolder {
	public static final Object LOCK = EntityFactory.createLazy(LazyMode.SYNCHRONIZED, new app.store.ServiceFactory(12));
    public final LazyValue lazyMapA = new LazyValue(new app.store.ServiceFactory(13));
    public final LazyValue lazyMapB = new LazyValue(new app.store.ServiceFactory(14));
    public final LazyValue lazyMapC = new LazyValue(new app.store.ServiceFactory(15));

    /**
     * Casts the lazy result to TreeMap, so a factory that yields another type fails here with
     * ClassCastException.
     */
    public final TreeMap getMapB() {
        return (TreeMap)lazyMapB.getValue();
    }

    public final TreeMap getMapC() {
        return (TreeMap)lazyMapC.getValue();
    }
}
