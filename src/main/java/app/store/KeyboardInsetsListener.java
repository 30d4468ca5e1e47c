/*
 * Tracks the soft keyboard height on the merchant qualification screen from window insets. It
 * stores the height in keyboardHeight and pads the screen's bottom by it. While the keyboard is
 * visible it also asks for a focus scroll.
 */
package app.store;

import android.view.View;
import android.view.WindowInsets;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardInsetsListener implements View.OnApplyWindowInsetsListener {
    public final MerchantQualificationActivity activity;

    public KeyboardInsetsListener(MerchantQualificationActivity merchantQualificationActivity) {
        this.activity = merchantQualificationActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        MerchantQualificationActivity merchantQualificationActivity = this.activity;
        int qualificationValue = MerchantQualificationActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // The navigation bar inset is subtracted so that only the keyboard height above it counts,
        // and negative values are floored at 0. Example: an IME bottom of 900 and a nav bar of 120
        // give 780. With the keyboard hidden, 0 - 120 becomes 0.
        int safeInt = windowInsets.getInsets(WindowInsets.Type.ime()).bottom - windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        if (safeInt < 0) {
            safeInt = 0;
        }
        merchantQualificationActivity.keyboardHeight = safeInt;
        merchantQualificationActivity.updateBottomPadding(safeInt);
        if (windowInsets.isVisible(WindowInsets.Type.ime())) {
            merchantQualificationActivity.scheduleFocusScroll();
        }
        // The insets are returned unconsumed, so views further down still receive them.
        return windowInsets;
    }
}
