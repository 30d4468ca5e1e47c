package app.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

import app.insets.A_2;
import app.insets.k0_2;
import app.insets.y_2;

/**
 * Passes window insets to the InsetsListener as the k0_2 value built from them, and returns g() of
 * the listener's result.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsListener listener;
    public k0_2 lastInsets = null;

    public WindowInsetsListener(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        k0_2 compat = k0_2.h(view, insets);
        // Below API 30, insets equal to the last stored ones are not stored again. From API 30 on,
        // every call stores them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            A_2.a(insets, this.view);
            if (compat.equals(lastInsets)) {
                // Same insets as last time: pass the listener's result through without storing them again.
                return listener.onApplyInsets(view, compat).g();
            }
        }

        lastInsets = compat;
        k0_2 result = listener.onApplyInsets(view, compat);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return result.g();
        } else {
            // The map is read but its value is not used.
            WeakHashMap map = ViewMaps.weakMap;
            y_2.c(view);
            return result.g();
        }
    }
}
