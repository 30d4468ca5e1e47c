package app.insets;

import android.view.View;
import android.view.WindowInsets;

/** Window-insets steps of the compat listener below API 30. */
public final class A_2 {
    private A_2() {
    }

    /** Hands insets to the insets-animation callback set on view, if any (WindowInsetsAnimationCompat on API 21 to 29). */
    public static void a(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback =
                (View.OnApplyWindowInsetsListener) view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
