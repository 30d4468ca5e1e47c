// Stands in for a library internal (appcompat's sub-menu builder) that the app's screens never reach.
package app.menu;

import android.view.MenuItem;

public final class TabSelectListener extends PlanLine {
    public PlanLine presenter;
    public MenuItem tab;
}
