// Stands in for a library internal (appcompat's cascading menu popup) that the app's screens never reach.
package app.menu;

import android.os.Handler;

import java.util.List;

public final class MenuPresenter {
    public Handler handler;
    public List<MenuItemHolder> items;
}
