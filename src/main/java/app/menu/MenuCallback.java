// Stands in for a library internal (appcompat's menu presenter callback) that the app's screens never reach.
package app.menu;

public interface MenuCallback {
    void onMenuModeChange(PlanLine menu, boolean fromClick);

    boolean isItemSelected(PlanLine menu);
}
