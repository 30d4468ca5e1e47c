/*
 * Keeps a view clear of the bottom system area. On each insets pass it takes the larger bottom
 * inset of the navigation bars and the display cutout, and adds it to both the fixed bottom
 * padding and the base height given at construction. The insets are returned unchanged.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int bottomPadding;
    public final int baseHeight;

    public InsetsPaddingListener(int bottomPadding, int baseHeight) {
        this.bottomPadding = bottomPadding;
        this.baseHeight = baseHeight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 2 = navigation bars, 128 = display cutout
        int bottomInset = Math.max(windowInsets.getInsets(2).bottom, windowInsets.getInsets(128).bottom);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.bottomPadding + bottomInset);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int targetHeight = this.baseHeight + bottomInset;
        // Layout params are replaced only when the height differs, so repeated passes with the
        // same inset request no new layout; base 56 with inset 24 gives 80.
        if (params.height != targetHeight) {
            params.height = targetHeight;
            view.setLayoutParams(params);
        }
        return windowInsets;
    }
}
