package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks the view for a new insets pass. */
public final class y_2 {
    private y_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
