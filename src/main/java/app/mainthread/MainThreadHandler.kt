/*
 * Builds a Handler on a given Looper whose messages are asynchronous, so sync barriers on that
 * looper do not hold them back. When the class loads, it also tries to wrap such a handler for the
 * main looper as a coroutine dispatcher.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // runCatching turns any reflection failure into null, so class initialisation does not
            // fail with ExceptionInInitializerError.
            val dispatcher = runCatching {
                createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        /**
         * Creates an asynchronous [Handler] for [looper], falling back to a plain one
         * when the hidden async constructor is not available.
         */
        @JvmStatic
        fun createMainHandler(looper: Looper?): Handler {
            // From API 28 the static createAsync factory is called by reflection, with a null
            // receiver because the method is static.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            // Before API 28 the three-argument constructor is looked up, taking a Looper, a
            // Callback and the async flag.
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // The looper!! assertion throws NullPointerException if a null looper reaches this
                // fallback.
                return Handler(looper!!)
            }
            // A null callback and true make every message sent through this handler asynchronous.
            return declaredConstructor.newInstance(looper, null, true)
        }
    }
}
