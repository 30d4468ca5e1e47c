// Stands in for a library internal (Material's dropdown menu end icon delegate) that the app's screens never reach.
package app.animation.dispatch;

import android.widget.AutoCompleteTextView;

public final class SearchInputController {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupDirty;
    public boolean focused;
    public boolean dismissed;
    public long lastTouchTime;

    public void updateIconState(boolean popupShowing) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void refreshState() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void animateToState(boolean show) {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void clearSearch() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void togglePopup() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
