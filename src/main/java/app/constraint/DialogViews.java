package app.constraint;

import android.view.View;

/** The views of the common dialog layout (dialog_base), as CustomDialog.build finds them. */
public final class DialogViews {
    public View root;
    public View contentContainer;
    public View titleText;
    public View messageText;
    public View primaryButton;
    public View secondaryButton;
    public View neutralButton;
}
