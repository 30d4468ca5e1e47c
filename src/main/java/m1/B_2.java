package m1;

import android.view.Window;

import androidx.core.view.WindowCompat;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;

import n5.c_2;
import n5.d_2;
import n5.j_2;

/** Static helpers of several libraries that the code calls under one name, handed on to each library. */
public final class B_2 {
    private B_2() {
    }

    /** Reports an error that has nowhere else to go (RxJavaPlugins.onError). */
    public static void A(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** A float rounded to the nearest int (Kotlin's roundToInt). */
    public static int E(float value) {
        return MathKt.roundToInt(value);
    }

    /** Whether the window's content stays inside the system bars (WindowCompat.setDecorFitsSystemWindows). */
    public static void G(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** The default scheduler made by defaultScheduler; RxJavaPlugins.initXxxScheduler with no init handler set. */
    public static Scheduler b(Callable defaultScheduler) {
        try {
            Object scheduler = defaultScheduler.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return (Scheduler) scheduler;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /** Compares two values, null first (Kotlin's compareValues). */
    public static int f(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** A lazy value computed by initializer (Kotlin's lazy(mode, initializer)). */
    public static c_2 x(d_2 mode, C5.a_2 initializer) {
        // The locked implementation is also correct for the weaker modes.
        return new j_2(initializer);
    }
}
