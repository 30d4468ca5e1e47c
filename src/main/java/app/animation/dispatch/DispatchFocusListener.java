/*
 * Routes a focus change to one of three screen actions, chosen by the integer selector given at
 * construction. The stored target is cast to the type that the chosen branch expects. Selector 1
 * keeps a search controller's focus state current. Selector 2 submits a merchant slug when its
 * field loses focus. Every other value except 0 shows or hides the post editor's title cursor.
 */
package app.animation.dispatch;

import android.text.Editable;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import kotlin.text.StringsKt;

/** Focus listener shared by several screens; the selector picks which action runs on the target. */
public final class DispatchFocusListener implements View.OnFocusChangeListener {
    public final int selector;
    public final Object target;

    public DispatchFocusListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.selector) {
            case 0:
                throw new UnsupportedOperationException("Clear text end icon is a library internal");
            case 1:
                SearchInputController searchInputController = (SearchInputController) obj;
                searchInputController.focused = hasFocus;
                searchInputController.refreshState();
                // On losing focus, the controller animates back to its unfocused state and
                // dismissed is reset; gaining focus does nothing more.
                if (!hasFocus) {
                    searchInputController.animateToState(false);
                    searchInputController.dismissed = false;
                    return;
                }
                return;
            case 2:
                // Work happens only when the slug field loses focus.
                if (hasFocus) {
                    return;
                }
                MerchantQualificationActivity merchantQualificationActivity = (MerchantQualificationActivity) obj;
                Editable text = merchantQualificationActivity.getBinding().slugInput.getText();
                // isBlank is true for empty or whitespace-only text, so a slug of "  " submits
                // nothing; a submission already in progress also blocks a second one.
                if (StringsKt.isBlank(text) || merchantQualificationActivity.isSubmitting) {
                    return;
                }
                merchantQualificationActivity.checkSlugAndSubmit(null);
                return;
            default:
                ((StorePostEditorActivity) obj).getBinding().titleInput.setCursorVisible(hasFocus);
                return;
        }
    }
}
