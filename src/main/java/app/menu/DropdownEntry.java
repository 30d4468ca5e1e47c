package app.menu;

import app.widget.PopupDialog;

/** One open level of a DropdownPopup: the window that shows it. */
public final class DropdownEntry {
    public final PopupDialog presenter;

    public DropdownEntry(PopupDialog presenter) {
        this.presenter = presenter;
    }
}
