/*
 * Keeps the mode given at construction and acts only for mode 0 in setUp. There it clears the
 * owning layout's stored end-icon long-click listener and the icon view's own listener, then
 * configures the icon button with no listener; any other mode does nothing.
 */
package app.animation.dispatch;

import ui.ViewUtils;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordEndIconDelegate extends DismissListener {
    public final int mode;

    public PasswordEndIconDelegate(PrefStore endLayout, int mode) {
        super(endLayout);
        this.mode = mode;
    }

    @Override
    public void setUp() {
        switch (mode) {
            case 0: {
                PrefStore prefStore = this.endLayout;
                prefStore.endIconLongClickListener = null;
                CheckableImageButton endIconView = prefStore.endIconView;
                endIconView.setOnLongClickListener(null);
                ViewUtils.configureIconButton(endIconView, null);
                return;
            }
            default:
                return;
        }
    }
}
