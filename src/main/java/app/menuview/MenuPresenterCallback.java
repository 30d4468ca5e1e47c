// Stands in for a library internal (the listener whose calls CompatHolder ignores) that the app's screens never reach.
package app.menuview;

import app.event.Event;

public interface MenuPresenterCallback {
    void onEventReceived(Event event);

    void onSelectionChanged(int position);

    void onPageChanged(int position);

    void onScrolled(int position, float offset);
}
