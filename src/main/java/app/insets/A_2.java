package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** The insets calls the views make, handed to ViewCompat. */
public final class A_2 {
    private A_2() {
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** Gives the insets to the inset-animation callback set on the view, if any. */
    public static void a(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback = (View.OnApplyWindowInsetsListener)
                view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
