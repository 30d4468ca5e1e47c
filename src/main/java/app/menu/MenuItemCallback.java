// Stands in for a library internal (appcompat's menu builder callback) that the app's screens never reach.
package app.menu;

import android.view.MenuItem;

public interface MenuItemCallback {
    boolean canHandleItem(PlanLine menu, MenuItem item);

    void addMenuItem(PlanLine menu);
}
