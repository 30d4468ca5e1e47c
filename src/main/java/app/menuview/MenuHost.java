// Stands in for a library internal (appcompat's action menu presenter) that the app's screens never reach.
package app.menuview;

import app.menu.MenuCallback;
import app.menu.PlanLine;

public final class MenuHost {
    public PlanLine selected;
    public MenuCallback parent;
}
