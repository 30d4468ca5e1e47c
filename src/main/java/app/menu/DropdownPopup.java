package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A cascading drop-down menu: one window per open level (entries, the first is the top level),
 * kept next to its anchor view while that view is shown.
 */
public final class DropdownPopup extends PopupWindow {
    public final ArrayList entries = new ArrayList();
    public View anchorView;

    public DropdownPopup(Context context) {
        super(context);
    }
}
