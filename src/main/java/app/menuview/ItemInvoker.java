// Stands in for a library internal (appcompat's menu item hover listener) that the app's screens never reach.
package app.menuview;

import app.menu.MenuItemInfo;
import app.menu.PlanLine;

public interface ItemInvoker {
    void scheduleShowMenu(PlanLine menu, MenuItemInfo item);

    void cancelPending(PlanLine menu, MenuItemInfo item);
}
