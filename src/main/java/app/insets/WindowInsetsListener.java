package app.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Passes window insets to the InsetsListener as the WindowInsetsCompat value built from them, and
 * returns toWindowInsets() of the listener's result.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final OnApplyWindowInsetsListener listener;
    public WindowInsetsCompat lastInsets = null;

    public WindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        // Below API 30, insets equal to the last stored ones are not stored again. From API 30 on,
        // every call stores them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            A_2.a(insets, this.view);
            if (compat.equals(lastInsets)) {
                // Same insets as last time: pass the listener's result through without storing them again.
                return listener.onApplyWindowInsets(view, compat).toWindowInsets();
            }
        }

        lastInsets = compat;
        WindowInsetsCompat result = listener.onApplyWindowInsets(view, compat);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return result.toWindowInsets();
        } else {
            // The map is read but its value is not used.
            WeakHashMap map = J_2.a;
            ViewCompat.requestApplyInsets(view);
            return result.toWindowInsets();
        }
    }
}
