/*
 * Keeps a view's bottom padding equal to a fixed base plus the bottom inset for the type mask it
 * queries, leaving left, top and right padding as they are. Both kinds do the same work.
 */
package app.alvalia;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.nortaza.caizhantong.ui.activity.alvalia.MerchantSportsHubActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
    public final int kind;
    public final int padding;

    public WindowInsetsPadding(int padding, int kind) {
        this.kind = kind;
        this.padding = padding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int basePadding = this.padding;
        switch (this.kind) {
            case 0:
                int defaultCode = MerchantSportsHubActivity.DEFAULT_CODE;
                int insetBottom = windowInsetsCompat.getInsets(130).bottom;
                // Padding is set from the base each time rather than added to the current padding,
                // so repeated inset dispatches never pile up; for example, base 16 and inset 48
                // give 64 every time.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + insetBottom);
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat;
            default:
                int defaultPageSize = TraditionalFootballSplitActivity.DEFAULT_PAGE_SIZE;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + windowInsetsCompat.getInsets(130).bottom);
                return windowInsetsCompat;
        }
    }
}
