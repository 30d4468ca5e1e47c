/*
 * Finds startup initializers declared in a metadata bundle and creates each one once, with its
 * dependencies first. One process-wide instance holds the application context, the set of
 * discovered initializer classes and a map from each class to its created result.
 * discoverInitializers fills the set and then walks it through initializeComponent, which recurses
 * into dependencies and caches each result. Creation failures surface as EnumSwitchError.
 */
package app.startup2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;
import androidx.startup.R;

import app.math.LotteryHelpers;
import app.store2.EnumSwitchError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StartupManager {

    public static final Object lock = new Object();
    @SuppressLint("StaticFieldLeak")
    public static volatile StartupManager instance = null;

    public final Context context;

    public final HashSet<Class<?>> discovered;

    public final HashMap<Class<?>, Object> initialized;

    @NonNull
    public static StartupManager getInstance(@NonNull Context context) {
        // Double-checked locking. The volatile field makes a fully built instance visible to
        // threads that skip the lock. Only the context passed on the first call is used.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public StartupManager(Context context) {
        // Keeps the application context rather than the caller's, so the static instance does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Does nothing for a null bundle. Every discovered class shares one in-progress set. HashSet
     * order is unspecified, so unrelated initializers run in no fixed order, though each
     * dependency still runs before its dependent.
     */
    public final void discoverInitializers(@Nullable Bundle metadata) {
        String startupMeta = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<String> keys = metadata.keySet();
                for (String key: keys) {
                    String val = metadata.getString(key, null);
                    // Only entries whose value equals the startup string count. Classes that do
                    // not implement Initializer are skipped, and a class name that cannot be found
                    // throws.
                    if (startupMeta.equals(val)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                HashSet<Class<?>> done = new HashSet<>();
                for (Class<?> component : discovered) {
                    initializeComponent(component, done);
                }
            } catch (ClassNotFoundException e) {
                throw new EnumSwitchError(e, 5);
            }
        }
    }

    /**
     * Creates components depth first. done holds the classes on the current chain, so meeting one
     * again means a cycle. Example: A depends on B and B on A. A enters done, then B enters done,
     * then B asks for A; A is already in done, so IllegalStateException is thrown, and the
     * enclosing catch wraps it in EnumSwitchError. A class already in initialized returns its
     * stored result.
     */
    @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
    public final Object initializeComponent(@NonNull Class<?> component,
                               @NonNull HashSet<Class<?>> done) {
        boolean traceEnabled = LotteryHelpers.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(LotteryHelpers.truncateTraceName(component.getSimpleName()));
            }
            if (done.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName()
                        + ". Cycle detected.");
            }
            Object result;
            if (!initialized.containsKey(component)) {
                done.add(component);
                try {
                    Initializer<?> instance = (Initializer<?>) component
                            .getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                initializeComponent(clazz, done);
                            }
                        }
                    }
                    result = instance.create(context);
                    // done is checked before initialized, so leaving a finished class in done
                    // would make its next lookup, such as the discover loop reaching it, report a
                    // false cycle.
                    done.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new EnumSwitchError(e, 5);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
