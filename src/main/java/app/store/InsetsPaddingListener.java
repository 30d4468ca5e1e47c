/*
 * Applies window insets as padding on a LinearLayout. The sides use ShareHelper.dpToPx values for
 * 16, 17, 16 and 15 with the stored density, and the bottom value also adds the bottom inset for
 * type mask 130. The insets are returned unchanged, not consumed.
 */
package app.store;

import android.view.View;
import android.widget.LinearLayout;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final LinearLayout container;
    public final float density;

    public InsetsPaddingListener(LinearLayout linearLayout, float f) {
        this.container = linearLayout;
        this.density = f;
    }

    // Adds the bottom window inset to the container's bottom padding
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        int bottomInset = insets.getInsets(130).bottom;
        float f = this.density;
        this.container.setPadding(ShareHelper.dpToPx(16, f), ShareHelper.dpToPx(17, f), ShareHelper.dpToPx(16, f), bottomInset + ShareHelper.dpToPx(15, f));
        return insets;
    }
}
