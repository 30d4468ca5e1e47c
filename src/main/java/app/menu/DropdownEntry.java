package app.menu;

import androidx.appcompat.widget.MenuPopupWindow;

/** One open level of a DropdownPopup: the window that shows it. */
public final class DropdownEntry {
    public final MenuPopupWindow presenter;

    public DropdownEntry(MenuPopupWindow presenter) {
        this.presenter = presenter;
    }
}
