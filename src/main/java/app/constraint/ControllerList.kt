/*
 * Holds an ordered list of untyped elements and answers class-based lookups over it: subtype
 * checks, exact matches, provider resolution and a class-pair dependency search. One constructor
 * copies a given list, one builds a fixed set of listener, state and signal controllers from a
 * HistoryViewModel, and one starts empty. Each lookup casts the elements to the type it expects
 * (Controller, ControllerEntry or ClassPair), so a list only works with the lookups that match
 * what it was filled with. Element order matters, because provider lookup returns the first match
 * and the other searches keep list order.
 */
package app.constraint

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.controllers.ListenerController
import app.controllers.SignalController
import app.controllers.StateController
import app.image.codec.ResourceEncoder
import app.listener.ListenerCallback
import app.listener.ListenerRegistry
import app.mapping.ClassPair
import app.network.NetworkController
import app.registry.ControllerEntry

/**
 * Controller container with resolution and dependency helpers.
 */
class ControllerList {
    /**
     * Exposed as a plain Java field and mutable; every lookup reads it live, so elements added
     * later take part in later searches.
     */
    @JvmField
    val controllers: ArrayList<Any?>

    /**
     * Copies the input, so later changes to the caller's list don't reach this one.
     */
    constructor(input: List<Any?>) {
        controllers = ArrayList(input)
    }

    /**
     * Builds the default controllers in a fixed order; each cast throws ClassCastException if a
     * tracker is not the expected type. The network registry is shared by four controllers, and
     * the two ListenerControllers on it differ only in their integer argument.
     */
    constructor(trackers: HistoryViewModel) {
        val controllerItems = ArrayList<Any?>()

        controllerItems.add(ListenerController(trackers.batteryRegistry as ListenerRegistry, 0))
        controllerItems.add(ListenerController(trackers.listenerHolder as ListenerCallback))
        controllerItems.add(ListenerController(trackers.locationRegistry as ListenerRegistry, 4))

        val networkRegistry = trackers.networkRegistry as ListenerRegistry
        controllerItems.add(ListenerController(networkRegistry, 2))
        controllerItems.add(ListenerController(networkRegistry, 3))
        controllerItems.add(StateController(networkRegistry))
        controllerItems.add(SignalController(networkRegistry))

        // NetworkController is added only on API 28 and above, so the list holds eight controllers
        // there and seven below.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = NetworkController(cm)
            controllerItems.add(callback)
        }

        controllers = controllerItems

    }

    /**
     * Every seed value, listed or not, yields an empty list.
     */
    constructor(seed: Int) {
        controllers = when (seed) {
            2 -> ArrayList()
            3 -> ArrayList()
            4 -> ArrayList()
            else -> ArrayList()
        }
    }

    /**
     * Matches subtypes too: true if any element's runtime class is target or extends or implements
     * it; false on an empty list.
     */
    fun hasController(target: Class<*>): Boolean = controllers.any {
        val current = (it as Controller).javaClass
        target.isAssignableFrom(current)
    }

    /**
     * Scans in list order and returns the encoder of the first entry whose dataClass is source or
     * a supertype of it, so a broader entry placed earlier shadows a narrower one: with entries
     * for Object then String, asking for String yields Object's encoder. Null when nothing matches
     * or the list is empty. Holds this instance's lock, as getDependencies does; the other lookups
     * don't.
     */
    @Synchronized
    fun getProvider(source: Class<*>): ResourceEncoder? {
        val count = controllers.size
        for (index in 0 until count) {
            val entry = controllers[index] as ControllerEntry
            val key = entry.dataClass
            if (!key.isAssignableFrom(source)) {
                continue
            }

            // Return the resolved provider for this requested source type.
            return entry.encoder
        }
        return null
    }

    /**
     * If source already satisfies target, this returns just [target] without scanning. Otherwise
     * it collects, in list order and without duplicates, each pair's toClass where fromClass
     * accepts source and target accepts toClass. Example: pairs (Number to String) and (Integer to
     * String), source Integer, target CharSequence give [String] once. Empty when no pair fits.
     */
    @Synchronized
    fun getDependencies(source: Class<*>, target: Class<*>): ArrayList<Class<*>> {
        val hits = ArrayList<Class<*>>()
        if (target.isAssignableFrom(source)) {
            hits.add(target)
            return hits
        }

        for (item in controllers) {
            val pair = item as ClassPair
            val firstMatches = pair.fromClass.isAssignableFrom(source)
            if (!firstMatches) {
                continue
            }

            val nextMatches = target.isAssignableFrom(pair.toClass)
            if (!nextMatches) {
                continue
            }

            val exists = hits.contains(pair.toClass)
            if (exists) {
                continue
            }

            hits.add(pair.toClass)
        }

        return hits
    }

    /**
     * Unlike hasController, this needs the runtime class to equal source exactly, so a subclass
     * instance doesn't match. Returns the first such element, or null.
     */
    fun getExact(source: Class<*>): Controller? {
        return controllers.firstOrNull { item ->
            val current = (item as Controller).javaClass
            current == source
        } as Controller?
    }

    /**
     * Collects every element whose class is source or a subtype of it, in list order; an empty
     * list when none match.
     */
    fun getAllOf(source: Class<*>): ArrayList<Controller> {
        val hits = ArrayList<Controller>()
        for (item in controllers) {
            val value = item as Controller
            val current = value.javaClass
            if (!source.isAssignableFrom(current)) {
                continue
            }
            hits.add(value)
        }
        return hits
    }

    companion object {
        @JvmStatic
        fun describe(bundle: ControllerList) {
            val base = ArrayList<String>()
            for (dl in bundle.controllers) {
                base.add((dl as Controller).javaClass.simpleName)
            }
            base.joinToString(" | ")
        }
    }
}
